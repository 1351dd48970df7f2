/*
 * Assigns the activity's webView and progressBar from views looked up by id in the given root
 * view. unbind nulls both fields, and a second unbind throws IllegalStateException.
 */
package com.cyvofen.liveclass.freecontent;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class SmallTalkActivity_ViewBinding implements Unbinder {
    private SmallTalkActivity target;

    public SmallTalkActivity_ViewBinding(SmallTalkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong view type, so the
        // layout must provide both views.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is copied before clearing so that the fields can still be nulled after
        // this.target becomes null.
        SmallTalkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
