package app.error;

/**
 * Unknown exception.
 */

public class UnknownException extends ServiceException {
}
