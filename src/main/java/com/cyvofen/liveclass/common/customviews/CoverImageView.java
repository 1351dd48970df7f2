/*
 * An image view that sets its height from its measured width and a width:height ratio, and can
 * paint a colour mask over its image. After each measure, adjustHeight rewrites the layout height
 * unless the layout gave a fixed height. setMaskVisible switches the overlay that onDraw paints.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ratio.AspectRatioDefaults;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ResourceUtil;

public class CoverImageView extends AppCompatImageView {

    private int widthRatio;
    private int heightRatio;
    private boolean heightFixed;
    /**
     * Stays true until the first measure with a positive width. This lets the fixed-height check
     * read the layout's own height once, before adjustHeight writes its own value into the params.
     */
    private boolean firstMeasure;

    private int maskColor;
    private boolean maskVisible;

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        widthRatio = AspectRatioDefaults.WIDTH_RATIO;
        heightRatio = AspectRatioDefaults.HEIGHT_RATIO;
        heightFixed = false;
        firstMeasure = true;

        maskColor = ResourceUtil.getColor(R.color.light_black);
        maskVisible = false;
    }

    private void adjustHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && getMeasuredWidth() > 0) {
            if (firstMeasure) {
                firstMeasure = false;
                // Only an explicit pixel height counts as fixed. MATCH_PARENT and WRAP_CONTENT are
                // negative, so they get the computed height.
                if (params.height > 0) {
                    heightFixed = true;
                }
            }
            if (heightFixed) {
                return;
            }
            // Integer math truncates: with ratios 4 and 3, a width of 401 gives 401*3/4 = 300.
            params.height = getMeasuredWidth() * heightRatio / widthRatio;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskVisible) {
            canvas.drawColor(maskColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() > 0) {
            adjustHeight();
        }
    }

    /**
     * No invalidate follows here, so a new colour shows at the next redraw.
     */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setMaskVisible(boolean maskVisible) {
        this.maskVisible = maskVisible;
        invalidate();
    }
}
