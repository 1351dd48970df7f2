package app.ui.dialog;

import android.content.Context;

public interface LoginHost {
    Context getContext();

    void onTaskFinished();
}
