/*
 * Wires a PrivacyUpdateActivity's views and click handlers when it is built with the activity and
 * its root view, and undoes that wiring in unbind. The constructor writes three view fields
 * straight into the activity. It keeps the two clickable views in its own fields so unbind can
 * detach their listeners after the activity's fields are cleared. unbind may run only once.
 */
package com.cyvofen.liveclass.activitys;

import com.cyvofen.liveclass.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyUpdateActivity_ViewBinding implements Unbinder {

	private PrivacyUpdateActivity target;

	private View detainView;
	private View agreeView;

	/**
	 * Each lookup throws if its id is absent from source or, for the typed lookups, if the view
	 * has the wrong class, so construction fails at once rather than leaving a null field in the
	 * activity.
	 */
	public PrivacyUpdateActivity_ViewBinding(PrivacyUpdateActivity target, View source) {
		this.target = target;

		target.AgreementAndTerm = Utils.findRequiredViewAsType(source, R.id.agreement_and_term, "field 'AgreementAndTerm'", TextView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.new_webview, "field 'webView'", WebView.class);
		target.title = Utils.findRequiredView(source, R.id.title_bar, "field 'title'");
		View view;
		view = Utils.findRequiredView(source, R.id.button_exit, "method 'detainUser'");
		detainView = view;
		// The debouncing listener drops rapid repeat taps and forwards an accepted tap to the
		// activity's handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.detainUser();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_agree, "method 'agreePrivacyUpdate'");
		agreeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.agreePrivacyUpdate();
			}
		});
	}

	@Override
	public void unbind() {
		PrivacyUpdateActivity target = this.target;
		// Clearing target first makes a second unbind throw instead of touching the already nulled
		// fields and listeners again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.AgreementAndTerm = null;
		target.webView = null;
		target.title = null;

		detainView.setOnClickListener(null);
		detainView = null;
		agreeView.setOnClickListener(null);
		agreeView = null;
	}
}
