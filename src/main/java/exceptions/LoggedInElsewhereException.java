package exceptions;

/**
 * The server refused the request because the account has since logged in on another device, so
 * this device's token no longer counts.
 */
public class LoggedInElsewhereException extends ApiException {

    /**
     * Extends ApiException, so an API-error handler catches it unless it checks this type first.
     */
    public LoggedInElsewhereException(String message) {
        super(message);
    }
}
