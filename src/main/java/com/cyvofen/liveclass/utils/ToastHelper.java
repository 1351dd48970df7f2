package com.cyvofen.liveclass.utils;

import android.content.Context;

/**
 * The progress dialog shown while a task runs, as UiUtils keeps it per screen.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showProgress(Context context, String message) {
        // Dialogs are kept per context, so pass the screen that should show the dialog.
        UiUtils.showProgress(context, message);
    }

    public static void removeAndDismissDialog(Context context) {
        UiUtils.removeAndDismissDialog(context);
    }
}
