/*
 * A container with one centred icon that marks a homework option as right or wrong; applyState
 * swaps both the background and the icon and dims the whole view.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvofen.liveclass.R;

public class HomeworkCheckView extends RelativeLayout {

    private ImageView icon = null;

    public HomeworkCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeworkCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        icon = new ImageView(context);
        // Sizes are raw pixels, 40 by 40, and are not scaled for screen density.
        LayoutParams lp = new LayoutParams(40, 40);
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        icon.setLayoutParams(lp);
        addView(icon);
    }

    public void applyState(boolean rightAnswer) {
        if (rightAnswer) {
            setBackgroundResource(R.drawable.homework_option__bg_trued);
            icon.setImageResource(R.drawable.homework_edittext_ic_small_op_true);
        } else {
            setBackgroundResource(R.drawable.homework_option__bg_false);
            icon.setImageResource(R.drawable.homework_edittext_ic_small_op_false);
        }
        // Both branches use the same alpha, so the view is 70 percent opaque after any applyState
        // call.
        setAlpha(0.7f);

    }
}
