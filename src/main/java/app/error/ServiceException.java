package app.error;

/**
 * Represent the common service exception
 */
public class ServiceException extends AppException {
    /**
     * Public constructors let code outside app.error create and extend service errors.
     */
    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }
}
