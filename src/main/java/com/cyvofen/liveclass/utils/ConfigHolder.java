package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cyvofen.liveclass.LiveApplication;

/**
 * The SDK app ids, read once from the application's meta-data in AndroidManifest.xml
 * ({@code <meta-data android:name="IFLYTEK_APP_ID" android:value="..."/>} and "WECHAT_APP_ID").
 * A missing entry reads as "".
 */
public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    /**
     * Null until the first successful lookup; only touched inside the synchronized read.
     */
    private Bundle metaData;

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    /** App id for the iFlytek speech SDK. */
    public String getSpeechAppId() {
        return read("IFLYTEK_APP_ID");
    }

    /** The app's id on the WeChat open platform. */
    public String getWeChatAppId() {
        return read("WECHAT_APP_ID");
    }

    /**
     * Synchronized so threads reading at the same time trigger one lookup and share the Bundle.
     */
    private synchronized String read(String key) {
        if (metaData == null) {
            Context context = LiveApplication.getAppContext();
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // An app without meta-data gets an empty Bundle, so later reads skip the lookup
                // and return "" with a warning.
                metaData = info.metaData != null ? info.metaData : new Bundle();
            } catch (PackageManager.NameNotFoundException e) {
                LogHelper.error("ConfigHolder", "Own package not found", e);
                // metaData stays null here, so the next read tries the lookup again.
                return "";
            }
        }
        Object value = metaData.get(key);
        if (value == null) {
            LogHelper.warn("ConfigHolder", "No meta-data %s in the manifest", key);
            return "";
        }
        // The manifest stores an all-digit android:value as a number, so String.valueOf turns it
        // back into its decimal text.
        return String.valueOf(value);
    }
}
