package com.cyvofen.liveclass.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.cyvofen.liveclass.LiveApplication;

/**
 * Reads resources through the application context, so callers need no Context of their own.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    private static Resources resources() {
        // Resources come from the application context, so a screen's own theme or configuration
        // overrides do not apply.
        return LiveApplication.getAppContext().getResources();
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat chooses the theme-aware call on newer API levels and the older call below
        // them.
        return ContextCompat.getColor(LiveApplication.getAppContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(LiveApplication.getAppContext(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return resources().getDimensionPixelOffset(resId);
    }
}
