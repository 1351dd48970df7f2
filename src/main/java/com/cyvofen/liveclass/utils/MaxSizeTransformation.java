package com.cyvofen.liveclass.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class MaxSizeTransformation implements Transformation {

  final int maxSize;
  final String cacheKey;

  public MaxSizeTransformation(int maxSize) {
    this.maxSize = maxSize;
    // The cache key is derived from maxSize, so instances with the same maxSize share cached
    // results and instances with different maxSize are cached separately.
    this.cacheKey = "maxsize_" + maxSize;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    int width = source.getWidth();
    int height = source.getHeight();

    // A bitmap whose longer side is exactly maxSize is still rescaled.
    if (Math.max(width, height) < maxSize) {
      return source;
    }

    // Only the longer side is scaled, which keeps the aspect ratio; for example, 2000x1000 with a
    // maxSize of 500 becomes 500x250.
    double scale = 1.0 * maxSize / Math.max(width, height);
    final Bitmap ret = Bitmap.createScaledBitmap(source, (int) (width * scale), (int) (height * scale), true);
    // The source is recycled once it has been rescaled.
    if (ret != source) {
      source.recycle();
    }

    return ret;
  }

  @Override
  public String key() {
    return cacheKey;
  }
}
