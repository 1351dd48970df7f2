/*
 * Text view that draws a red badge showing a positive count. With useCompoundDrawable on and a top
 * drawable present, the badge overlaps the drawable's top-right area; otherwise it sits just right
 * of the text block, whose size measureText derives from the view's own text paint line by line.
 * The badge's own Paint is set up once in the constructor with a fixed text size and centered
 * alignment.
 */
package com.cyvofen.liveclass.common.customviews;

import com.cyvofen.liveclass.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;

public class TextViewWithIndicator extends AppCompatTextView {
    private boolean useCompoundDrawable;
    private int indicator = 0;
    private final int indicatorBgColor;
    private final int indicatorTextColor;
    /**
     * Written by measureText just before use in onDraw; they hold the widest line and the summed
     * line heights.
     */
    private int textWidth = 0;
    private int textHeight = 0;
    private Paint paint;
    private Rect textBounds;

    public TextViewWithIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewWithIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        indicatorBgColor = ResourceUtil.getColor(R.color.red1);
        indicatorTextColor = ResourceUtil.getColor(R.color.white2);
        paint = new Paint();
        paint.setTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.text_size_12sp));
        paint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();
    }

    private void measureText(String textValue) {
        // Example: "ab\ncd" gives two parts; width becomes the larger of their widths and height
        // the sum of their heights.
        String[] parts = textValue.split("\n");
        textWidth = 0;
        textHeight = 0;
        for (String part : parts) {
            // Lines for which ContainerUtil.isEmpty returns true add nothing to the size.
            if (ContainerUtil.isEmpty(part)) {
                continue;
            }
            getPaint().getTextBounds(part, 0, part.length(), textBounds);
            textWidth = Math.max(textWidth, textBounds.width());
            textHeight += textBounds.height();
        }

    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or below draws no badge.
        if (indicator <= 0) {
            return;
        }

        String value = String.valueOf(getText());
        // 圆心坐标
        float cx, cy, baseline;

        int leftPadding = getCompoundPaddingLeft();
        leftPadding += getPaddingLeft();

        // 计算指示器半径
        String indicatorText = String.valueOf(indicator);
        paint.getTextBounds(indicatorText, 0, indicatorText.length(), textBounds);
        // Example: a count whose bounds are 7x9 gives r = (9 + 20) / 2 = 14 with integer division.
        int r = (Math.max(textBounds.width(), textBounds.height()) + 20) / 2;

        Drawable drawableTop = getCompoundDrawables()[1];

        // 使用顶部图标时，指示器覆盖在drawableTop上
        if (useCompoundDrawable && drawableTop != null) {
            Rect drawableBounds = drawableTop.getBounds();

            // A drawable reaching past the view's middle gets the badge inset r + 5 from its
            // top-right corner; otherwise the position is built from the view center and the
            // drawable's intrinsic width.
            if (drawableBounds.right > getWidth() / 2) {
                cx = drawableBounds.right - r - 5;
                cy = drawableBounds.top + r + 5;
            } else {
                cx = getWidth() / 2 + drawableTop.getIntrinsicWidth() / 2 + leftPadding / 2 - r + 5;
                cy = getPaddingTop() + r - 5;
            }

        } else {
            measureText(value);

            // 否则放在文字的右侧
            cx = getWidth() / 2 + textWidth / 2 + leftPadding / 2 + 10;
            // cy is the top of the centered text block, so the badge center sits level with the
            // first line's top.
            cy = getHeight() * 1f / 2 - textHeight * 1f / 2;
        }

        Paint.FontMetrics font = paint.getFontMetrics();
        // (top + bottom) / 2 is the offset from the baseline to the middle of the font box;
        // subtracting it centers the number on cy.
        baseline = cy - (font.top + font.bottom) / 2;

        paint.setColor(indicatorBgColor);
        canvas.drawCircle(cx, cy, r, paint);

        paint.setColor(indicatorTextColor);
        canvas.drawText(indicatorText, cx, baseline, paint);
    }

    public void setIndicator(int indicator) {
        this.indicator = indicator;
        // Redraws on every call, even when the count is unchanged.
        invalidate();
    }

    public void setUseCompoundDrawable(boolean useCompoundDrawable) {
        if (this.useCompoundDrawable != useCompoundDrawable) {
            this.useCompoundDrawable = useCompoundDrawable;
            invalidate();
        }
    }
}
