/*
 * An image view that keeps a checked flag and shows an on or off icon to match it; toggle goes
 * through setChecked, so the flag and the icon change together.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.cyvofen.liveclass.R;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    /**
     * The flag starts false, but the constructor sets no icon, so the off icon shows only after
     * the first setChecked or toggle call.
     */
    private boolean checked = false;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        int resId = checked ? R.drawable.homework_edittext_ic_big_select_on : R.drawable.homework_edittext_ic_select_off;
        setImageResource(resId);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
