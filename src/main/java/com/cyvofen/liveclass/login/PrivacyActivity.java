package com.cyvofen.liveclass.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;

/**
 * Shows one legal page, the user agreement or the privacy policy, in a web view: the intent's
 * key_url is the page and key_title the title above it. The back button and system back close it.
 */
public class PrivacyActivity extends AAReallBaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("key_title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // Set in onCreate before anything else can use it; onDestroy relies on this.
        webView = findViewById(R.id.web_view);
        // Links inside the page open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("key_url");
        // Without a URL the page stays blank, but the screen still opens and closes normally.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity finishes its own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
