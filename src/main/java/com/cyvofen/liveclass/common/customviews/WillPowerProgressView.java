/*
 * A view that draws two concentric progress rings, golden outside and silver inside, around an
 * award image. onDraw fills the background and draws both tracks. It then picks the golden, silver
 * or none image from the progress values and their thresholds. Last, it sweeps each ring with a
 * gradient whose end color moves toward the configured end color as progress grows. Only the two
 * progress setters request a redraw; thresholds, colors and stroke width take effect on the next
 * draw.
 */
package com.cyvofen.liveclass.common.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;

import android.support.v4.graphics.ColorUtils;

public class WillPowerProgressView extends View {

    private float goldenProgressThreshold; // 什么程度以上是金
    private float silverProgressThreshold; // 什么程度以上是银

    private float goldenProgress;
    private float silverProgress;

    private int goldenStrokeGradientStartColor; // 外环渐变开始色
    private int goldenStrokeGradientEndColor; // 外环渐变结束色
    private int silverStrokeGradientStartColor; // 内环渐变开始色
    private int silverStrokeGradientEndColor; // 内环渐变结束色

    private int backgroundColor;

    private Paint paint;

    private int progressStrokeWidth; // 进度条宽度
    private int ringGap; // 金环和银环的间隔
    private int ringPadding; // 环形区域的内边距

    private int trackColor; // 进度跑道的颜色

    private Drawable goldenDrawable; // 显示在金双环里面的图片
    private Drawable silverDrawable; // 显示在银环里面的图片
    private Drawable noneDrawable; // 显示在没有奖章的图片

    private RectF arcRect = new RectF(); // 保留一个实例，减少绘制过程中对象的创建

    /**
     * Names which image sits inside the rings; the choice is made again on every draw.
     */
    private enum WillPowerAwards {
        GOLDEN,
        SILVER,
        NONE
    } // 意志力奖项枚举

    public WillPowerProgressView(Context context) {
        this(context, null);
    }

    public WillPowerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WillPowerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);

        // The rings fit the shorter side and are centred, so any extra width or height stays
        // empty.
        int diameter = Math.min(canvas.getWidth(), canvas.getHeight());

        final int centerX = canvas.getWidth() / 2;
        final int centerY = canvas.getHeight() / 2;

        // The image is inset past both rings, the gap between them and the extra padding. With a
        // stroke of 10, a gap of 6 and padding of 4, it is inset 30 px on each side.
        final int padding = progressStrokeWidth * 2 + ringGap + ringPadding;

        // Every award image is given the same bounds inside the rings.
        goldenDrawable.setBounds(
                centerX - diameter / 2 + padding,
                centerY - diameter / 2 + padding,
                centerX + diameter / 2 - padding,
                centerY + diameter / 2 - padding
        );

        silverDrawable.setBounds(
                centerX - diameter / 2 + padding,
                centerY - diameter / 2 + padding,
                centerX + diameter / 2 - padding,
                centerY + diameter / 2 - padding
        );

        noneDrawable.setBounds(
                centerX - diameter / 2 + padding,
                centerY - diameter / 2 + padding,
                centerX + diameter / 2 - padding,
                centerY + diameter / 2 - padding
        );

        paint.reset();
        paint.setColor(trackColor);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Re-using paint, redraw the tracks
        final float goldenTrackRadius = diameter / 2 - progressStrokeWidth / 2;
        canvas.drawCircle(centerX, centerY, goldenTrackRadius, paint);

        // Both radii use integer division before widening to float. With a diameter of 200, a
        // stroke of 10 and a gap of 6, the outer track radius is 95 and the inner one is 100 - 15
        // - 6 = 79.
        final float silverTrackRadius = diameter / 2 - progressStrokeWidth * 3 / 2 - ringGap;
        canvas.drawCircle(centerX, centerY, silverTrackRadius, paint);

        // Draw the award image
        final WillPowerAwards award =
                goldenProgress >= goldenProgressThreshold ? WillPowerAwards.GOLDEN :
                        silverProgress >= silverProgressThreshold ? WillPowerAwards.SILVER :
                                WillPowerAwards.NONE;

        // Golden wins whenever its threshold is reached, even if silver's is reached too; silver
        // is checked only below the golden threshold.
        switch (award) {
            case GOLDEN:
                goldenDrawable.draw(canvas);
                break;
            case SILVER:
                silverDrawable.draw(canvas);
                break;
            case NONE:
                noneDrawable.draw(canvas);
                break;
        }

        // With no progress at all, only the tracks and the image are drawn.
        if (goldenProgress == 0 && silverProgress == 0) {
            return;
        }

        // The golden sweep is scaled to its threshold: with a threshold of 0.8, a progress of 0.4
        // gives 180 degrees and anything above 0.8 gives a full circle. A zero threshold is
        // treated as 1.
        final float p1 = goldenProgress > goldenProgressThreshold ?
                360 :
                (goldenProgress / (goldenProgressThreshold == 0 ? 1 : goldenProgressThreshold)) * 360;
        // Silver is a plain fraction of the circle and is not scaled by its threshold, so 0.5
        // gives 180 degrees.
        final float p2 = silverProgress * 360;

        // blendARGB takes a ratio from 0 to 1, so the raw progress sets how much of the end color
        // is mixed in.
        final int currentGoldenColor = ColorUtils.blendARGB(
                goldenStrokeGradientStartColor,
                goldenStrokeGradientEndColor,
                goldenProgress);

        final int currentSilverColor = ColorUtils.blendARGB(
                silverStrokeGradientStartColor,
                silverStrokeGradientEndColor,
                silverProgress);

        // The paint is reset again so the track color and style do not carry over into the arcs.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setShader(new SweepGradient(centerX, centerY,
                goldenStrokeGradientStartColor, currentGoldenColor));
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // The arc uses the same radius as the outer track, 95 in the example above, so it covers
        // the track exactly.
        final float radius = (diameter - progressStrokeWidth) / 2;

        arcRect.left = centerX - radius;
        arcRect.top = centerY - radius;
        arcRect.right = centerX + radius;
        arcRect.bottom = centerY + radius;

        canvas.save();
        // Rotating by -90 puts angle 0 at the top, so the arcs start near twelve o'clock and run
        // clockwise.
        canvas.rotate(-90, centerX, centerY);

        // Draw Outer Arc
        if (goldenProgress > 0) {
            // Arcs begin 5 degrees past the top and always sweep at least 5 degrees, so even a
            // tiny nonzero progress still shows as a rounded dot.
            canvas.drawArc(arcRect, 5, Math.max(5, p1), false, paint);
        }

        paint.setShader(new SweepGradient(centerX, centerY,
                silverStrokeGradientStartColor, currentSilverColor));

        // Inner Arc
        arcRect.left += (progressStrokeWidth + ringGap);
        arcRect.top += (progressStrokeWidth + ringGap);
        arcRect.right -= (progressStrokeWidth + ringGap);
        arcRect.bottom -= (progressStrokeWidth + ringGap);

        // The rect has shrunk by one stroke and the gap, which puts the inner arc on the silver
        // track: 95 - 16 = 79 in the example above.
        if (silverProgress > 0) {
            canvas.drawArc(arcRect, 5, Math.max(5, p2), false, paint);
        }
        // Restores the unrotated canvas so that later drawing is unaffected.
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured with the width spec, which makes the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Keep
    public void setGoldenProgress(float goldenProgress) {
        this.goldenProgress = goldenProgress;
        invalidate();
    }

    public float getGoldenProgress() {
        return goldenProgress;
    }

    public float getGoldenProgressThreshold() {
        return goldenProgressThreshold;
    }

    public int getGoldenStrokeGradientEndColor() {
        return goldenStrokeGradientEndColor;
    }

    public int getGoldenStrokeGradientStartColor() {
        return goldenStrokeGradientStartColor;
    }

    public int getProgressStrokeWidth() {
        return progressStrokeWidth;
    }

    @Keep
    public void setSilverProgress(float silverProgress) {
        this.silverProgress = silverProgress;
        invalidate();
    }

    public float getSilverProgress() {
        return silverProgress;
    }

    public float getSilverProgressThreshold() {
        return silverProgressThreshold;
    }

    public int getSilverStrokeGradientEndColor() {
        return silverStrokeGradientEndColor;
    }

    public int getSilverStrokeGradientStartColor() {
        return silverStrokeGradientStartColor;
    }

    /**
     * Unlike the progress setters, these setters do not invalidate the view; the change shows on
     * the next draw.
     */
    public void setGoldenProgressThreshold(float goldenProgressThreshold) {
        this.goldenProgressThreshold = goldenProgressThreshold;
    }

    public void setGoldenStrokeGradientEndColor(int goldenStrokeGradientEndColor) {
        this.goldenStrokeGradientEndColor = goldenStrokeGradientEndColor;
    }

    public void setGoldenStrokeGradientStartColor(int goldenStrokeGradientStartColor) {
        this.goldenStrokeGradientStartColor = goldenStrokeGradientStartColor;
    }

    public void setProgressStrokeWidth(int progressStrokeWidth) {
        this.progressStrokeWidth = progressStrokeWidth;
    }

    public void setSilverProgressThreshold(float silverProgressThreshold) {
        this.silverProgressThreshold = silverProgressThreshold;
    }

    public void setSilverStrokeGradientEndColor(int silverStrokeGradientEndColor) {
        this.silverStrokeGradientEndColor = silverStrokeGradientEndColor;
    }

    public void setSilverStrokeGradientStartColor(int silverStrokeGradientStartColor) {
        this.silverStrokeGradientStartColor = silverStrokeGradientStartColor;
    }
}
