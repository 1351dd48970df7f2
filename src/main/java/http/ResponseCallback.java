/*
 * Callback pair that receives an HttpRequest and an HttpResponse.
 */
package http;

/**
 * 请求回调
 */
public interface ResponseCallback {
    public void onRequest(HttpRequest request);

    public void onResponse(HttpResponse response);

}
