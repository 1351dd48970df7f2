/*
 * Draws a solid triangle that fills the view's measured bounds and points in one of four
 * directions. The constructor reads the fill color and direction from XML attributes. Each onDraw
 * rebuilds the one shared Path from the current width and height using the builder that matches
 * the direction, then fills it with a freshly reset Paint. setSolidColor changes the color at
 * runtime and schedules a redraw.
 */
package com.cyvofen.liveclass.common.customviews.realleasyshape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cyvofen.liveclass.R;

public class TriAngleView extends View {

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        /**
         * Matches the name case-insensitively, so "Left" or "UP" both work. Null, empty or
         * unrecognised text falls back to DOWN, the same value the field starts with.
         */
        public static Direction fromString(String dirStr) {
            if (dirStr == null || dirStr.length() == 0) {
                return DOWN;
            }
            switch (dirStr.toLowerCase()) {
                case "up":
                    return UP;
                case "down":
                    return DOWN;
                case "left":
                    return LEFT;
                case "right":
                    return RIGHT;
                default:
                    return DOWN;
            }
        }
    }

    /**
     * Only the attribute-taking constructors exist, so the view expects an AttributeSet. This one
     * delegates with a default style attribute of 0.
     */
    public TriAngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriAngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Two styleable groups are read: the shared shape group supplies the color and the
            // view's own group supplies the direction.
            TypedArray raeTa = context.obtainStyledAttributes(attrs, R.styleable.RealEasyShape);
            TypedArray dirTa = context.obtainStyledAttributes(attrs, R.styleable.TriAngleView);
            // The color at index 3 falls back to white when it is not set. Direction is read only
            // inside this branch, so without the shape attributes it stays DOWN.
            if (raeTa != null) {
                solidColor = raeTa.getColor(3, Color.WHITE);
                direction = Direction.fromString(dirTa.getString(0));
                raeTa.recycle();
            }
        }
    }

    /**
     * Field initializers run right after the super call and before the rest of the constructor
     * body. Values read from attributes therefore replace these defaults, even though the fields
     * are declared below the constructor.
     */
    private int solidColor = Color.WHITE;
    private Direction direction = Direction.DOWN;
    /**
     * The Paint and Path are reused by every draw to avoid allocating in onDraw. Both are reset
     * before each use, so no state carries over between frames.
     */
    private Paint paint = new Paint();
    private Path path = new Path();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measured size covers the whole view, padding included, so the triangle spans every edge.
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final Paint paint = this.paint;
        // Resetting leaves only the color set, and the default fill style gives a solid shape.
        paint.reset();
        paint.setColor(solidColor);
        // Every constant has a case, so the path is always rebuilt before it is drawn.
        switch (direction) {
            case DOWN:
                buildDownPath(path, width, height);
                break;
            case UP:
                buildUpPath(path, width, height);
                break;
            case LEFT:
                buildLeftPath(path, width, height);
                break;
            case RIGHT:
                buildRightPath(path, width, height);
                break;
        }
        canvas.drawPath(path, paint);
    }

    /**
     * The base runs along the top edge and the apex sits at bottom centre. For a 100x40 view the
     * points are (0,0), (100,0) and (50,40). An odd width rounds down, so 101 gives an apex x of
     * 50.
     */
    private void buildDownPath(Path path, int width, int height) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width / 2, height);
        path.close();
    }

    /**
     * The apex sits at top centre and the base runs along the bottom edge. For 60x30 the points
     * are (30,0), (0,30) and (60,30).
     */
    private void buildUpPath(Path path, int width, int height) {
        path.reset();
        path.moveTo(width / 2, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.close();
    }

    /**
     * The apex sits at the middle of the left edge and the base runs down the right edge. For
     * 30x80 the points are (30,0), (0,40) and (30,80).
     */
    private void buildLeftPath(Path path, int width, int height) {
        path.reset();
        path.moveTo(width, 0);
        path.lineTo(0, height / 2);
        path.lineTo(width, height);
        path.close();
    }

    /**
     * The base runs down the left edge and the apex sits at the middle of the right edge. For
     * 30x80 the points are (0,0), (0,80) and (30,40).
     */
    private void buildRightPath(Path path, int width, int height) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width, height / 2);
        path.close();
    }

    /**
     * invalidate schedules onDraw so the new color shows; like other view invalidation it is meant
     * for the UI thread.
     */
    public void setSolidColor(int color) {
        this.solidColor = color;
        invalidate();
    }
}
