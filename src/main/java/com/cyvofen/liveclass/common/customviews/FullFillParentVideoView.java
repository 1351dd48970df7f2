/*
 * A VideoView that takes all the space its parent offers instead of sizing itself to the video.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * 填满父容器的VideoView
 */
public class FullFillParentVideoView extends VideoView {

    public FullFillParentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size under EXACTLY or AT_MOST and the given 0 under
        // UNSPECIFIED, so the video's own aspect ratio plays no part in measuring.
        int widthSize = View.getDefaultSize(0, widthMeasureSpec);
        int heightSize = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }
}
