/*
 * An image view that overlays a watermark when it has text: a vertical gradient toward the bottom
 * and the text right-aligned near the bottom edge. onMeasure rebuilds the gradient for the
 * measured size. onDraw then paints the gradient over the image and the text on top, using one
 * shared paint.
 */
package com.cyvofen.liveclass.common.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;

public class ImageViewWithText extends AppCompatImageView {

    /**
     * Default gap, in pixels, between the end of the text and the view's right edge.
     */
    private final int defaultMargin = 60;

    private int gradientStartColor;
    private int gradientEndColor;
    private int textColor;
    private Rect textBounds;
    private Paint textPaint;
    private Shader gradientShader;

    private String text;
    private int marginEnd = defaultMargin;
    private int marginBottom;

    public ImageViewWithText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImageViewWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    private void drawWatermark(Canvas canvas) {
        // Draw gradient background
        textPaint.setShader(gradientShader);
        // This fills the whole canvas. With CLAMP, the top three quarters take the start colour
        // and only the bottom quarter blends toward the end colour.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), textPaint);

        // Removing the shader keeps the text from being painted with the gradient.
        textPaint.setShader(null);
        // Draw text
        textPaint.setColor(textColor);
        // Text size scales with the view: a canvas 400 px tall gives 50 px text with its baseline
        // at 400 - 25 - marginBottom.
        final int textSize = canvas.getHeight() / 8;
        textPaint.setTextSize(textSize);
        final int textBottom = canvas.getHeight() - textSize / 2 - marginBottom;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Right-aligns the text so that it ends marginEnd pixels from the right edge.
        final int textStart = canvas.getWidth() - marginEnd - textBounds.width();
        canvas.drawText(text, 0, text.length(), textStart, textBottom, textPaint);
    }

    private void initResources() {
        gradientStartColor = ResourceUtil.getColor(R.color.one_hint_text);
        gradientEndColor = ResourceUtil.getColor(R.color.light_black_watermark);
        textColor = ResourceUtil.getColor(R.color.water_text);
        textBounds = new Rect();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public String getText() {
        return this.text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The watermark is drawn only when ContainerUtil reports the text as non-empty.
        if (ContainerUtil.isNotEmpty(text)) {
            drawWatermark(canvas);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        // The gradient depends only on the measured size, so it is built here rather than on every
        // draw. It runs down the vertical centre line from three quarters of the height to the
        // bottom.
        gradientShader = new LinearGradient(width * 1.0f / 2, 3 * height * 1.0f / 4, width * 1.0f / 2, height,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
    }

    /**
     * None of these setters calls invalidate, so changes show at the next redraw.
     */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public void setText(String text) {
        this.text = text;
    }
}
