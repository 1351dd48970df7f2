package app.exception;

/**
 * The server answered with code 1 instead of a result.
 */
public class ResultCodeException extends RuntimeException {

    /**
     * No message and no cause; callers tell this failure apart only by its type.
     */
    public ResultCodeException() {
        super();
    }
}
