/*
 * Provides a lazily created singleton wrapping one Handler bound to the main Looper, so any thread
 * can post Runnables to run on the main thread. The holder class delays creation until the first
 * getInstance call, and Java class initialisation makes that creation thread-safe.
 */
package com.cyvofen.liveclass.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static class InstanceHolder {
        private static final MainThreadHandler INSTANCE = new MainThreadHandler();
    }

    public static MainThreadHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final Handler handler;

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    private MainThreadHandler() {
        handler = new Handler(Looper.getMainLooper());
    }
}
