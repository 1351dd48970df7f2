/*
 * Looks up the activity's web view and page-loading progress bar in the given root view and
 * assigns them to its fields, failing if either view is missing or has the wrong type. unbind
 * nulls both fields again.
 */
package com.cyvofen.liveclass.html5homework;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.page_loading_progress_bar, "field 'pageLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pageLoadingProgressBar = null;
  }
}
