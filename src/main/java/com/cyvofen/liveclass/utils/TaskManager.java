package com.cyvofen.liveclass.utils;

import java.util.concurrent.ExecutorService;

/**
 * Runs small fire-and-forget tasks on the shared pool.
 */
public final class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        // The same pool that ExecutorProvider.getExecutor returns, so these tasks share its
        // threads.
        return ExecutorHolder.getInstance().getExecutor();
    }
}
