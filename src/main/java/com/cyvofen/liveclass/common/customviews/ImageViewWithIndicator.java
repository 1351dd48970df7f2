/*
 * An image view that draws a badge at the top-right corner of its padded area when its indicator
 * count is positive. In TEXT style the badge is a filled circle sized to fit the number, with the
 * number drawn centred on it. In ROUND style it is a plain circle whose radius is indicatorSize.
 * Each setter stores its value and calls invalidate, so onDraw reads the current fields on the
 * next frame.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ResourceUtil;

public class ImageViewWithIndicator extends AppCompatImageView {

    public enum IndicatorStyle {
        TEXT,
        ROUND
    }

    /**
     * Default badge radius, in pixels, for ROUND style.
     */
    private final int defaultRadius = 10;
    private final int defaultTextSize = ResourceUtil.getDimensionPixelSize(R.dimen.indicator_text_size);

    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicator;
    private IndicatorStyle indicatorStyle = IndicatorStyle.TEXT;
    private int indicatorColor = ResourceUtil.getColor(R.color.indicator);
    /**
     * Used as the radius only in ROUND style; TEXT style computes its own radius and ignores this
     * value.
     */
    private int indicatorSize = defaultRadius;

    private Rect textBounds = new Rect();
    private int textSize = defaultTextSize;
    private int textColor = ResourceUtil.getColor(R.color.indicator_text);

    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public ImageViewWithIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIndicator() {
        return indicator;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public IndicatorStyle getIndicatorStyle() {
        return indicatorStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less draws no badge at all.
        if (indicator <= 0) {
            return;
        }

        final String indicatorText = String.valueOf(indicator);
        int indicatorSizePx = indicatorSize;
        if (indicatorStyle == IndicatorStyle.TEXT) {
            indicatorPaint.setTextSize(textSize);
            indicatorPaint.getTextBounds(indicatorText, 0, indicatorText.length(), textBounds);
            // This padding is added to the text's larger side, and the sum is the circle's
            // diameter. With text bounds 14 wide and 10 tall, the radius is (20 + 14) / 2 = 17.
            final int maxSize = 20;
            int extraSize = maxSize + Math.max(textBounds.width(), textBounds.height());
            indicatorSizePx = extraSize / 2;
        }

        // The badge centre sits on the corner of the padded area, so half of the circle lies above
        // and to the right of that point.
        final float x = getWidth() - getPaddingEnd();
        final float y = getPaddingTop();

        indicatorPaint.setColor(indicatorColor);
        canvas.drawCircle(x, y, indicatorSizePx, indicatorPaint);

        if (indicatorStyle == IndicatorStyle.TEXT) {
            indicatorPaint.getFontMetrics(fontMetrics);
            Paint.FontMetrics metrics = fontMetrics;
            // Shifts the baseline so the glyph box is centred on y: with a top of -30 and a bottom
            // of 8, the baseline is at y + 11.
            final float textYCenter = y - (metrics.bottom + metrics.top) / 2;
            indicatorPaint.setColor(textColor);
            // The circle and the text share one paint, so the colour is set again before each use;
            // the centre alignment set here stays on the paint for later frames.
            indicatorPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(indicatorText, 0, indicatorText.length(), x, textYCenter, indicatorPaint);
        }
    }

    public void setIndicator(int indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        invalidate();
    }

    public void setIndicatorStyle(IndicatorStyle indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }
}
