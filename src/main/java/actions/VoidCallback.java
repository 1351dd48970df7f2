package actions;

/**
 * Told that something happened, with nothing to pass on, such as a dialog being dismissed.
 */
public interface VoidCallback {

    /**
     * Run when the event happens; there is no value to receive.
     */
    void call();
}
