/*
 * Activity that loads one fixed web page into a configured web view, with a back image that closes
 * it.
 */
package com.cyvofen.liveclass.activitys;

import android.os.Bundle;
import android.widget.ImageView;

import app.web.WebViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.common.customviews.ObservableWebView;
import com.cyvofen.liveclass.R;

public class ReportActivity extends AAReallBaseActivity {

	@BindView(R.id.back)
	ImageView imageView;

	@BindView(R.id.webView)
	ObservableWebView webView;

	/**
	 * Closes the activity directly and does not walk back through the web view's history.
	 */
	@OnClick(R.id.back)
	void back() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_report);
		// Binding must follow setContentView so the ids resolve, and must come before
		// configureWebView, which receives the bound webView.
		ButterKnife.bind(this);
		WebViewHelper.configureWebView(webView, this);
		webView.loadUrl("https://reading.cyvofen.com/h5/article1/?id=302&type=normal&pc=1");
	}

}
