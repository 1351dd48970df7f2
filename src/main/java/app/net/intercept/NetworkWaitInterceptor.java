/*
 * Holds back requests that ask to wait for a network until NetworkRequester reports one, then
 * passes them to the next interceptor. intercept either proceeds at once or registers a new
 * NetworkReadyListener, whose NetworkAvailableTask later calls proceed.
 */
package app.net.intercept;

import e5.NetworkRequester;

public class NetworkWaitInterceptor implements Interceptor {

    private Interceptor nextInterceptor;

    @Override
    public void intercept(b5.Request request, c5.ResponseCallback responseCallback, u4.RequestContext chain) {
        if (!request.shouldWaitForNetwork()) {
            proceed(request, responseCallback, chain);
            return;
        }
        // A new listener per request, so each waiting request tracks its own notification.
        final NetworkRequester waiter = NetworkRequester.getInstance(null);
        final NetworkRequester.NetworkListener listener = new NetworkReadyListener(this, chain, request, responseCallback, waiter);
        waiter.requestNetwork(listener);
    }

    public void setNextInterceptor(Interceptor nextInterceptor) {
        this.nextInterceptor = nextInterceptor;
    }

    /**
     * The proxy forwards both outcomes unchanged; with no next interceptor set, nothing is called
     * and responseCallback never fires.
     */
    public void proceed(final b5.Request request, final c5.ResponseCallback responseCallback, final u4.RequestContext chain) {
        if (nextInterceptor != null) {
            c5.ResponseCallback proxyCallback = new c5.ResponseCallback() {
                @Override
                public void onFailure(c5.RequestError error) {
                    responseCallback.onFailure(error);
                }

                @Override
                public void onResponse(c5.Response response) {
                    responseCallback.onResponse(response);
                }
            };
            nextInterceptor.intercept(request, proxyCallback, chain);
        }
    }
}
