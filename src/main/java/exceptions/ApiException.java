package exceptions;

/**
 * An error the server's API reported; it passes through HttpUtils with its type kept.
 */
public class ApiException extends NetworkException {

    /**
     * Subclass of NetworkException, so catches for network failures also take API errors.
     */
    public ApiException(String message) {
        super(message);
    }
}
