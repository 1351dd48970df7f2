/*
 * An image view that draws a bitmap image through an offscreen mask instead of drawing it
 * directly. onDraw paints an opaque mask shape into a cached ARGB bitmap at the view's size. It
 * then draws the source image into that bitmap with SRC_IN, so the image shows only where the mask
 * is opaque, and copies the result onto the canvas. Drawables other than BitmapDrawable, and views
 * that have no size yet, use normal ImageView drawing.
 */
package com.cyvofen.liveclass.common.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

public class ReallRoundRectImageView extends AppCompatImageView {
    /**
     * Corner choices as bit flags: each side has one bit and each corner is the OR of two sides,
     * so TOP_LEFT is 8 | 2 = 10 and ALL is 15.
     */
    public enum Corners {
        NONE       (0x00000000),
        TOP        (0x00000008),
        BOTTOM     (0x00000004),
        LEFT       (0x00000002),
        RIGHT      (0x00000001),
        TOP_LEFT   (TOP.getCode()    | LEFT.getCode()),
        TOP_RIGHT  (TOP.getCode()    | RIGHT.getCode()),
        BOTTOM_LEFT(BOTTOM.getCode() | LEFT.getCode()),
        BOTTOM_RIGHT(BOTTOM.getCode() | RIGHT.getCode()),
        ALL        (TOP_LEFT.getCode()    | TOP_RIGHT.getCode() | BOTTOM_LEFT.getCode() | BOTTOM_RIGHT.getCode());

        private final int code;

        private Corners(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
    private final float radius;
    /**
     * Held weakly, so the garbage collector may reclaim the offscreen bitmap; onDraw then creates
     * a new one.
     */
    private WeakReference<Bitmap> cachedBitmap;
    /**
     * Largest size allocated so far; the cached bitmap is reused for any view size that fits
     * inside it.
     */
    private int cachedWidth;
    private int cachedHeight;

    public ReallRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReallRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 0;
        cachedBitmap = null;
        cachedWidth = 0;
        cachedHeight = 0;
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();

        // Before layout there is no area to mask, so normal drawing handles this case.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }

        if (drawable != null) {
            // Only a BitmapDrawable supplies a bitmap here. Any other drawable type falls back to
            // normal drawing.
            Bitmap sourceMap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            if (null == sourceMap) {
                super.onDraw(canvas);
            } else {
                final Rect src = new Rect(0, 0, sourceMap.getWidth(), sourceMap.getHeight());

                Paint paint = new Paint();
                paint.setColor(0xFF111111); // Paint alpha channel must be non-zero 0xFF111111
                paint.setAntiAlias(true);

                final int measuredWidth = getMeasuredWidth();
                final int measuredHeight = getMeasuredHeight();

                Rect dst = new Rect(0, 0, measuredWidth, measuredHeight);
                Bitmap roundedMap;
                // Reuse needs both a large enough size and a bitmap that has not been collected.
                // For example, a cached 200x100 bitmap serves a 150x100 view, but a 150x120 view
                // allocates a new 200x120 bitmap.
                if (measuredWidth <= cachedWidth && measuredHeight <= cachedHeight && cachedBitmap.get() != null) {
                    roundedMap = cachedBitmap.get();
                } else {
                    cachedWidth = Math.max(measuredWidth, cachedWidth);
                    cachedHeight = Math.max(measuredHeight, cachedHeight);
                    roundedMap = Bitmap.createBitmap(cachedWidth, cachedHeight, Bitmap.Config.ARGB_8888);
                    cachedBitmap = new WeakReference<>(roundedMap);
                }

                Canvas canvas2 = new Canvas(roundedMap);
                // Clears the bitmap to fully transparent, because a reused bitmap still holds the
                // previous frame.
                canvas2.drawARGB(0, 0, 0, 0);

                final RectF rectF = new RectF(dst);
                // This opaque shape is the mask, drawn with corner radii of 0; after SRC_IN, only
                // the pixels it covers keep the image.
                canvas2.drawRoundRect(rectF, 0, 0, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                // Scales the whole source bitmap into the view's measured rectangle, without using
                // the view's scale type.
                canvas2.drawBitmap(sourceMap, src, dst, paint);

                // Clears the transfer mode so the final copy draws normally.
                paint.reset();

                // Only the dst region is copied, so any unused part of a larger cached bitmap
                // stays off screen.
                canvas.drawBitmap(roundedMap, dst, dst, paint);
            }
        }
    }
}
