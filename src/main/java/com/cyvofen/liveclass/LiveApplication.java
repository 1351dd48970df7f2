/*
 * Application subclass that sets up process-wide state at startup. This covers static references
 * to itself and its context, the Thrift client factory's context, the HTTP client, an image size
 * limit and the network receiver used for cache downloads. It also keeps weak references to live
 * activities, fed by lifecycle callbacks, so finishActivities() can close them. When
 * StartupHelper.shouldSkip() returns true, only the static references are set and the hidden-API
 * reflection runs.
 */
package com.cyvofen.liveclass;

import display.AspectRatioDefaults;
import dex.DexInstaller;
import startup.StartupHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.cyvofen.client.business.thrift.ThriftClientFactory;
import com.cyvofen.liveclass.cachemanagement.CacheDownloadManager;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.SizeUnit;
import com.squareup.picasso.LruCache;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.http.OkHttp2Helper;

public class LiveApplication extends Application {

    /** 程序全局的Application引用 **/
    public static LiveApplication instance;

    /**
     * Cleared in onLowMemory when it is set.
     */
    public static LruCache picassoInstance;

    public static Context appContext;

    /**
     * Weak references, so this list does not stop destroyed activities from being
     * garbage-collected.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private static void disableHiddenApiWarning() {
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses reflection to set the private boolean field mHiddenApiWarningShown of the
            // current ActivityThread to true. Any reflection failure is only printed, and startup
            // continues.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object currentActivityThread = method.invoke(null);
            Field mHiddenApiWarningShown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initCacheSize() {
        // Sizes below 600 are scaled to four fifths using integer division: 500 gives 400 and 499
        // gives 399. Anything from 600 upward is capped at 600.
        if (AspectRatioDefaults.getDefaultSize(this) < 600) {
            AspectRatioDefaults.maxSize = AspectRatioDefaults.getDefaultSize(this) * 4 / 5;
        } else {
            AspectRatioDefaults.maxSize = 600;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate and before any other code in this class.
        DexInstaller.install(this);
    }

    public static void cleanCache() {
        // Initialises LogHelper with the application context before it can be used for the error
        // below.
        LogHelper.init(getAppContext());

        File mscFile = FileUtil.getJniLogFile();
        // the file is only deleted once it is larger than 3MB
        if (mscFile.exists() && mscFile.length() > SizeUnit.MB.toByte(3L) && !mscFile.delete()) {
            LogHelper.error("LiveApplication", "Delete file %s failed", mscFile.getAbsolutePath());
        }

        FileUtil.writeMscConfig();
    }

    public void finishActivities() {
        if (activities.isEmpty()) {
            return;
        }
        // Walks from the most recently created activity back to the oldest, skipping any that were
        // already collected or are finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the skip check, so getAppContext() and instance work even when the rest of
        // startup is skipped.
        appContext = getApplicationContext();
        instance  =  this;

        disableHiddenApiWarning();

        if (StartupHelper.shouldSkip(this)) {
            return;
        }

        StartupHelper.install(this);
        // Must run before ThriftClientFactory.getInstance(), which builds the proxy from this
        // context.
        ThriftClientFactory.setAppContext(this);
        OkHttp2Helper.initClient();
        initCacheSize();

        // make sure the receiver is registered
        if (CacheDownloadManager.getInstance() != null && CacheDownloadManager.getInstance().networkReceiver != null) {
            if (!CacheDownloadManager.getInstance().receiverRegistered) {
                this.registerReceiver(CacheDownloadManager.getInstance().networkReceiver
                        , new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                CacheDownloadManager.getInstance().receiverRegistered = true;
            }

        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended in creation order, which gives finishActivities its newest-first order.
                activities.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                WeakReference<Activity> reference = null;
                for (WeakReference<Activity> activityReference : activities) {
                    // Matches by identity, and only the first matching entry is removed; entries
                    // whose activity was collected stay in the list.
                    if (activity == activityReference.get()) {
                        reference = activityReference;
                        break;
                    }
                }
                if (reference != null) {
                    activities.remove(reference);
                }
            }
        });
    }

    @Override
    public void onLowMemory() {
        if (picassoInstance != null) {
            picassoInstance.clear();
        }
        super.onLowMemory();
    }
}
