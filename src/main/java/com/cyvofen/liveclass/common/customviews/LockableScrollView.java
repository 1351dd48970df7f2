/*
 * A ScrollView whose scrolling can be switched off. While scrolling is off, it never intercepts
 * touches and refuses the DOWN event. It therefore does not become the target of a new gesture,
 * and its children keep receiving the touches.
 */
package com.cyvofen.liveclass.common.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    private boolean scrollingEnabled;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 禁止滚动时不接收DOWN事件
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(scrollingEnabled) {
                return super.onTouchEvent(event);
            } else {
                return false;
            }
        } else {
            // Events after DOWN pass through unchanged, so a gesture captured before scrolling was
            // disabled keeps scrolling until it ends.
            return super.onTouchEvent(event);
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
