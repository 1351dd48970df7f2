/*
 * Abstract activity base that satisfies LoginHost by returning itself as the Context; subclasses
 * supply onTaskFinished.
 */
package app.ui.dialog;

import android.content.Context;

import com.cyvofen.liveclass.activitys.AAReallBaseActivity;

public abstract class BaseProfileActivity extends AAReallBaseActivity implements LoginHost {

    @Override
    public Context getContext() {
        return this;
    }

}
