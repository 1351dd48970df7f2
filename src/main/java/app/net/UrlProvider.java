package app.net;

public interface UrlProvider {
    /**
     * triedCount is zero-based, so the last attempt has triedCount == totalCount - 1.
     */
    String buildUrl(int triedCount, int totalCount);
}
