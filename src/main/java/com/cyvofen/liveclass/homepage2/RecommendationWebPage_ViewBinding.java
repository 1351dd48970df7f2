/*
 * Links a RecommendationWebPage's progress bar and web view fields to views looked up by id under
 * a root view, and clears those fields again on unbind, which may be called only once.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class RecommendationWebPage_ViewBinding implements Unbinder {

    private RecommendationWebPage page;

    public RecommendationWebPage_ViewBinding(RecommendationWebPage page, View view) {
        this.page = page;
        // Each lookup fails with an exception if the id is absent or the view has another type.
        page.progressBar = Utils.findRequiredViewAsType(view, R.id.recommendation_web_progressBar, "field 'progressBar'", ProgressBar.class);
        page.webView = Utils.findRequiredViewAsType(view, R.id.recommendation_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        RecommendationWebPage activity = this.page;
        // The first unbind nulls page, so a second call throws here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.page = null;
        activity.progressBar = null;
        activity.webView = null;
    }
}
