package exceptions;

/**
 * A request that ran but could not be completed, reported to callers of
 * com.cyvofen.liveclass.http.HttpUtils.requestWithRetry with a message fit to show.
 */
public class RequestException extends RuntimeException {

    /**
     * Unchecked, so it reaches callers without any throws clause in between.
     */
    public RequestException(String message) {
        super(message);
    }
}
