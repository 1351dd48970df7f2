/*
 * Shows a web page in a WebView whose address comes from the launching intent, and finishes at
 * once if no address is given. onCreate reads the address, sets a preference flag, configures the
 * WebView and logs an entry event. The WebView clients drive the progress bar and switch between
 * the page and the broken-network view, and the refresh button reloads the page. Page JavaScript
 * calls back through NativeBridge to close the screen or fetch a token. Every tracked event
 * carries newUser, which is true when no last category exists.
 */
package com.cyvofen.liveclass.user_analyze;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.lesson.LiveClassState;
import app.norvavik.CategoryInfo;

import app.prefs.CommonPrefUtil;

import app.web.WebViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAnalyzeActivity extends AAReallBaseActivity {

    private static final String TAG = "UserAnalyzeActivity";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.network_broken_view)
    ViewGroup networkBrokenContainer;

    /**
     * Address to load, read in onCreate and then rewritten to the http or https scheme in
     * initWebView; refresh reloads this rewritten value.
     */
    private String url;

    /**
     * True when no last category was found; it is set in onCreate after initWebView and sent with
     * every tracked event.
     */
    private boolean newUser;



    /**
     * Must run after url is set and non-empty, because it calls replaceFirst on it.
     */
    private void initWebView(){
        //是否使用安全协议
        if (CommonPrefUtil.isUseSafeLink()) {
            this.url = this.url.replaceFirst("http://", "https://");
        } else {
            this.url = this.url.replaceFirst("https://", "http://");
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            private void updateProgress(int progress) {
                // At 100 or above the bar is hidden; below that only its value changes, so a
                // hidden bar stays hidden until refresh shows it again.
                if (progress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                runOnUiThread(() -> updateProgress(newProgress));

                super.onProgressChanged(view, newProgress);
            }
        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After a main-frame error the broken-network view is visible, so a later finish
                // event does not bring the page back over it.
                if (networkBrokenContainer.getVisibility() == View.GONE) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
	            LogHelper.error(TAG, error.toString());
                // Errors on sub-resources such as images or scripts are only logged; only a
                // main-frame failure replaces the page with the broken-network view.
                if (!request.isForMainFrame()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                networkBrokenContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true for every navigation, so the WebView never handles one itself.
                // Links on the same host as url are loaded here; links to any other host are
                // dropped, and so is every link when url has no host.
                String host = Uri.parse(UserAnalyzeActivity.this.url).getHost();
                if (host != null && host.equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                }
                return true;
            }
        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        WebViewHelper.configureWebView(webView, this);

        // Exposes NativeBridge to page scripts under the name "ReallNativeJSObj".
        webView.addJavascriptInterface(new NativeBridge(), "ReallNativeJSObj");

        webView.loadUrl(this.url);
    }

    /**
     * Logs eventId with an isNewUser property of "true" or "false".
     */
    private void trackEvent(String eventId) {
        Map<String, String> properties = new HashMap<>();
        properties.put("isNewUser", String.valueOf(newUser));
        StatisticsUtil.getInstance().recordEventWithMap(this, eventId, properties);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_analysis);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("key_url");

        // The return here matters: without it, initWebView would call replaceFirst on a null url.
        if (ContainerUtil.isEmpty(url)) {
            LogHelper.error(TAG, "Empty load url, finish directly");
            finish();
            return;
        }

        CommonPrefUtil.setUserAnalysis(true);

        initWebView();

        final CategoryInfo lastCategory = LiveClassState.getInstance().getLastCategory();

        // newUser is set after initWebView but still before the first event, so "enter_upc"
        // carries the right value.
        newUser = (lastCategory == null);

        trackEvent("enter_upc");
    }


    @OnClick(R.id.skip_button)
    void onSkipClick() {
        trackEvent("skip_upc");
        finish();
    }

    /**
     * Hides the error view and shows the bar at 1; the page itself reappears through
     * onPageFinished once the container is gone.
     */
    @OnClick(R.id.refresh_button)
    void onRefreshClick() {
        webView.loadUrl(url);
        networkBrokenContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(1);
    }

    /**
     * These methods run when page JavaScript calls them, on a WebView background thread rather
     * than the UI thread.
     */
    class NativeBridge {
        @JavascriptInterface
        public void reallFinish(String text) {
            LogHelper.info(TAG, "Finish from javascript");
            trackEvent("finish_upc");
            finish();
        }

        @JavascriptInterface
        public String reallGetInitDataObj(String text) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", RequestParam.getUserToken());

                return jsonObject.toString();
            } catch (JSONException e) {
                LogHelper.info(TAG, "Error creating init data object", e);
            }

            return "";
        }
    }
}
