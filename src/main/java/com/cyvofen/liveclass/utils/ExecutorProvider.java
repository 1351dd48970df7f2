package com.cyvofen.liveclass.utils;

import java.util.concurrent.ExecutorService;

/**
 * Hands out the shared executors of ExecutorHolder, and wraps tasks for threads that must not die
 * from a task's exception.
 */
public final class ExecutorProvider {

    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private ExecutorProvider() {
    }

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    /** The shared pool. */
    public ExecutorService getExecutor() {
        return ExecutorHolder.getInstance().getExecutor();
    }

    /** File and network clean-up work, run one job at a time at low priority. */
    public ExecutorService getIoExecutor() {
        return ExecutorHolder.getInstance().getBackgroundExecutor();
    }

    /**
     * A task that logs anything task throws instead of passing it on, so the running thread
     * survives.
     */
    public static Runnable wrap(final Runnable task) {
        // Only RuntimeException is caught; an Error still propagates and ends the running thread.
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                // task fills the %s, and e, as the last argument, adds its stack trace to the log
                // line.
                LogHelper.error("ExecutorProvider", "Task %s failed", task, e);
            }
        };
    }
}
