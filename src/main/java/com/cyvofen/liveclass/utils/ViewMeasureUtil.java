package com.cyvofen.liveclass.utils;

import android.view.View;

/**
 * Measure specs for measuring views by hand.
 */
public final class ViewMeasureUtil {

    private ViewMeasureUtil() {
    }

    /**
     * EXACTLY size; a negative size (MATCH_PARENT or WRAP_CONTENT, as PopupWindow.getWidth may
     * give) has no exact value and is measured UNSPECIFIED.
     */
    public static int makeExactMeasureSpec(int size) {
        // EXACTLY with size 0 would force the view to nothing; UNSPECIFIED lets it measure to its
        // own content instead.
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
