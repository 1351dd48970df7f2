// Stand-in for the SingSound speech SDK's LocalLog, which no registry serves: writes to the Android log.
package com.xs.utils;

import android.util.Log;

public class LocalLog {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
