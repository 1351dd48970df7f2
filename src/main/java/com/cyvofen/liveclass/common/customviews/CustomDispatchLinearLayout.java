package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that asks a monitor about every touch event before its children get it; when
 * the monitor claims the event the layout takes it, so its own touch listener receives it even
 * where a child sits on top.
 */
public class CustomDispatchLinearLayout extends LinearLayout {

    public interface DispatchMonitor {
        /**
         * @return true to take the event away from the children
         */
        boolean shouldIntercept(MotionEvent ev);
    }

    private DispatchMonitor dispatchMonitor;

    public CustomDispatchLinearLayout(Context context) {
        super(context);
    }

    public CustomDispatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDispatchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With no monitor the children get every touch event as usual.
     */
    public void setDispatchMonitor(DispatchMonitor monitor) {
        this.dispatchMonitor = monitor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // After true the children get ACTION_CANCEL, and the rest of the gesture goes to this
        // layout's onTouchEvent without asking the monitor again.
        if (dispatchMonitor != null && dispatchMonitor.shouldIntercept(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
