/*
 * Shows the crossword web game in a WebView. onCreate binds views, installs a progress client, an
 * in-place navigation client and the ReallNativeJSObj bridge, then loads the URL cached under
 * word_puzzle. Page script can close the screen, write logs and queue statistics, which the base
 * class flushes on stop. onStart stores the game URL in preferences, and onStop reports the stay
 * time that the base class computed.
 */
package com.cyvofen.liveclass.freecontent;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.lesson.LiveClassState;

import app.prefs.CommonPrefUtil;

import app.web.WebViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.WebViewUtil;

import java.util.HashMap;
import java.util.Map;

public class CrossWordActivity extends BaseFreeContentActivity {
    private final static String TAG = "CrossWordActivity";
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Page script calls these methods on a WebView background thread, not the UI thread.
     * reallPlaygroundStatistic appends to the base-class list that onStop drains.
     */
    private class CrossWordJsInterface {
        @JavascriptInterface
        public void reallClose(String jsonData) {
            CrossWordActivity.this.finish();
        }

        @JavascriptInterface
        public void commonLogInsert(String jsonData) {
            LogHelper.info(TAG, "Html5_log %s", jsonData);
        }

        @JavascriptInterface
        public void reallPlaygroundStatistic(String statisticData) {
            LogHelper.error("GameTest", statisticData);
            pendingStatistics.add(statisticData);
        }
    }

    private void initWebView() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                // The progress bar is touched only on the UI thread. At 100 the bar is hidden, and
                // nothing in this class shows it again.
                runOnUiThread(() -> {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setProgress(newProgress);
                    }
                });

                super.onProgressChanged(view, newProgress);
            }
        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView. Returning true tells the WebView that the
                // load was handled here.
                view.loadUrl(url);
                return true;
            }
        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebViewHelper.configureWebView(webView, this);

        // Page script must use this exact name, as in ReallNativeJSObj.reallClose(...).
        webView.addJavascriptInterface(new CrossWordJsInterface(), "ReallNativeJSObj");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_webview);
        // Binding has to come before initWebView, which uses webView and progressBar.
        ButterKnife.bind(this);

        initWebView();

        String word_puzzle_url = LiveClassState.getInstance().getCacheValue("word_puzzle");
        webView.loadUrl(word_puzzle_url);

        LogHelper.info(TAG, "UserAgent Info: %s", WebViewUtil.getUserAgent(webView));
        LogHelper.info(TAG, "Webview version: %s, url is %s", WebViewUtil.getWebViewVersion(), word_puzzle_url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one. onResume undoes it.
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The stored map is merged so that entries for other games, such as situational_dialog,
        // are kept. A missing map starts out empty.
        Map<String, String> urlMap = CommonPrefUtil.getGameUrl();
        if (urlMap == null) {
            urlMap = new HashMap<>();
        }
        urlMap.put("word_puzzle", LiveClassState.getInstance().getCacheValue("word_puzzle"));
        CommonPrefUtil.setGameUrl(urlMap);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // super.onStop() has already turned stayStartTime into elapsed milliseconds. The int cast
        // holds up to about 24.8 days of milliseconds.
        StatisticsUtil.getInstance().recordEventWithCount(this, "stay_in_crossword", null,(int)stayStartTime);
    }
}
