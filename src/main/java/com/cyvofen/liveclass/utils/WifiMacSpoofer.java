package com.cyvofen.liveclass.utils;

import android.content.Context;

/**
 * On while the legal agreement is shown and not yet accepted. While on, the app reports no device
 * identifier (CommonUtil.getDeviceId gives ""), so nothing identifying is read before consent.
 */
public final class WifiMacSpoofer {

    /**
     * Volatile so that a flip on one thread is seen at once by readers on other threads.
     */
    private static volatile boolean enabled;

    private WifiMacSpoofer() {
    }

    public static void enable(Context context) {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
