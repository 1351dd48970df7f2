/*
 * Shows a rounded image with an optional text label drawn on top, and can force its measured size
 * to a fixed aspect ratio. The constructor reads styled attributes into fields, then initPaint
 * creates the shared Paint and sets the label spacing. Each onDraw can paint a rounded fill behind
 * the image, lets RoundedImageView draw the image, then draws the label with its own rounded
 * background, either in the bottom-right corner or centered. onMeasure keeps the parent's result,
 * and when the ratio is enabled it recomputes one side from the other.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedImageViewWithText extends RoundedImageView {
    /**
     * Static, so the color is looked up once when the class initializes; it also serves as the
     * "off" value for both the view fill and the label background.
     */
    private static final int TRANSPARENT_COLOR = ResourceUtil.getColor(R.color.transparent);
    private static final int DEFAULT_BG_COLOR = TRANSPARENT_COLOR;

    /**
     * Scratch objects reused on every draw so onDraw allocates nothing; bgRect is shared, holding
     * the view fill first and then the label box.
     */
    private Rect textBounds = new Rect();
    private RectF bgRect = new RectF();

    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private boolean aspectRatioEnabled;
    private float aspectRatio;
    /**
     * 0 means the measured width drives the height, 1 means the height drives the width.
     */
    private int dominantMeasurement;

    /**
     * 1 centers the label; any other value anchors it in the bottom-right corner.
     */
    private int textCentered;
    private int textBgRadius;
    private int textSize;
    private int bgColor;
    private int colorText;
    private int colorTextBg;
    private int textPadding;
    private int textMargin;
    private int textStyle;
    private String text;

    public String getText() {
        return text;
    }

    /**
     * Only stores the value; no redraw is requested here, so the new label shows on the next
     * onDraw.
     */
    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextBgRadius() {
        return textBgRadius;
    }

    public void setTextBgRadius(int textBgRadius) {
        this.textBgRadius = textBgRadius;
    }

    public int getTextMargin() {
        return textMargin;
    }

    public void setTextMargin(int textMargin) {
        this.textMargin = textMargin;
    }

    public int getTextPadding() {
        return textPadding;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public int getColorTextBg() {
        return colorTextBg;
    }

    public int getColorText() {
        return colorText;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    public void setColorTextBg(int colorTextBg) {
        this.colorTextBg = colorTextBg;
    }

    private Paint paint;

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public RoundedImageViewWithText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundedImageViewWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by index into the RoundedImageViewWithText styleable array; each default
        // applies when the attribute is absent in XML.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageViewWithText);

        aspectRatio = a.getFloat(0, 0.5625f);
        aspectRatioEnabled = a.getBoolean(1, false);
        dominantMeasurement = a.getInt(3, 0);

        textCentered = a.getInt(9, 0);
        bgColor = a.getColor(2, DEFAULT_BG_COLOR);
        colorText = a.getColor(7, ResourceUtil.getColor(R.color.white1));
        colorTextBg = a.getColor(6, ResourceUtil.getColor(R.color.black7));
        textSize = a.getDimensionPixelSize(8, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_12sp));
        // May be null; onDraw skips the text unless ContainerUtil.isNotEmpty accepts it.
        text = a.getString(5);
        textStyle = a.getInt(4, Typeface.NORMAL);
        a.recycle();

        // Runs after the attributes are read and sets textBgRadius, textMargin and textPadding
        // from dimension resources, which the setters can override later.
        initPaint();
    }

    /**
     * Fills the drawable's bounds with bgColor, using the same corner radius as the image. Called
     * before super.onDraw, so the fill sits behind the image.
     */
    private void drawBackground(Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        final Rect bounds = drawable.getBounds();
        bgRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        final float radius = getCornerRadius();
        // reset clears the text size, typeface and color left by an earlier drawText, so the fill
        // starts from a plain Paint with only bgColor set.
        paint.reset();
        paint.setColor(bgColor);
        canvas.drawRoundRect(bgRect, radius, radius, paint);
    }

    private void drawText(Canvas canvas) {
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.getFontMetrics(fontMetrics);

        // (ascent + descent) / 2 is the offset from the baseline to the middle of the glyphs,
        // usually negative; subtracting it from the box center centers the text vertically.
        float baseline = (fontMetrics.ascent + fontMetrics.descent) / 2;

        int left, right, top, bottom;
        // Corner case, e.g. a 300x200 view, margin 10, padding 6 and text bounds 40x12: bottom
        // 190, right 290, left 238, top 166, so the box is the text plus padding on each side.
        if (textCentered != 1) {
            bottom = getHeight() - textMargin;
            right = getWidth() - textMargin;
            left = right - textBounds.width() - textPadding * 2;
            top = bottom - textBounds.height() - textPadding * 2;
        } else {
            // Centered case: the box is exactly the text bounds, with no padding around it.
            left = getWidth() / 2 - textBounds.width() / 2;
            top = getHeight() / 2 - textBounds.height() / 2;
            right = left + textBounds.width();
            bottom = top + textBounds.height();
        }

        // The label background is skipped only when its color equals the transparent resource
        // color.
        if (colorTextBg != TRANSPARENT_COLOR) {
            bgRect.left = left;
            bgRect.right = right;
            bgRect.top = top;
            bgRect.bottom = bottom;
            paint.setColor(colorTextBg);
            canvas.drawRoundRect(bgRect, textBgRadius, textBgRadius, paint);
        }

        paint.setColor(colorText);
        paint.setTypeface(textStyle == Typeface.BOLD ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText(text, left + textPadding, (bottom + top) / 2 - baseline, paint);
    }


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textBgRadius = ResourceUtil.getDimensionPixelSize(R.dimen.space_6dp);
        textMargin = ResourceUtil.getDimensionPixelSize(R.dimen.space_10dp);
        textPadding = ResourceUtil.getDimensionPixelSize(R.dimen.space_6dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bgColor != DEFAULT_BG_COLOR) {
            drawBackground(canvas);
        }
        super.onDraw(canvas);

        // Drawn after super.onDraw so the label covers the image.
        if (ContainerUtil.isNotEmpty(text)) {
            drawText(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With the ratio off, the size RoundedImageView measured is kept unchanged.
        if (!aspectRatioEnabled) return;

        int newWidth;
        int newHeight;
        // Example with ratio 0.5625: case 0 with width 400 gives height 225; case 1 with height
        // 400 gives width 225. The int cast drops any fraction.
        switch (dominantMeasurement) {
            case 0:
                newWidth = getMeasuredWidth();
                newHeight = (int) (newWidth * aspectRatio);
                break;
            case 1:
                newHeight = getMeasuredHeight();
                newWidth = (int) (newHeight * aspectRatio);
                break;
            default:
                // The setter rejects other values, so this is reached only through the XML
                // attribute.
                throw new IllegalStateException(
                        "Unknown measurement with ID " + dominantMeasurement);
        }

        setMeasuredDimension(newWidth, newHeight);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Layout is requested only when enabled, because onMeasure ignores the ratio otherwise.
        if (aspectRatioEnabled) requestLayout();
    }

    public boolean getAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    public int getDominantMeasurement() {
        return dominantMeasurement;
    }

    public void setDominantMeasurement(int dominantMeasurement) {
        // Rejecting other values here keeps onMeasure's switch from throwing.
        if (dominantMeasurement != 1 && dominantMeasurement != 0) {
            throw new IllegalArgumentException("Invalid measurement type.");
        }
        this.dominantMeasurement = dominantMeasurement;
        requestLayout();
    }

}
