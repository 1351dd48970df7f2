package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyvofen.liveclass.LiveApplication;

/**
 * The installed app's version, read from the package manager.
 */
public final class AppVersionUtil {

    private AppVersionUtil() {
    }

    /**
     * Null when the package manager cannot find this app's own package; the public getters turn
     * that into "" or 0.
     */
    private static PackageInfo packageInfo() {
        Context context = LiveApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.error("AppVersionUtil", "Own package not found", e);
            return null;
        }
    }

    /** Version name, e.g. "2.5.9"; "" when unknown. */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version the app reports to its servers: the version name. */
    public static String getCurrentVersion() {
        return getVersionName();
    }

    @SuppressWarnings("deprecation")
    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        // The deprecated int versionCode widens to long, so the result never exceeds
        // Integer.MAX_VALUE.
        return info == null ? 0 : info.versionCode;
    }
}
