package exceptions;

/**
 * A request that could not reach the server or got no usable answer back; it is not retried.
 */
public class NetworkException extends RuntimeException {

    /**
     * Unchecked, so callers need no throws clause to let it pass.
     */
    public NetworkException(String message) {
        super(message);
    }
}
