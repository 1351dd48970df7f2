/*
 * Radio button that paints a filled dot near its top edge while its own activated flag is set,
 * placed at the right edge of the top compound drawable when one exists at construction.
 */
package com.cyvofen.liveclass.common.customviews;

import com.cyvofen.liveclass.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.cyvofen.liveclass.utils.ResourceUtil;

public class StatefulRadioButton extends AppCompatRadioButton {

    /**
     * Kept in this class instead of View's activated state; setActivated does not call super, so
     * state-based drawables do not react to it.
     */
    private boolean activated = false;
    private Paint paint;
    private int indicatorRadius = 10;
    private int indicatorColor = ResourceUtil.getColor(R.color.red1);
    private Rect bounds = new Rect();

    public StatefulRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Example: a 200-wide canvas and a 48-wide top drawable give cx 124 and cy 10, so the dot sits
     * on the icon's right edge, touching the view top.
     */
    private void drawIndicator(Canvas canvas) {
        int cx = canvas.getWidth() / 2;
        if (bounds != null) {
            cx += (bounds.right - bounds.left) / 2;
        } else {
            cx = canvas.getWidth() - indicatorRadius;
        }
        int cy = indicatorRadius;
        canvas.drawCircle(cx, cy, indicatorRadius, paint);
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(indicatorColor);

        // The top drawable's bounds are copied once here; a drawable set after construction is not
        // picked up, and with none the fallback places the dot at the right edge.
        Drawable[] images = getCompoundDrawables();
        Drawable topDrawable = images[1]; // top drawable
        if (topDrawable == null) {
            bounds = null;
        } else {
            topDrawable.copyBounds(bounds);
        }
    }

    @Override
    public boolean isActivated() {
        return activated;
    }

    @Override
    public void setActivated(boolean activated) {
        this.activated = activated;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (activated) {
            drawIndicator(canvas);
        }
    }
}
