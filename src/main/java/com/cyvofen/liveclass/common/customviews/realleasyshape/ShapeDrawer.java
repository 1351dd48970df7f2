package com.cyvofen.liveclass.common.customviews.realleasyshape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Paints the shapes of ReallEasyShapeRelativeLayout into a width x height area. "Round" shapes
 * have fully rounded ends (corner radius half the shorter side); strokes are drawn inside the
 * area, inset by half their width.
 */
public class ShapeDrawer {

    /**
     * Side whose corners drawRoundRectHalfSolid rounds: 0 left, 1 top, 2 right, 3 bottom.
     */
    private static final int SIDE_LEFT = 0;
    /**
     * Any value other than 0, 1 or 2 rounds the bottom side.
     */
    private static final int SIDE_TOP = 1;
    private static final int SIDE_RIGHT = 2;

    private static Paint fill(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    private static Paint stroke(int color, float width, boolean dashed) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        if (dashed) {
            // Dashes and gaps are three stroke widths long but at least 6 px: 6 for a width of 1,
            // 12 for a width of 4.
            float dash = Math.max(width * 3, 6);
            paint.setPathEffect(new DashPathEffect(new float[] {dash, dash}, 0));
        }
        return paint;
    }

    private static RectF bounds(int width, int height, float inset) {
        // With an inset of half the stroke width the whole stroke stays inside; 100 x 40 with a
        // stroke of 4 gives 2..98 by 2..38.
        return new RectF(inset, inset, width - inset, height - inset);
    }

    private static float roundRadius(RectF rect) {
        // 96 x 36 gives 18, so the short ends are half circles.
        return Math.min(rect.width(), rect.height()) / 2;
    }

    public static void drawRoundSolid(Canvas canvas, int width, int height, int solidColor) {
        RectF rect = bounds(width, height, 0);
        float r = roundRadius(rect);
        canvas.drawRoundRect(rect, r, r, fill(solidColor));
    }

    public static void drawRoundStrip(Canvas canvas, int width, int height, int stripColor, float stripWidth) {
        RectF rect = bounds(width, height, stripWidth / 2);
        float r = roundRadius(rect);
        canvas.drawRoundRect(rect, r, r, stroke(stripColor, stripWidth, false));
    }

    public static void drawRoundDash(Canvas canvas, int width, int height, int stripColor, float stripWidth) {
        RectF rect = bounds(width, height, stripWidth / 2);
        float r = roundRadius(rect);
        canvas.drawRoundRect(rect, r, r, stroke(stripColor, stripWidth, true));
    }

    public static void drawRoundStripSolid(Canvas canvas, int width, int height, int stripColor, int solidColor, float stripWidth) {
        RectF rect = bounds(width, height, stripWidth / 2);
        float r = roundRadius(rect);
        // Fill first, then the stroke over it, so the border is not covered.
        canvas.drawRoundRect(rect, r, r, fill(solidColor));
        canvas.drawRoundRect(rect, r, r, stroke(stripColor, stripWidth, false));
    }

    public static void drawRoundRectSolid(Canvas canvas, int width, int height, int solidColor, float radius) {
        // No inset: the fill reaches the edges.
        canvas.drawRoundRect(bounds(width, height, 0), radius, radius, fill(solidColor));
    }

    public static void drawRoundRectStrip(Canvas canvas, int width, int height, int stripColor, float stripWidth, float radius) {
        // Only the rectangle is inset; the given radius is used as it is.
        canvas.drawRoundRect(bounds(width, height, stripWidth / 2), radius, radius, stroke(stripColor, stripWidth, false));
    }

    public static void drawRoundRectStripSolid(Canvas canvas, int width, int height, int stripColor, int solidColor,
                                               float stripWidth, float radius) {
        RectF rect = bounds(width, height, stripWidth / 2);
        canvas.drawRoundRect(rect, radius, radius, fill(solidColor));
        canvas.drawRoundRect(rect, radius, radius, stroke(stripColor, stripWidth, false));
    }

    /**
     * Takes no radius: the corners are a quarter of the shorter side's half, e.g. 10 px for a
     * box 80 px high.
     */
    public static void drawRoundRectDashSolid(Canvas canvas, int width, int height, int stripColor, int solidColor,
                                              float stripWidth) {
        RectF rect = bounds(width, height, stripWidth / 2);
        float r = roundRadius(rect) / 4;
        canvas.drawRoundRect(rect, r, r, fill(solidColor));
        canvas.drawRoundRect(rect, r, r, stroke(stripColor, stripWidth, true));
    }

    /**
     * Rounds only the two corners of the given side; the opposite side stays square.
     */
    public static void drawRoundRectHalfSolid(Canvas canvas, int width, int height, int solidColor, float radius, int side) {
        // Eight values, an x and a y radius for each corner.
        float[] radii = new float[8];
        // corner order of Path.addRoundRect: top-left, top-right, bottom-right, bottom-left
        boolean[] rounded;
        if (side == SIDE_LEFT) {
            rounded = new boolean[] {true, false, false, true};
        } else if (side == SIDE_TOP) {
            rounded = new boolean[] {true, true, false, false};
        } else if (side == SIDE_RIGHT) {
            rounded = new boolean[] {false, true, true, false};
        } else {
            rounded = new boolean[] {false, false, true, true};
        }
        for (int i = 0; i < 4; i++) {
            // The same radius for x and y, so the rounded corners are circular.
            radii[i * 2] = rounded[i] ? radius : 0;
            radii[i * 2 + 1] = rounded[i] ? radius : 0;
        }
        Path path = new Path();
        path.addRoundRect(bounds(width, height, 0), radii, Path.Direction.CW);
        canvas.drawPath(path, fill(solidColor));
    }

    /**
     * A circle as wide as the shorter side, centred in the area.
     */
    public static void drawCircleSolid(Canvas canvas, int width, int height, int solidColor) {
        // Not inset; on a 100 x 40 area the circle has radius 20 at (50, 20).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, fill(solidColor));
    }

    public static void drawOvalSolid(Canvas canvas, int width, int height, int solidColor) {
        canvas.drawOval(bounds(width, height, 0), fill(solidColor));
    }

    public static void drawOvalStripSolid(Canvas canvas, int width, int height, int stripColor, int solidColor, float stripWidth) {
        RectF rect = bounds(width, height, stripWidth / 2);
        // The fill is drawn first so the stroke stays on top.
        canvas.drawOval(rect, fill(solidColor));
        canvas.drawOval(rect, stroke(stripColor, stripWidth, false));
    }
}
