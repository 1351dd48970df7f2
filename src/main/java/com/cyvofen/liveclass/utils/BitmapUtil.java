package com.cyvofen.liveclass.utils;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.cyvofen.liveclass.LiveApplication;

import java.io.File;

/**
 * Bitmap helpers for saving pictures the user keeps and for showing bitmaps without a first-draw
 * stall.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Saves the bitmap as a JPEG at path and lets the media scanner add it to the gallery; false
     * when it could not be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (!FileUtil.saveBitmap(bitmap, new File(path))) {
            return false;
        }
        // The scan runs asynchronously with no callback, so true means only that the file was
        // written, not that the gallery already shows it.
        MediaScannerConnection.scanFile(LiveApplication.getAppContext(), new String[] {path}, null, null);
        return true;
    }

    /**
     * Uploads the bitmap for drawing ahead of time, so showing it right after does not stutter.
     */
    public static void prepare(Bitmap bitmap) {
        // Null and recycled bitmaps are skipped silently.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.prepareToDraw();
        }
    }
}
