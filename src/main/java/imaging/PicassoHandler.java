package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Picasso transformation for the covers of locked classes: the image is drawn in grey, so a
 * locked class looks switched off next to the ones already open.
 */
public class PicassoHandler implements Transformation {

    /**
     * @param picasso the instance the cover is loaded with; the grey conversion needs nothing from
     *                it, so the same transformation can serve any instance
     */
    public PicassoHandler(Picasso picasso) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Same size as the source. ARGB_8888 keeps alpha, so transparent areas stay transparent
        // after the grey conversion.
        final Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        // Saturation 0 keeps the brightness of each pixel and drops its colour.
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        // The source is drawn before it is recycled and must not be touched afterwards.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        // Picasso wants the source recycled when a new bitmap is returned.
        source.recycle();

        return result;
    }

    @Override
    public String key() {
        // Picasso caches transformed images under this key, so it must change if the
        // transformation's output changes.
        return "grayscale";
    }
}
