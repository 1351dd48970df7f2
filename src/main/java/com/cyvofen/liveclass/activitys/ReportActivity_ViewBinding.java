/*
 * Binds ReportActivity's back image and web view and routes taps on the image to back(). unbind
 * reverses both and may be called only once.
 */
package com.cyvofen.liveclass.activitys;

import com.cyvofen.liveclass.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.common.customviews.ObservableWebView;

public class ReportActivity_ViewBinding implements Unbinder {

	private ReportActivity target;

	private View backView;

	public ReportActivity_ViewBinding(ReportActivity target, View source) {
		this.target = target;

		View view;
		// One lookup serves both the field and the click handler, so a missing view fails for both
		// together; castView then checks that the same view is an ImageView.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'imageView' and method 'back'");
		target.imageView = Utils.castView(view, R.id.img_back, "field 'imageView'", ImageView.class);

		// backView keeps the same view as target.imageView so unbind can still remove the listener
		// after the activity's field is nulled.
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		target.webView = Utils.findRequiredViewAsType(source, R.id.new_webview, "field 'webView'", ObservableWebView.class);
	}

	@Override
	public void unbind() {
		ReportActivity target = this.target;
		// Nulling target before the cleanup makes any later unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
		target.webView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
