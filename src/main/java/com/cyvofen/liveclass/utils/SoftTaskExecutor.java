/*
 * Runs posted tasks one at a time on a single background HandlerThread. The holder class creates
 * that thread once per process, on the first getInstance. post wraps each task with
 * ExecutorProvider.wrap, and postDelayed queues a task to run after the given delay in
 * milliseconds.
 */
package com.cyvofen.liveclass.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class SoftTaskExecutor {
    public static SoftTaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final Handler handler;

    public void post(Runnable task) {
        handler.post(ExecutorProvider.wrap(task));
    }

    public void postDelayed(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }

    private SoftTaskExecutor() {
        HandlerThread backgroundThread =
                new HandlerThread("SoftTaskSingleThreadExecutor", 1);
        backgroundThread.start();
        handler = new Handler(backgroundThread.getLooper());
    }

    private static class InstanceHolder {
        static final SoftTaskExecutor INSTANCE = new SoftTaskExecutor();
    }
}
