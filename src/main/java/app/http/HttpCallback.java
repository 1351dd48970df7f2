/*
 * Receives upload byte progress, then the final result or a failure signal.
 */
package app.http;

public interface HttpCallback {
    boolean onProgress(long total, long process);
    void onSuccess(HttpResult result);
    void onFailure();
}
