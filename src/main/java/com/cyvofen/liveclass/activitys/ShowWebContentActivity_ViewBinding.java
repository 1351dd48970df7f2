/*
 * Binds the web view and progress bar into a ShowWebContentActivity, throwing if either id is
 * missing or has the wrong class. unbind nulls both fields and throws if it is called twice. No
 * click handlers are set, so no views are kept in the binding itself.
 */
package com.cyvofen.liveclass.activitys;

import com.cyvofen.liveclass.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowWebContentActivity_ViewBinding implements Unbinder {

	private ShowWebContentActivity target;

	public ShowWebContentActivity_ViewBinding(ShowWebContentActivity target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		ShowWebContentActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.progressBar = null;
	}
}
