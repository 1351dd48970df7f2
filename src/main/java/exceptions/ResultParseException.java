package exceptions;

/**
 * A server result that could not be read into the expected form (see app.web.JsonResultParser).
 */
public class ResultParseException extends Exception {

    /**
     * Checked, so code that calls a parser must catch or declare it.
     */
    public ResultParseException(String message) {
        super(message);
    }
}
