package exceptions;

/**
 * A failed request that may succeed when tried again after the suggested delay.
 */
public class RetryException extends RuntimeException {

    /**
     * Delay in milliseconds before another attempt.
     */
    public static final long DEFAULT_RETRY_DELAY = 1000;

    /**
     * Set per instance. DEFAULT_RETRY_DELAY is not applied here; callers pass it explicitly.
     */
    private final long retryDelay;

    public RetryException(String message, long retryDelay) {
        super(message);
        this.retryDelay = retryDelay;
    }

    public long getRetryDelay() {
        return retryDelay;
    }
}
