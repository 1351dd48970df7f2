/*
 * An image view whose height is its width times a ratio; the default ratio of 1 makes it square.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {

    private float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = 1;
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates: a width of 300 with a ratio of 0.75 gives 225. The height spec
        // borrows the width's mode, so an UNSPECIFIED width of 0 yields a height of 0.
        int height = (int) (width * ratio);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    /**
     * invalidate only redraws; the new ratio takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }
}
