/*
 * Adds helpers to AsyncTask for running on the shared executor from ExecutorProvider instead of
 * the default one.
 */
package app.tasks;

import android.os.AsyncTask;

import com.cyvofen.liveclass.utils.ExecutorProvider;

public abstract class PooledAsyncTask<Param, Progress, Result>
        extends AsyncTask<Param, Progress, Result> {
    @SafeVarargs
    public final AsyncTask<Param, Progress, Result> executeOnPool(Param... params) {
        return executeOnExecutor(ExecutorProvider.getInstance().getExecutor(), params);
    }

    /**
     * Returns false while the task is still pending and after it has finished.
     */
    public boolean isRunning() {
        return getStatus() == Status.RUNNING;
    }
}
