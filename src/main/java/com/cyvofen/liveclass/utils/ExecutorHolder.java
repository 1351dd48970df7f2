package com.cyvofen.liveclass.utils;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Owns the app's shared thread pools: a pool that grows with demand for ordinary background work
 * and a single low-priority thread that runs background jobs one after another.
 */
public final class ExecutorHolder {

    private final ExecutorService executor;
    private final ExecutorService backgroundExecutor;

    private ExecutorHolder() {
        // A cached pool has no upper bound: a task that finds no idle thread gets a new one, and
        // idle threads end after 60 seconds.
        executor = Executors.newCachedThreadPool(new NamedThreadFactory("shared", Process.THREAD_PRIORITY_DEFAULT));
        // One thread, so background jobs never overlap.
        backgroundExecutor = Executors.newSingleThreadExecutor(
                new NamedThreadFactory("background", Process.THREAD_PRIORITY_BACKGROUND));
    }

    public static ExecutorHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The pools are created on the first getInstance call; class initialization guarantees that
     * happens once across threads.
     */
    private static class InstanceHolder {
        private static final ExecutorHolder INSTANCE = new ExecutorHolder();
    }

    /** The shared pool. */
    public ExecutorService getExecutor() {
        return executor;
    }

    /** The shared pool, for callers that keep it as an ExecutorService. */
    public ExecutorService getExecutorService() {
        return executor;
    }

    /** The single low-priority thread; its jobs run in submit order. */
    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final int priority;
        /**
         * Numbers threads per pool, e.g. "shared-1", "shared-2".
         */
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(() -> {
                // Set inside the new thread because Process.setThreadPriority applies to the
                // calling thread, using Android's priority levels rather than Java's.
                Process.setThreadPriority(priority);
                r.run();
            }, name + "-" + count.incrementAndGet());
        }
    }
}
