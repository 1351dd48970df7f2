package exceptions;

/**
 * A server response that does not have the expected form, such as a missing or unknown code.
 */
public class ParseException extends RuntimeException {

    /**
     * Unchecked and unrelated to the checked ResultParseException, so catch each where needed.
     */
    public ParseException(String message) {
        super(message);
    }
}
