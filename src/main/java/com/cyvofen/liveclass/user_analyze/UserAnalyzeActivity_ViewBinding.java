/*
 * Binds UserAnalyzeActivity's views and click handlers to a root view, and undoes that in unbind.
 * The constructor fills the three view fields and wires the skip and refresh buttons to
 * onSkipClick and onRefreshClick through debounced listeners. unbind clears the fields and the
 * listeners, and works only once.
 */
package com.cyvofen.liveclass.user_analyze;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class UserAnalyzeActivity_ViewBinding implements Unbinder {

    private UserAnalyzeActivity target;

    private View skipView;

    private View refreshView;

    /**
     * Each lookup throws if the id is missing from view; the typed lookups also throw if the view
     * has the wrong class.
     */
    public UserAnalyzeActivity_ViewBinding(final UserAnalyzeActivity target, View view) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
        target.networkBrokenContainer = Utils.findRequiredViewAsType(view, R.id.network_broken_view, "field 'networkBrokenContainer'", ViewGroup.class);
        View view1 = Utils.findRequiredView(view, R.id.skip_button, "method 'onSkipClick'");
        skipView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipClick();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.refresh_button, "method 'onRefreshClick'");
        refreshView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserAnalyzeActivity target = this.target;
        // target is nulled first, so a second call hits this check and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webView = null;
        target.networkBrokenContainer = null;

        // Removing the listeners drops their references to target.
        skipView.setOnClickListener(null);
        skipView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
