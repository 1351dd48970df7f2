package exceptions;

/**
 * A server response that does not have the expected form, such as a missing or unknown code.
 */
public class ParseException2 extends RuntimeException {

    public ParseException2(String message) {
        super(message);
    }
}
