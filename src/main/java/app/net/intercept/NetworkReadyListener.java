/*
 * Bridges NetworkRequester's readiness notice to a NetworkAvailableTask. It keeps the interceptor,
 * chain, request, callback and requester needed to resume later, and schedules the task on
 * TaskExecutor.
 */
package app.net.intercept;

import android.net.ConnectivityManager;
import android.net.Network;

import e5.NetworkRequester;
import e5.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

class NetworkReadyListener implements NetworkRequester.NetworkListener {
      final u4.RequestContext chain;
        final c5.ResponseCallback responseCallback;
        final b5.Request request;
        final NetworkRequester waiter;
        final NetworkWaitInterceptor outer;

        NetworkReadyListener(NetworkWaitInterceptor wi, u4.RequestContext ch, b5.Request re, c5.ResponseCallback cb, NetworkRequester wa) {
            this.outer = wi;
            this.chain = ch;
            this.request = re;
            this.responseCallback = cb;
            this.waiter = wa;
        }

        private final AtomicBoolean notified = new AtomicBoolean(false);

        /**
         * Invoked when network is ready
         */
        @Override
        public void onNetworkReady(Network wifiNet, ConnectivityManager.NetworkCallback callback) {
            // getAndSet lets only the first notification schedule a task; repeated or concurrent
            // calls are ignored, so each listener resumes its request at most once.
            if (!notified.getAndSet(true)) {
                TaskExecutor.execute(new NetworkAvailableTask(this, null,chain,wifiNet,callback)
                );
            }
        }
    }
