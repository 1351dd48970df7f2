package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.cyvofen.liveclass.LiveApplication;

/**
 * Facts about the running build.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDebug() {
        Context context = LiveApplication.getAppContext();
        // Before the application context exists this reports false, so debug-only paths stay off
        // during early start-up.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
