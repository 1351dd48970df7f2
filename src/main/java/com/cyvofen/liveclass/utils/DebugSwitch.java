package com.cyvofen.liveclass.utils;

import android.content.Context;

import com.cyvofen.liveclass.LiveApplication;

/**
 * Debug mode, switched on from DebugActivity and kept in SharedPreferences, so it survives
 * restarts. In debug mode the app talks to the alpha (test) services.
 */
public final class DebugSwitch {

    private static final String PREF_NAME = "debug_switch";
    private static final String KEY_DEBUG = "debug_enabled";

    /** Read once, then kept, since it is asked on many hot paths. */
    private static volatile Boolean enabled;

    private DebugSwitch() {
    }

    public static void enable() {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_DEBUG, true)
                .apply();
        // apply() writes in the background, but the cached value changes at once, so this process
        // sees debug mode immediately.
        enabled = true;
    }

    public static boolean isDebugEnabled() {
        // One volatile read decides; threads racing here at worst load the same preference twice.
        Boolean value = enabled;
        if (value == null) {
            Context context = LiveApplication.getAppContext();
            if (context == null) {
                // Without a context the answer is false and nothing is cached, so a later call
                // reads the preference.
                return false;
            }
            value = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_DEBUG, false);
            enabled = value;
        }
        return value;
    }

    /**
     * Alpha (test) servers and media are used exactly when debug mode is on.
     */
    public static boolean isAlphaEnabled() {
        return isDebugEnabled();
    }
}
