/*
 * Logs out in the background while the host shows a progress indicator, then removes the indicator
 * and tells the host the task finished. The host is held weakly, so if it is gone the UI steps are
 * skipped while logout still runs.
 */
package app.ui.dialog;

import app.tasks.PooledAsyncTask;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.LoginUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ToastHelper;

import java.lang.ref.WeakReference;

public class LoginTask extends PooledAsyncTask<Void, Void, Void> {
    /**
     * Held weakly so the pending task does not keep the host alive.
     */
    private final WeakReference<LoginHost> hostRef;

    public LoginTask(LoginHost host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
        LoginUtil.logout();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // If the host has been collected, neither the progress removal nor onTaskFinished runs.
        if (hostRef.get() != null) {
            ToastHelper.removeAndDismissDialog(hostRef.get().getContext());
            hostRef.get().onTaskFinished();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (hostRef.get() != null) {
            ToastHelper.showProgress(hostRef.get().getContext(), ResourceUtil.getString(R.string.loading_task));
        }
    }
}
