/*
 * Wires a title bar inside a container: binds the back button, title and divider, sets the title,
 * and routes back taps either to a supplied listener or, without one, to finishing the activity.
 */
package com.cyvofen.liveclass.common.customviews;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;

import java.lang.ref.WeakReference;

public class TopBar {

    /**
     * Weak, so the bar does not keep the activity reachable; if it has been collected, a back tap
     * does nothing.
     */
    private WeakReference<Activity> activityRef;

    @BindView(R.id.back) ImageView back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.divider) View divider;

    private View.OnClickListener backClickListener;

    public TopBar(Activity activity, View container, String text) {
        activityRef = new WeakReference<>(activity);
        // Binding must come first, because title is null until ButterKnife.bind fills it.
        ButterKnife.bind(this, container);
        title.setText(text);
    }

    public TopBar(Activity activity, View container, int text) {
        activityRef = new WeakReference<>(activity);
        ButterKnife.bind(this, container);
        // The int overload of TextView.setText treats the value as a string resource id.
        title.setText(text);
    }

    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @OnClick(R.id.back) void onBackClick(View v) {
        if (this.backClickListener != null) {
            this.backClickListener.onClick(v);
        } else {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

}
