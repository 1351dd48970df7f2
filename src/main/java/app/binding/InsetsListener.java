/*
 * Keeps a reference to a view and hands every dispatched window insets object back unchanged, so
 * insets are neither consumed nor applied.
 */
package app.binding;

import android.view.View;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;

/**
 * Window insets listener attached to a view
 * */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View view;

    public InsetsListener(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The incoming insets object itself is returned, leaving propagation exactly as received.
        return insets;
    }
}
