package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities from any context, e.g. from list items that only hold the application
 * context.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    /**
     * Delegates to CommonUtil.startActivity, so a null context or intent is only logged, never
     * thrown.
     */
    public static void start(Context context, Intent intent) {
        CommonUtil.startActivity(context, intent);
    }
}
