/*
 * Resumes a waiting request on TaskExecutor once a network has been reported. With a network, it
 * binds that network to the listener's request and continues through
 * NetworkWaitInterceptor.proceed. With null, it fails the callback with error code 102508.
 */
package app.net.intercept;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import e5.Logger;
import e5.TaskExecutor;

//网络可用程序
class NetworkAvailableTask extends TaskExecutor.Task {
    final Network network;
    final ConnectivityManager.NetworkCallback callback;
    final NetworkReadyListener listener;

    NetworkAvailableTask(NetworkReadyListener networkReadyListener, Context ctx, u4.RequestContext ch, Network net, ConnectivityManager.NetworkCallback callb) {
        super(ctx, ch);
        this.listener = networkReadyListener;
        this.network = net;
        this.callback = callb;
    }

    @Override
    protected void handleAvailable() {
        if (this.network != null) {
            Logger.info("WifiChangeInterceptor", "onAvailable");
            listener.request.setNetwork(network);
            listener.outer.proceed(listener.request, listener.responseCallback, listener.chain);
        } else {
            c5.RequestError error = c5.RequestError.fromCode(102508);
            listener.responseCallback.onFailure(error);
        }
        // Runs on both branches, so the callback registration is dropped whether the request went
        // on or failed.
        listener.waiter.unregisterCallback(callback);
    }
}
