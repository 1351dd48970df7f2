/*
 * An image view that is measured square: the width spec is passed as the height spec, so its
 * height follows the same constraint as its width.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
