/*
 * An exception that carries a message and a retry delay in milliseconds, and reports that delay in
 * toString.
 */
package app.error;

import java.util.concurrent.TimeUnit;

/**
 * Inform the client how frequent it can retry once an exception occurs.
 */
public class RetryAfterException extends AppException {
    /**
     * These values are cast to int: 300000 and 5000 both fit.
     */
    public static final int FIVE_MINUTES_MILLIS = (int) TimeUnit.MINUTES.toMillis(5);
    public static final int FIVE_SECONDS_MILLIS = (int) TimeUnit.SECONDS.toMillis(5);

    private final int errorCode;
    private final long retryAfterMillis;
    private final String message;

    private int retryCount;

    /**
     * This constructor always sets errorCode and retryCount to -1.
     */
    public RetryAfterException(String msg, long retryAfter) {
        this.errorCode = -1;
        this.retryCount = -1;

        this.message = msg;
        this.retryAfterMillis = retryAfter;
    }

    public long getRetryAfterMillis() {
        return retryAfterMillis;
    }

    @Override
    public String toString() {
        String type = this.getClass().getSimpleName();
        // Integer division truncates, so 4500 ms prints "retry after 4 seconds". A null message
        // prints only the class name and leaves out the delay.
        return message == null ? type : type + ": " + message + ", retry after " + (retryAfterMillis / 1000) + " seconds";
    }
}
