/*
 * Sends requests on to the next interceptor and resends them in three cases: the reply is a
 * redirect, RetryHandler reports a retry URL, or a failed request can still retry. Each resend
 * re-enters proceed, which checks hasAttemptsLeft first and fails with error code 200025 once that
 * returns false.
 */
package app.net.intercept;

import android.text.TextUtils;

import e5.Logger;

/**
 * 重试和重定向拦截器
 */
public class RetryInterceptor implements Interceptor {
    private final y4.RetryHandler retryHandler = new y4.RetryHandler();
    private Interceptor nextInterceptor;
    /**
     * Replaced on every proceed call; each proxy keeps its own request and callback, so only the
     * latest one is held here.
     */
    private c5.ResponseCallback proxyCallback;

    @Override
    public void intercept(b5.Request request, c5.ResponseCallback responseCallback, u4.RequestContext chain) {
        proceed(request, responseCallback, chain);
    }

    public void setNextInterceptor(Interceptor nextInterceptor) {
        this.nextInterceptor = nextInterceptor;
    }

    public void proceed(final b5.Request request, final c5.ResponseCallback responseCallback, final u4.RequestContext chain) {
        if (nextInterceptor != null) {
            proxyCallback = new c5.ResponseCallback() {

                // 因为用到request，存在上下文关联
                @Override
                public void onResponse(c5.Response response) {
                    // A redirect is checked before a retry URL; either way the new request goes
                    // through proceed with the same caller callback, so it meets the attempts
                    // check again.
                    if (response.isRedirect()) {
                        b5.Request rediReq = retryHandler.buildRedirectRequest(request, response, chain);
                        proceed(rediReq, responseCallback, chain);

                    } else if (!TextUtils.isEmpty(retryHandler.getRetryUrl())) {
                        b5.Request rediReq = retryHandler.buildRetryRequest(request, response, chain);
                        proceed(rediReq, responseCallback, chain);
                    } else {
                        responseCallback.onResponse(response);
                    }
                }

                @Override
                public void onFailure(c5.RequestError error) {
                    // Resends the same request object through proceed instead of failing at once.
                    if (request.canRetry()) {
                        Logger.debug("RetryAndRedirectInterceptor", "retry: " + request.getUrl());
                        proceed(request, responseCallback, chain);
                    } else {
                        responseCallback.onFailure(error);
                    }
                }
            };
            boolean needRetryAndRedirect = request.hasAttemptsLeft();
            if (needRetryAndRedirect) {
                nextInterceptor.intercept(request, proxyCallback, chain);
            } else {
                responseCallback.onFailure(c5.RequestError.fromCode(200025));
            }
        }
    }
}
