/*
 * A RecyclerView decoration that pins the header of the topmost visible section above the list and
 * adds grid spacing around the items. On each draw it asks the adapter which header owns the top
 * item, binds that header into a cached off-screen view, measures it and paints it at stickyTop.
 * When the next header row reaches the pinned one, the pinned header is drawn shifted up so it
 * looks pushed away. setAdapter must be called before the list lays out or draws.
 */
package com.cyvofen.liveclass.common.customviews;

import com.cyvofen.liveclass.R;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.liveclass.utils.ResourceUtil;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private StickyHeaderAdapter adapter;

    /**
     * A cached header view, reused as long as the adapter asks for the same layout id.
     */
    private View headerView;

    private int headerLayoutId;

    private int headerHeight;

    private int spacing = ResourceUtil.getDimensionPixelSize(R.dimen.space_10dp);

    private int columns = 2;

    private int stickyTop = 0;

    private int stickyBottom = 0;

    private void drawHeader(Canvas c, View header, ViewGroup parent) {
        stickyBottom = stickyTop + header.getHeight();
        c.save();
        c.translate(parent.getPaddingStart(), stickyTop);
        header.draw(c);
        c.restore();
    }

    private void measureHeader(ViewGroup parent, View header) {
        // The header is as wide as the list less its horizontal padding, and may grow as tall as
        // its content needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingEnd()
                + parent.getPaddingStart(), header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingBottom()
                + parent.getPaddingTop(), header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);

        // The header is laid out at the origin because it is never attached to the list; drawing
        // translates the canvas to place it.
        header.layout(0, 0, header.getMeasuredWidth(), headerHeight = header.getMeasuredHeight());
    }

    private View findPushingHeader(RecyclerView parent, int headerBottom, int headerPosition) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View currView = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(currView);
            // 另一个 header 的顶部进入当前 sticky header 范围时，由它把当前 header 推上去
            if (childAdapterPosition != RecyclerView.NO_POSITION && headerPosition != childAdapterPosition && adapter.isHeaderPosition(childAdapterPosition)) {
                int currentChildViewTop = currView.getTop();
                // Only a header whose top lies between 0 and the pinned header's bottom pushes it.
                // For a pinned header 100 px tall, a next header with its top at 60 counts and one
                // at 120 does not.
                if (currentChildViewTop >= 0 && currentChildViewTop <= headerBottom) {
                    return currView;
                }
            }
        }
        return null;
    }

    private View obtainHeaderView(ViewGroup parent, int headerPosition) {
        int layoutId = adapter.getHeaderLayoutId(headerPosition);
        View header = this.headerView;
        // A new view is inflated only when the layout id changes; otherwise the same view is
        // rebound to the new position.
        if (this.headerLayoutId != layoutId) {
            header = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        adapter.bindHeaderView(header, headerPosition);

        this.headerLayoutId = layoutId;
        this.headerView = header;

        return header;
    }

    private void drawPushedHeader(Canvas c, View currentHeader, View nextHeader, ViewGroup parent) {
        int topOffset = nextHeader.getTop();
        stickyBottom = topOffset;
        c.save();
        // The header is drawn so that its bottom meets the next header's top. With a height of
        // 100, the next top at 60 and stickyTop at 0, it is drawn at -40, and stickyBottom becomes
        // 60, which shrinks the band that counts as a touch on the header.
        c.translate(parent.getPaddingStart(), topOffset - currentHeader.getHeight() + stickyTop);
        currentHeader.draw(c);
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!adapter.isStickyEnabled()) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        // The first two positions get no offsets.
        if (position < 2) {
            return;
        }

        int horizontalSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.space_4dp);

        // With two columns, even positions get the full spacing on the right and the smaller gap
        // on the left, and odd positions get the reverse.
        if (position % columns == 0) {
            outRect.right = spacing;
            outRect.left = horizontalSpacing;
        } else {
            outRect.left = spacing;
            outRect.right = horizontalSpacing;
        }
        outRect.top = outRect.bottom = spacing;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        // When the first child has already scrolled above the sticky band, the second child
        // decides which header is shown.
        if (topChild.getBottom() <= stickyTop) {
            topChild = parent.getChildAt(1);
            if (topChild == null) {
                return;
            }
        }

        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // NO_POSITION means the top item has no header, so nothing is pinned.
        int headerPosition = adapter.getHeaderPositionFor(topPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View headerView = obtainHeaderView(parent, headerPosition);
        measureHeader(parent, headerView);
        View nextHeader = findPushingHeader(parent, headerView.getBottom(), headerPosition);

        if (nextHeader != null) {
            drawPushedHeader(c, headerView, nextHeader, parent);
        } else {
            drawHeader(c, headerView, parent);
        }
    }

    public int getStickyTop() {
        return stickyTop;
    }

    public void setAdapter(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The test uses the band from the latest draw; before the first draw that band runs from 0 to
     * 0.
     */
    public boolean isTouchOnHeader(MotionEvent e) {
        float eventY = e.getY();
        return eventY >= stickyTop && eventY <= stickyBottom;
    }

    public interface StickyHeaderAdapter {

        boolean isStickyEnabled();

        boolean isHeaderPosition(int position);

        int getHeaderPositionFor(int position);

        int getHeaderLayoutId(int position);

        void bindHeaderView(View headerView, int position);
    }
}
