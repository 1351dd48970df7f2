/*
 * Supplies shared lifecycle behaviour for the app's activities: fade transitions on finish, light
 * or dark status-bar icons set in onCreate, EventBus registration chosen by eventBusRegisterType,
 * and cleanup in onDestroy. Subclasses that want a different status bar or EventBus mode must set
 * the protected fields before super.onCreate runs, because onCreate reads them there. onDestroy
 * runs the queued tasks, unregisters from EventBus when needed and unsubscribes every subscription
 * added through addDisposable.
 */
package com.cyvofen.liveclass.activitys;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.eventbus.EventBusHelper;

import app.ui.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@SuppressLint("Registered")
public class AAReallBaseActivity extends AppCompatActivity {

    /**
     * Collects subscriptions from addDisposable; all of them are unsubscribed in onDestroy.
     */
    private final CompositeSubscription disposables = new CompositeSubscription();
    /**
     * NEVER skips registration. ALWAYS registers in onCreate and unregisters in onDestroy.
     * DURING_VISIBLE registers in onStart and unregisters in onStop.
     */
    protected EventBusHelper.ActivityRegisterType eventBusRegisterType = EventBusHelper.ActivityRegisterType.NEVER;

    /**
     * Subclass callbacks, such as those in ChangeUserProfileActivity, read this to skip UI work
     * once onDestroy has begun.
     */
    public boolean isDestroyed = false;

    private boolean attached = false;

    public PermissionDialog progressDialog;

    public enum StatusBarStatus {
        Light, Dark
    }

    protected StatusBarStatus statusBarStatus = StatusBarStatus.Light;

    /**
     * Each task runs once in onDestroy, in the order it was added, and the list is then emptied.
     */
    protected List<Runnable> pendingOnDestroyTasks = new ArrayList<>();

    public void addDisposable(Subscription subscription) {
        disposables.add(subscription);
    }

    public void addOnDestroyTask(Runnable task) {
        pendingOnDestroyTasks.add(task);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish(), so the fade replaces the default
        // close animation.
        applyFinishTransition();
    }

    public boolean isAttached() {
        return attached;
    }

    public void applyFinishTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out);
    }

    public void applyStartTransition() {
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDestroyed = false;

        // The light-status-bar flag exists only from API 23; Light sets it and Dark clears it, and
        // other visibility bits are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (statusBarStatus == StatusBarStatus.Light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }

        if (eventBusRegisterType == EventBusHelper.ActivityRegisterType.ALWAYS) {
            EventBusHelper.getEventBus().register(this);
        }


    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;

        for (Runnable task: pendingOnDestroyTasks) {
            task.run();
        }
        pendingOnDestroyTasks.clear();

        if (eventBusRegisterType == EventBusHelper.ActivityRegisterType.ALWAYS) {
            // The isRegistered check means unregister runs only on a registered object.
            if (EventBusHelper.getEventBus().isRegistered(this))
                EventBusHelper.getEventBus().unregister(this);
        }
        disposables.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 990 dismisses and drops the permission dialog kept in progressDialog.
        if(requestCode== 990) {
        	if(progressDialog!=null){
        		progressDialog.dismiss();
        		progressDialog=null;
        	}
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The marker is written only when outState is present, before the superclass saves its own
        // state.
        if (outState != null)
            outState.putBoolean("KEY_DESTROY_BY_SYSTEM", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (eventBusRegisterType == EventBusHelper.ActivityRegisterType.DURING_VISIBLE) {
            EventBusHelper.getEventBus().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (eventBusRegisterType == EventBusHelper.ActivityRegisterType.DURING_VISIBLE) {
            if (EventBusHelper.getEventBus().isRegistered(this))
                EventBusHelper.getEventBus().unregister(this);
        }
    }
}
