package app.error;

/**
 * Base type of predefined exceptions.
 */
class AppException extends Exception {
    /**
     * Package-private constructors, so only types in app.error can subclass this directly.
     */
    AppException() {
        super();
    }

    AppException(String message) {
        super(message);
    }
}
