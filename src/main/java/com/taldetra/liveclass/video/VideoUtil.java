/*
 * Wraps a native video library. The class's static block loads two native libraries and calls
 * native_init once, and each constructor calls native_setup for its own instance. After
 * setDataSource, getFrameAtTime asks native code for the encoded bytes of a frame and decodes them
 * into a Bitmap. startRecord and release call straight into native code.
 */
package com.taldetra.liveclass.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class VideoUtil {

    public static final int OPTION_PREVIOUS_SYNC = 0;
    public static final int OPTION_NEXT_SYNC = 1;
    public static final int OPTION_CLOSEST_SYNC = 2;
    public static final int OPTION_CLOSEST = 3;

    static {
        System.loadLibrary("videoutils");
        System.loadLibrary("ijkffmpeg");

        native_init();
    }
    // For JNI
    private long nativeStateAddr;

    public VideoUtil() {
        init();
    }

    private void init() {
        native_setup();
    }

    public int setDataSource(String url) {
        return _setDataSource(url);
    }

    public Bitmap getFrameAtTime(long timeUs) {
        // Defaults to OPTION_CLOSEST_SYNC.
        return getFrameAtTime(timeUs, OPTION_CLOSEST_SYNC);
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        // Accepts only the four OPTION constants, values 0 to 3, and rejects anything else before
        // calling native code.
        if (option > OPTION_CLOSEST || option < OPTION_PREVIOUS_SYNC) {
            throw new IllegalArgumentException("Unsupported option " + option);
        }
        byte[] bitmapBytes = _getFrameAtTime(timeUs, option);
        Bitmap bitmap = null;
        if (bitmapBytes != null) {
            // decodeByteArray returns null if the bytes are not a decodable image, so callers can
            // get null even when native code returned data.
            bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        }
        return bitmap;
    }

    public boolean stopRecord() {
        return false;
    }

    public boolean startRecord(long startTimeUs, String savePath) {
        return _startRecord(startTimeUs, savePath);
    }

    private native int _setDataSource(String url);

    private native byte[] _getFrameAtTime(long timeUs, int option);

    private native boolean _startRecord(long startTimeUs, String savePath);

    private native boolean _stopRecord();

    public native void release();

    private static native void native_init();

    private native void native_setup();
}
