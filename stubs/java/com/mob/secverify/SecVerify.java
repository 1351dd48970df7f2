// Stand-in for MobTech SecVerify, which no registry serves: one-tap login through the carriers can't be had, so every verify and preVerify reports it unavailable through the callback's onFailure (on the main looper) and the app's fallback runs.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

public class SecVerify {
    private static final String UNAVAILABLE = "One-tap verification is not available";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static volatile UiSettings uiSettings;

    public static void preVerify(final PreVerifyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(UNAVAILABLE));
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(UNAVAILABLE));
            }
        });
    }

    /** Kept, though the one-tap page it styles never shows. */
    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }
}
