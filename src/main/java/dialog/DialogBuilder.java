package dialog;

import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Collects how a dialog is to look: its content view, whether back and outside touches cancel it,
 * and where the window sits on screen.
 */
public class DialogBuilder {

    /**
     * Null until setContentView is called. Nothing here checks that one was set.
     */
    private ViewGroup contentView;
    /**
     * Unless changed, the dialog is cancelable and centred.
     */
    private boolean cancelable = true;
    private int gravity = Gravity.CENTER;

    /**
     * Each setter returns this, so calls can be chained.
     */
    public DialogBuilder setContentView(ViewGroup contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
