/*
 * Advances this list by one item every four seconds, but only while the host has marked it visible
 * and no touch gesture is under way. Both setFragmentVisible and dispatchTouchEvent update one of
 * these two flags and then call updateScrolling. That method starts a Timer when both conditions
 * hold and cancels it otherwise. Each tick posts a step to the main thread that scrolls to the
 * first visible position plus one. The step is skipped when the optional NestedScrollView parent
 * has scrolled past this view's bottom. The step requires a LinearLayoutManager, because it casts
 * the layout manager to one.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BannerRecyclerView extends RecyclerView {

    private boolean fragmentVisible;

    public BannerRecyclerView(Context context) {
        super(context);
    }

    public BannerRecyclerView(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerRecyclerView(Context context,
                              AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    private final long scrollIntervalMillis = TimeUnit.SECONDS.toMillis(4);

    private TimerTask scrollTask;
    private Timer timer;

    public void setFragmentVisible(boolean fragmentVisible) {
        // Skips the update when the flag is unchanged, so repeated calls with the same value do no
        // work.
        if (fragmentVisible == this.fragmentVisible) {
            return;
        }

        this.fragmentVisible = fragmentVisible;
        updateScrolling();
    }

    private NestedScrollView scrollParent;

    public void setScrollParent(NestedScrollView scrollParent) {
        this.scrollParent = scrollParent;
    }

    private boolean userTouching;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any action other than UP or CANCEL, such as DOWN or MOVE, counts as touching. The timer
        // therefore stops when a finger lands and restarts on release.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            userTouching = false;
        } else {
            userTouching = true;
        }

        updateScrolling();

        return super.dispatchTouchEvent(ev);
    }

    private void updateScrolling() {
        if (fragmentVisible && !userTouching) {
            // The null check keeps one timer at most, so repeated touch events while scrolling is
            // allowed don't stack extra timers.
            if (scrollTask == null) {
                scrollTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The timer ticks on its own thread; the views are moved on the main thread.
                        post(() -> {
                            // Compares the parent's scroll offset with this view's bottom edge.
                            // For example, with bottom 300 and scrollY 350 the banner is off
                            // screen and the tick does nothing.
                            if (scrollParent != null && scrollParent.getScrollY() > BannerRecyclerView.this.getBottom()) {
                                return;
                            }
                            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                            if (layoutManager == null) {
                                return;
                            }
                            int pos = layoutManager.findFirstVisibleItemPosition();
                            // If no item is visible, findFirstVisibleItemPosition gives -1, so
                            // this scrolls to position 0.
                            smoothScrollToPosition(pos + 1);
                        });
                    }
                };
                timer = new Timer();
                // The first tick comes four seconds after starting, then one every four seconds.
                timer.scheduleAtFixedRate(scrollTask, scrollIntervalMillis, scrollIntervalMillis);
            }
        } else {
            if (timer != null) {
                // A cancelled Timer cannot be scheduled again, so both fields are cleared and the
                // next start builds a new timer and task.
                timer.cancel();
            }
            timer = null;
            scrollTask = null;
        }
    }
}
