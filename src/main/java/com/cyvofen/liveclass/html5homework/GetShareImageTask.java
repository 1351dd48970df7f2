/*
 * Fetches a share image, keeps a copy on disk and reports the result to a callback. doInBackground
 * first loads the image through the default Picasso, scaled by MaxSizeTransformation(1300), with
 * the watermark drawn on it and decoded as RGB_565. If that throws, it retries once through a
 * Picasso built on OkHttpDownloader. It then empties the image cache directory and writes the
 * bitmap there as a JPEG. onPostExecute picks onSuccess or onFailure from whatever bitmap and path
 * were set.
 */
package com.cyvofen.liveclass.html5homework;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.MaxSizeTransformation;
import com.cyvofen.liveclass.utils.PicassoUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

import app.runtime.OkHttpDownloader;
import app.tasks.PooledAsyncTask;

/**
 * 负责封装获取分享截图信息的相关操作
 */
class GetShareImageTask extends PooledAsyncTask<Void, Void, Void> {

  /**
   * imagePath is null in onSuccess when the cache directory was unavailable or saving threw,
   * because a loaded bitmap alone counts as success.
   */
  interface ShareImageCallback {
    void onSuccess(boolean keepLocal, Bitmap image, String imagePath);
    void onFailure();
  }

  private static final String TAG = "GetShareImageTask";

  /**
   * Built lazily on the first fallback and then shared by every later task. It is not volatile,
   * and it is created from the background thread.
   */
  private static Picasso picasso;

  private final ShareImageCallback callback;

  private volatile boolean keepLocal;

  private final String imageUrl;

  private String watermark;

  private Bitmap bitmap = null;
  private String imagePath = null;

  GetShareImageTask(String imageUrl, boolean keepLocal, ShareImageCallback callback, String watermark) {
    this.callback = callback;
    this.imageUrl = imageUrl;
    this.keepLocal = keepLocal;
    this.watermark = watermark;
  }

  /**
   * An empty watermark is passed on as null rather than as an empty string.
   */
  private String getWatermark() {
    return ContainerUtil.isNotEmpty(watermark) ? watermark : null;
  }

  @Override
  protected Void doInBackground(Void... params) {
    Context context = LiveApplication.getAppContext();
    try {
      // Picasso's get() loads synchronously, which is why this runs in doInBackground rather than
      // on the main thread.
      bitmap = Picasso.with(context).load(imageUrl)
          .transform(new MaxSizeTransformation(1300))
          .transform(new PicassoUtil.DrawingTransformation(getWatermark()))
          .config(Bitmap.Config.RGB_565)
          .get();
    } catch (Exception e) {
      // The fallback repeats the same transformations so the result looks the same whichever
      // loader succeeds.
      try {
        if (picasso == null) {
          picasso = new Picasso.Builder(context).downloader(new OkHttpDownloader()).build();
        }
        bitmap = picasso.load(imageUrl)
            .transform(new MaxSizeTransformation(1300))
            .transform(new PicassoUtil.DrawingTransformation(getWatermark()))
            .config(Bitmap.Config.RGB_565)
            .get();
      } catch (Exception e1) {
        LogHelper.error(TAG, "Get share image failed", e1);
        // Returns with bitmap still null, so onPostExecute reports onFailure.
        return null;
      }
    }

    try {
      File dir = FileUtil.getImageCacheDir();
      if (dir == null) {
        // The bitmap is already set, so the callback still gets onSuccess with a null path.
        return null;
      }

      // Clearing first leaves only the newest image in the directory. A failed clear is only
      // logged, and the save still goes ahead.
      if (!FileUtil.clearDirectory(dir)) {
        LogHelper.warn(TAG, "Failed to clear image cache directory, may leave garbage file");
      }
      File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
      FileUtil.saveBitmap(bitmap, imageFile);
      imagePath = imageFile.getAbsolutePath();
    } catch (Exception e1) {
      // A save error leaves imagePath null but keeps the bitmap, so this is still reported as a
      // success.
      LogHelper.error(TAG, "Get share image failed", e1);
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    // A cancelled task calls neither onSuccess nor onFailure.
    if (isCancelled()) {
      return;
    }
    if (callback != null) {
      if (bitmap != null || (imagePath != null && new File(imagePath).exists())) {
        callback.onSuccess(keepLocal, bitmap, imagePath);
      } else {
        callback.onFailure();
      }
    }
  }
}
