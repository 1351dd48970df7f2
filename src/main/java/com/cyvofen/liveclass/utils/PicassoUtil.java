package com.cyvofen.liveclass.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformations.
 */
public final class PicassoUtil {

    private PicassoUtil() {
    }

    /**
     * Draws a text watermark in the bottom right corner of the image; a null watermark leaves the
     * image as it is.
     */
    public static class DrawingTransformation implements Transformation {

        private final String watermark;

        public DrawingTransformation(String watermark) {
            this.watermark = watermark;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            if (watermark == null) {
                return source;
            }
            // A mutable copy is made because Canvas needs a mutable bitmap and source may be
            // immutable.
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            if (result == null) {
                // If the copy fails, the source comes back unchanged and is not recycled.
                return source;
            }
            // Picasso requires the source to be recycled when a different bitmap is returned.
            source.recycle();

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setAlpha(200);
            // Text height is 1/30 of the image width, e.g. 36 px on a 1080 px wide image.
            paint.setTextSize(result.getWidth() / 30f);
            paint.setShadowLayer(2f, 1f, 1f, Color.argb(128, 0, 0, 0));
            // Half the text size, e.g. 18 px on a 1080 px wide image.
            float margin = paint.getTextSize() / 2;
            float x = result.getWidth() - paint.measureText(watermark) - margin;
            float y = result.getHeight() - margin;
            // When the watermark is wider than the image, it starts at margin and its end is cut
            // off.
            canvas.drawText(watermark, Math.max(margin, x), y, paint);
            return result;
        }

        @Override
        public String key() {
            // The text is part of the key, so each watermark is cached separately; a null
            // watermark gives "watermark_null".
            return "watermark_" + watermark;
        }
    }
}
