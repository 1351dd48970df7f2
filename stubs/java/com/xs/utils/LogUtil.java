// Stand-in for the SingSound speech SDK's LogUtil, which no registry serves: writes to the Android log.
package com.xs.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
