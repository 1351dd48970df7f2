/*
 * FrameLayout that hands touch handling to a ViewDragHelper once one is set through
 * setViewDragHelper; until then both touch methods use the default FrameLayout behaviour.
 */
package com.cyvofen.liveclass.homepage2;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ExploreFrame extends FrameLayout {
    private ViewDragHelper dragHelper;

    public ExploreFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragHelper == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragHelper == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view, so the helper sees
        // every move and up event that follows the down.
        return true;
    }

    public void setViewDragHelper(ViewDragHelper helper) {
        dragHelper = helper;
    }
}
