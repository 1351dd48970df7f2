/*
 * Lazily builds one process-wide ThriftServiceProxy, using device info as its header store,
 * registering two services and starting its worker threads. getInstance() builds it from the
 * context saved by setAppContext(), so that must be called first; LiveApplication.onCreate does
 * this.
 */
package com.cyvofen.client.business.thrift;

import android.content.Context;
import android.util.Log;

import app.net.ClampedIntLookup;
import app.net.DeviceInfo;
import app.net.IntLookup;
import app.net.ServerHosts;
import app.net.UrlFormatter;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.user_study_api.UserStudyApiService;

public class ThriftClientFactory {

    /**
     * Three timeouts of 3000, 5000 and 10000 ms, wrapped by timeoutPolicy.
     */
    public static final int[] TIMEOUTS_MS = new int[]{1000 * 3, 1000 * 5, 1000 * 10};
    public static final IntLookup timeoutPolicy = new ClampedIntLookup(TIMEOUTS_MS);

    private static com.cyvofen.client.business.thrift.ThriftServiceProxy instance;

    private static String logPrefix = null;

    private static Context appContext = null;

    public static com.cyvofen.client.business.thrift.ThriftServiceProxy getInstance() {
        initProxy(appContext);
        Log.d("jmorgan", "get Proxy for ThriftServiceProxy");
        return instance;
    }

    private static void initProxy(Context context) {
        // Double-checked: the outer test skips locking once the proxy exists, and the inner test
        // stops two racing callers from each building one.
        if (instance == null) {
            synchronized (ThriftServiceProxy.class) {
                if (instance == null) {
                    DeviceInfo deviceInfo = new DeviceInfo(context);
                    instance = new com.cyvofen.client.business.thrift.ThriftServiceProxy();
                    instance.setHeaderStore(deviceInfo);

                    // Each service key equals its URL path, and a ThriftRequest's domain must
                    // match one of these keys or obtainClient throws. Each address uses the first
                    // two entries of its host array.
                    instance.addService(new com.cyvofen.client.business.thrift.ThriftServiceProxy.ServiceEntry("/rpc/user_study",
                            new UrlFormatter("/rpc/user_study", new String[]{ServerHosts.learnHosts[0], ServerHosts.learnHosts[1]}),
                            new UserStudyApiService.Factory()));
                    instance.addService(new com.cyvofen.client.business.thrift.ThriftServiceProxy.ServiceEntry("/rpc/unified_user_service",
                            new UrlFormatter("/rpc/unified_user_service", new String[]{ServerHosts.passportHosts[0],
                                    ServerHosts.passportHosts[1]}),
                            new UnifiedUserService.Factory()));

                    // Starts the worker threads, so requests enqueued on the returned proxy begin
                    // running immediately.
                    instance.start();
                }
            }
        }
    }

    public static void setAppContext(Context appContext) {
        // Stores the application context rather than the one passed in, so the static field does
        // not hold on to an activity.
        ThriftClientFactory.appContext = appContext.getApplicationContext();
    }

    public static final void setLogPrefix(String prefix) {
        logPrefix = prefix;
    }

}
