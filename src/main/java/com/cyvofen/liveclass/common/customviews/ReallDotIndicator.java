/*
 * A page indicator that shows a horizontal row of dots centred in a vertical layout. setDotCount
 * rebuilds the row with the first dot selected and hides the view when there are fewer than two
 * dots. setCurIndex then marks one dot as selected. The row holds only the ImageViews that
 * setDotCount creates, which setCurIndex relies on when it casts each child.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvofen.liveclass.R;

public class ReallDotIndicator extends LinearLayout {

    /**
     * The inner horizontal row that holds the dots; the outer layout only centres it.
     */
    private final LinearLayout dotContainer;

    public ReallDotIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReallDotIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        dotContainer = new LinearLayout(context);

        ViewGroup.LayoutParams ll = dotContainer.getLayoutParams();
        if (ll == null) {
            ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ll.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dotContainer.setLayoutParams(ll);
        dotContainer.setOrientation(HORIZONTAL);
        addView(dotContainer);
    }

    public void setDotCount(int dotCount) {
        if (dotCount <= 1) {
            // INVISIBLE keeps the view's space in the layout, so nearby views do not move; the
            // dots are still rebuilt below.
            this.setVisibility(View.INVISIBLE);
        } else{
            this.setVisibility(View.VISIBLE);
        }
        // Old dots are removed first, so repeated calls replace the row instead of adding to it.
        this.dotContainer.removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            ImageView iv = new ImageView(getContext());
            if (i == 0) {
                iv.setImageResource(R.drawable.shape_dot_select);
            } else {
                iv.setImageResource(R.drawable.shape_dot_dis_select);
            }
            LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // 5 px on each side leaves 10 px between neighbouring dots.
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            iv.setLayoutParams(layoutParams);
            dotContainer.addView(iv);
        }
        requestLayout();
    }

    /**
     * Out-of-range indexes are clamped, not rejected: with 5 dots, -2 selects the first dot and 7
     * selects the last.
     */
    public void setCurIndex(int curIndex) {
        if (curIndex <= 0) {
            curIndex = 0;
        }
        // With no dots this gives -1, and the loop below then does nothing.
        if (curIndex >= dotContainer.getChildCount()) {
            curIndex = dotContainer.getChildCount() - 1;
        }
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            ImageView iv = (ImageView) dotContainer.getChildAt(i);
            if (curIndex == i) {
                iv.setImageResource(R.drawable.shape_dot_select);
            } else {
                iv.setImageResource(R.drawable.shape_dot_dis_select);
            }
        }
    }
}
