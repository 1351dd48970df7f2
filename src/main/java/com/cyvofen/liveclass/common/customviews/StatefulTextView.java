/*
 * Text view that can draw two extras over its text: a small dot just right of the text while its
 * own activated flag is set, and a round badge with hint text at the right end when hintText
 * passes the emptiness check. Both share one Paint and one Rect; drawIndicator runs first, then
 * drawHint resets the Paint for its own settings.
 */
package com.cyvofen.liveclass.common.customviews;

import com.cyvofen.liveclass.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;

public class StatefulTextView extends AppCompatTextView {

    /**
     * Resolved once in the constructor; the dot and the badge circle share bgColor, and textColor
     * is used only for the badge text.
     */
    private final int bgColor;
    private final int textColor;
    private final float defaultHintTextSize;
    private final float hintEndMargin;
    private boolean activated = false;
    private Paint paint;
    private Rect textBounds;
    private int indicatorRadius = 10;
    private float hintTextSize;
    private String hintText;


    public StatefulTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StatefulTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultHintTextSize = ResourceUtil.getDimensionPixelSize(R.dimen.text_size_11sp);
        hintEndMargin = ResourceUtil.getDimensionPixelSize(R.dimen.space_4dp);
        bgColor = ResourceUtil.getColor(R.color.red1);
        textColor = ResourceUtil.getColor(R.color.white2);
        hintTextSize = defaultHintTextSize;
        initPaint();
    }

    private void drawIndicator(Canvas canvas) {
        getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
        int padding = getCompoundDrawablePadding();
        Drawable drawableLeft = getCompoundDrawables()[0];
        // Example: compound padding 8, a 24-wide left drawable and text 60 wide give cx 112, one
        // dot diameter past the text end.
        float cx = (drawableLeft != null ? padding + drawableLeft.getIntrinsicWidth() : padding) + textBounds.width() + indicatorRadius * 2;
        // cy is the top of the text bounds when centered; the circle is drawn one radius lower, so
        // its top lines up with it.
        float cy = ((float) getHeight() / 2 - (float) textBounds.height() / 2);
        paint.setColor(bgColor);
        canvas.drawCircle(cx, cy + indicatorRadius, indicatorRadius, paint);
    }

    private void drawHint(Canvas canvas) {
        // reset the paint
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(hintTextSize);

        paint.getTextBounds(hintText, 0, hintText.length(), textBounds);
        float dim = Math.max(textBounds.width(), textBounds.height());
        // Example: height 40 and a hint measuring 8x12 give dim 12 and radius min(20, 6) + 10 =
        // 16, so the badge center sits 16 plus hintEndMargin from the right edge.
        float radius = Math.min(getHeight() / 2f, dim / 2) + 10;

        float cx = getWidth() - radius - hintEndMargin;
        float cy = getHeight() / 2f;

        paint.setColor(bgColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);

        // Subtracting the mid-glyph offset from cy centers the text vertically in the circle.
        final float textHeight = (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(hintText, cx, cy - textHeight, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);

        textBounds = new Rect();
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        final String old = this.hintText;
        this.hintText = hintText;
        // TextUtils.equals accepts null on either side; a redraw is requested only on a real
        // change.
        if (!TextUtils.equals(old, hintText)) {
            invalidate();
        }
    }

    public float getHintTextSize() {
        return hintTextSize;
    }

    public void setHintTextSize(float hintTextSize) {
        final float old = this.hintTextSize;
        this.hintTextSize = hintTextSize;
        if (old != hintTextSize) {
            invalidate();
        }
    }

    @Override
    public boolean isActivated() {
        return activated;
    }

    @Override
    public void setActivated(boolean activated) {
        // Does not call super, so View's own activated state stays as it was.
        this.activated = activated;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (activated) {
            drawIndicator(canvas);
        }

        // Badge drawing requires a non-null hint, since its length is read;
        // ContainerUtil.isNotEmpty gates that.
        if (ContainerUtil.isNotEmpty(hintText)) {
            drawHint(canvas);
        }
    }
}
