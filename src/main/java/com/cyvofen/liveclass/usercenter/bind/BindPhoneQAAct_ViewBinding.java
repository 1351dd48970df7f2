/*
 * Connects BindPhoneQAAct's title field and back click to a source view, and clears them in
 * unbind. The constructor throws if either view is missing. unbind may run only once: a second
 * call throws IllegalStateException because target is already null.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class BindPhoneQAAct_ViewBinding implements Unbinder {

    private BindPhoneQAAct target;

    private View backView;

    public BindPhoneQAAct_ViewBinding(final BindPhoneQAAct target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
        View view = Utils.findRequiredView(source, com.cyvofen.liveclass.R.id.left_back, "method 'back'");
        backView = view;
        // The debounced listener forwards clicks to target.back(), which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneQAAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
