package actions;

/**
 * Takes one result, such as the choice the user made in a dialog (see app.ui.dialog.LoginChecker).
 */
public interface ResultCallback<T> {

    /**
     * Receives the result of the operation this callback was handed to.
     */
    void call(T result);
}
