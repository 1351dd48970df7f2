/*
 * Connects DebugActivity's layout to its annotated field and click methods. The constructor
 * injects the safe-link switch and wires four views to the matching click methods. It keeps each
 * view so unbind can detach its listener. Each listener is a DebouncingOnClickListener that
 * forwards a click to the target through doClick. unbind works once; a second call throws because
 * target is already null.
 */
package com.cyvofen.liveclass.aaaadebug;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class DebugActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings were already released.
     */
    private DebugActivity target;

    private View gobackView;

    private View uploadLogsView;

    private View uploadPklogView;

    private View uploadIflytecklogView;

    public DebugActivity_ViewBinding(final DebugActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired variants throw if the id is missing from source; the string names the
        // field or method in that error.
        target.useSafeLink = Utils.findRequiredViewAsType(source, R.id.activity_debug_use_safe_link_switch, "field 'useSafeLink'", Switch.class);
        view = Utils.findRequiredView(source, R.id.activity_debug_gobackIV, "method 'clickOnID_activity_debug_gobackIV'");
        gobackView = view;
        // Each of the four views gets its own listener that calls exactly one click method on
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnID_activity_debug_gobackIV();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_debug_upload_logsBTN, "method 'clickOnID_activity_debug_upload_logsBTN'");
        uploadLogsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnID_activity_debug_upload_logsBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_debug_upload_pklogBTN, "method 'clickOnID_activity_debug_upload_pklogBTN'");
        uploadPklogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnID_activity_debug_upload_pklogBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_debug_upload_iflytecklogBTN, "method 'clickOnID_activity_debug_upload_iflytecklogBTN'");
        uploadIflytecklogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnID_activity_debug_upload_iflytecklogBTN();
            }
        });
    }

    @Override
    public void unbind() {
        DebugActivity target = this.target;
        // Copying target to a local lets the field be nulled before the views are released, and a
        // repeated unbind fails here before anything else changes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.useSafeLink = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that reference target.
        gobackView.setOnClickListener(null);
        gobackView = null;
        uploadLogsView.setOnClickListener(null);
        uploadLogsView = null;
        uploadPklogView.setOnClickListener(null);
        uploadPklogView = null;
        uploadIflytecklogView.setOnClickListener(null);
        uploadIflytecklogView = null;
    }
}
