/*
 * A WebView that reports each change of scroll position to one optional listener.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public interface OnScrollPositionChangeListener {
        void onScrollPositionChanged(int scrollX, int scrollY);
    }

    private OnScrollPositionChangeListener scrollListener;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs after the WebView's own handling and gets the current scroll offsets
        // read back, not the l and t parameters.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollPositionChanged(getScrollX(), getScrollY());
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollPositionChangeListener(OnScrollPositionChangeListener listener) {
        scrollListener = listener;
    }
}
