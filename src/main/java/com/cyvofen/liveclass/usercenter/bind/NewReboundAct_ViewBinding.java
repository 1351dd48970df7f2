/*
 * Binds NewReboundAct's two text fields and its rebind and back clicks to a source view, and
 * clears them in unbind. Each lookup throws if the id is missing, and each click goes through a
 * debounced listener to reBind or back. unbind works only once: it nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class NewReboundAct_ViewBinding implements Unbinder {

    private NewReboundAct target;

    private View reBindView;

    private View backView;

    public NewReboundAct_ViewBinding(final NewReboundAct target, View source) {
        this.target = target;

        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.changePhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.re_bind_layout, "method 'reBind'");
        reBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reBind();
            }
        });
        // The same local is reused for the second view; backView keeps its own reference so that
        // unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.left_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        NewReboundAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumber = null;
        target.changePhone = null;

        // Clearing the listeners drops the anonymous listeners' hold on target.
        reBindView.setOnClickListener(null);
        reBindView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
