/*
 * Contract for one chain link: handle a request, report through responseCallback.
 */
package app.net.intercept;

public interface  Interceptor {
    void intercept(b5.Request request, c5.ResponseCallback responseCallback, u4.RequestContext chain);
}
