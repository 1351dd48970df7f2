package app.errors;

/**
 * The server answered with code 1 instead of a result.
 */
public class ServerCodeException extends RuntimeException {

    public ServerCodeException() {
        super();
    }
}
