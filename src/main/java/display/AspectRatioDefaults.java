package display;

import android.content.Context;

/**
 * Display-based size defaults. LiveApplication sets maxSize at start from getDefaultSize.
 */
public final class AspectRatioDefaults {

    /**
     * Upper size bound in dp, derived from the screen at start (at most 600, the tablet width).
     */
    public static int maxSize = 600;

    private AspectRatioDefaults() {
    }

    /**
     * The screen's smallest width in dp: about 360 to 420 on phones, 600 and up on tablets.
     */
    public static int getDefaultSize(Context context) {
        // This follows the screen's smaller side, so it stays the same when the device rotates.
        return context.getResources().getConfiguration().smallestScreenWidthDp;
    }
}
