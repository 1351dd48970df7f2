package exceptions;

/**
 * A server result that was read but carries no usable data, such as a non-zero code (see
 * app.web.JsonResultParser).
 */
public class ResultDataException extends Exception {

    /**
     * Checked, unlike the network exceptions, so callers must catch or declare it.
     */
    public ResultDataException(String message) {
        super(message);
    }
}
