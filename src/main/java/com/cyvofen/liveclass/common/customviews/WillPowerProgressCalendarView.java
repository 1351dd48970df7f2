/*
 * Draws a grid of day cells, seven per row, one cell per model passed to setData. onMeasure
 * derives the cell size, text size and text baseline from the width, and onDraw places each cell
 * by its index and hands it to drawDay. A cell shows its day number in a circle, a three-star
 * progress bar when the homework star level is above zero, and, in the GOLDEN state, a status icon
 * in its top-right corner. setData must be called before the first draw, since onDraw reads the
 * list's size.
 */
package com.cyvofen.liveclass.common.customviews;

import com.cyvofen.liveclass.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.WeChatMomentFixHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;

import java.util.List;

public class WillPowerProgressCalendarView extends View {

    public static enum ProgressState {
        GOLDEN,
        SILVER;
    }

    private List<ModelClass> models;

    /**
     * Read by drawDay; setState only stores it, so a change shows on the next redraw.
     */
    private ProgressState state = ProgressState.GOLDEN;

    private Paint strokePaint;
    private Paint textPaint;

    private Rect cellRect;
    private RectF progressRect;
    private Rect tmpRect;

    private Drawable goldenIconA = ResourceUtil.getDrawable(R.drawable.icon_daka_new_on_date);
    private Drawable goldenIconB = ResourceUtil.getDrawable(R.drawable.icon_daka_new_miss_date);

    private Drawable checkedDrawable = ResourceUtil.getDrawable(R.drawable.star_on_date);
    private Drawable uncheckedDrawable = ResourceUtil.getDrawable(R.drawable.star_miss_date);
    private Drawable partialDrawable = ResourceUtil.getDrawable(R.drawable.star_none);

    // 横向margin间距
    private int horizontalGap = ResourceUtil.getDimensionPixelSize(R.dimen.space_5dp);
    private int verticalGap = ResourceUtil.getDimensionPixelSize(R.dimen.space_4dp);
    private int contentInset = ResourceUtil.getDimensionPixelOffset(R.dimen.space_6dp); // 距离边框的距离
    private int ringWidth = ResourceUtil.getDimensionPixelSize(R.dimen.border_2dp); // 边框宽度
    /**
     * 0 means not yet computed; drawDay sets it from the first status icon it draws and reuses it
     * for every later cell.
     */
    private int goldenIconSize = 0;

    private int strokeColor;
    private int fillColor;

    private int textColor;
    private int progressBgColor;

    private int cellWidth;
    private int cellHeight;
    private int textSize;
    private int textBaseline;

    public WillPowerProgressCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WillPowerProgressCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        strokeColor = ResourceUtil.getColor(R.color.orange3);
        fillColor = ResourceUtil.getColor(R.color.white15);

        textColor = ResourceUtil.getColor(R.color.gray4);
        progressBgColor = ResourceUtil.getColor(R.color.white2);

        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint();
        textPaint = new Paint();
        cellRect = new Rect();
        tmpRect = new Rect();
        progressRect = new RectF();

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    private int measureHeight(int width, int heightMeasureSpec) {
        // Six gaps sit between seven cells. Example: width 720 and gap 10 give base 94; with inset
        // 12, cellHeight = 82 * 35 / 29.5 = 97 after the cast, and textSize = 41.
        int base = (width - horizontalGap * 6) / 7;
        cellWidth = base;
        cellHeight = (int) ((base - contentInset) * 35 / 29.5);

        textSize = (base - contentInset) / 2;
        textPaint.setTextSize(textSize);
        // Half of descent + ascent is the offset from the baseline to the glyph middle, usually
        // negative; drawDay subtracts it to center the number.
        textBaseline = (int) ((textPaint.descent() + textPaint.ascent()) / 2);

        // Room for four rows with three gaps between them.
        final int totalHeightIdeal = 4 * cellHeight + 3 * verticalGap;

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED both return the ideal height.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            return specSize;
        } else {
            return totalHeightIdeal;
        }
    }

    /**
     * A student state other than OLD makes goldenIconB the same drawable as goldenIconA; the
     * original is not kept, so a later OLD call does not bring it back.
     */
    public void setData(List<ModelClass> models, WeChatMomentFixHelper.StudentState studentState) {
        this.models = models;
        if (studentState != WeChatMomentFixHelper.StudentState.OLD) {
            goldenIconB = goldenIconA;
        }
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < models.size(); ++i) {
            // 先定义cell的位置
            cellRect.top = (cellHeight + verticalGap) * (i / 7);
            cellRect.left = (cellWidth + horizontalGap) * (i % 7);
            cellRect.right = cellRect.left + cellWidth;
            cellRect.bottom = cellRect.top + cellHeight;

            drawDay(i + 1, canvas, models.get(i), cellRect);
        }

    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cell sizes are set as a side effect of measureHeight, so drawing depends on a measure
        // pass having run.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, measureHeight(width, heightMeasureSpec));
    }

    private void drawDay(int day, Canvas canvas, ModelClass model, Rect rect) {
        // The bar takes 11/35 of the cell height, e.g. 30 for a 97-high cell.
        final int progressHeight = rect.height() * 11 / 35;

        strokePaint.reset();

        final int homeworkStarLevel = model.getHomeworkStarLevel();

        final int radius = (rect.width() - contentInset) / 2;
        // The ringWidth terms cancel, so the center is radius from the cell's left and top; the
        // circle uses radius - ringWidth so a stroked ring stays inside the cell.
        final float cx = rect.left + (radius - ringWidth) + ringWidth;
        final float cy = rect.top + (radius - ringWidth) + ringWidth;
        // No stars gives a filled circle; one or more gives an outlined ring, matching the bar
        // drawn below.
        if (homeworkStarLevel <= 0) {
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(fillColor);
        } else {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(ringWidth);
            strokePaint.setColor(strokeColor);
        }
        canvas.drawCircle(cx, cy, radius - ringWidth, strokePaint);
        canvas.drawText(String.valueOf(day), cx, cy - textBaseline, textPaint);

        if (homeworkStarLevel > 0) {
            // 情况二：超过0颗星的情况
            progressRect.left = rect.left + ringWidth;
            progressRect.top = rect.bottom - progressHeight + ringWidth;
            progressRect.right = rect.right - contentInset - ringWidth;
            progressRect.bottom = rect.bottom - ringWidth;

            final float r = progressHeight / 2;

            strokePaint.setColor(progressBgColor);
            strokePaint.setStyle(Paint.Style.FILL);
            // The bar is filled first and then outlined with the same rounded rect, so the outline
            // sits on top.
            canvas.drawRoundRect(progressRect, r, r, strokePaint);

            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(ringWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(progressRect, r, r, strokePaint);

            int starLeft = (int) (progressRect.left + r / 2);
            int starRight = (int) (progressRect.right - r / 2);

            // The bar width, less half the corner radius at each end, is split into three equal
            // star slots.
            int starSize = (starRight - starLeft) / 3 ;
            int starTop = (int) (progressRect.top + (progressRect.height() - starSize) / 2f);

            tmpRect.left = starLeft;
            tmpRect.top = starTop;
            tmpRect.right = starLeft + starSize;
            tmpRect.bottom = starTop + starSize;

            Drawable drawable = model.isInCurrentWeek() ? checkedDrawable : uncheckedDrawable;
            drawable.setBounds(tmpRect);
            drawable.draw(canvas);

            // The first star is always full; the second and third are full only when the level
            // reaches 2 and 3, otherwise partialDrawable. Full stars use checkedDrawable in the
            // current week and uncheckedDrawable otherwise.
            drawable = (homeworkStarLevel >= 2) ? (model.isInCurrentWeek() ? checkedDrawable : uncheckedDrawable) : partialDrawable;
            tmpRect.left = tmpRect.right;
            tmpRect.right = tmpRect.left + starSize;
            drawable.setBounds(tmpRect);
            drawable.draw(canvas);

            drawable = (homeworkStarLevel >= 3) ? (model.isInCurrentWeek() ? checkedDrawable : uncheckedDrawable) : partialDrawable;
            tmpRect.left = tmpRect.right;
            tmpRect.right = tmpRect.left + starSize;
            drawable.setBounds(tmpRect);
            drawable.draw(canvas);
        }

        // Status 3 gets no icon; status 1 gets goldenIconA and any other value goldenIconB.
        if (state == ProgressState.GOLDEN && model.getDakaStatus() != 3) {
            Drawable drawable = model.getDakaStatus() == 1 ? goldenIconA : goldenIconB;
            tmpRect.top = rect.top;
            tmpRect.right = rect.right;
            if (goldenIconSize == 0) {
                // The first icon spans from the right end of the day number to the cell's right
                // edge; that width becomes the square size used by all later cells, anchored at
                // each cell's top-right corner.
                tmpRect.left = (int) (cx + textPaint.measureText(String.valueOf(day)) / 2);
                goldenIconSize = tmpRect.right - tmpRect.left;
            } else {
                tmpRect.left = tmpRect.right - goldenIconSize;
            }
            tmpRect.bottom = tmpRect.top + goldenIconSize;
            drawable.setBounds(tmpRect);
            drawable.draw(canvas);
        }
    }

    public void setState(ProgressState state) {
        this.state = state;
    }
}
