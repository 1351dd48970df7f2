package app.ui;

import android.app.Activity;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.UiUtils;

/**
 * Standard messages of list screens whose load failed.
 */
public final class AspectRatioDefaults {

    private AspectRatioDefaults() {
    }

    /**
     * Tells the user the load failed for want of a network; nothing is shown once the screen is
     * closing.
     */
    public static void showNetworkError(Activity activity) {
        // A null activity is ignored too, so callers need not check it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shown with the activity as its context.
        UiUtils.showShortToastById(activity, R.string.net_err_tip);
    }
}
