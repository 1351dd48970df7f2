/*
 * Shows a lesson's introduction page in a WebView, either for a regular class (category and class
 * models plus a URL) or for a mini class when a live session is active. onCreate picks the source
 * from LiveClassState and restores data from the intent or saved state, finishing if the data is
 * incomplete. It then rewrites the URL scheme to match the preference, installs the WebView client
 * and JavaScript bridge, and loads the page. The client records the current page host, which the
 * bridge checks before handing out the user token. Time between onStart and onStop is reported as
 * preview study time, and the watch-video button hands the same models to the recorded-video
 * screen.
 */
package com.cyvofen.liveclass.activitys;

import app.norvavik.CategoryInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.lesson.LiveClassState;

import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;

import app.web.WebViewHelper;

import urlparams.AspectRatioDefaults;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.TopBar;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.reocordvideo.WatchRecordVideoActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.OfflineWebCache;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.WebViewUtil;

import java.util.concurrent.TimeUnit;

public class ClassOverViewActivity extends AAReallBaseActivity {

    private static final String TAG = "ClassOverViewActivity";

    private static final String KEY_CATEGORY_MODEL = "key_category_model";
    private static final String KEY_CLASS_MODEL = "key_class_model";
    private static final String KEY_MINI_CLASS = "key_mini_class";
    private static final String KEY_URL = "key_url";

    /**
     * Set only on the regular-class path. When both it and classModel are non-null the screen is
     * in regular mode, which onSaveInstanceState, onStop, onWatchVideoClick and the bridge all
     * test.
     */
    private CategoryInfo categoryModel;
    private ModelClass classModel;
    /**
     * Set only on the mini-class path, and used wherever categoryModel or classModel is null.
     */
    private MiniClass miniClass;
    /**
     * After onCreate this holds the rewritten scheme and the default params. That final form is
     * what gets saved and what the token check compares pageHost against.
     */
    private String url;
    /**
     * Written on the UI thread by onPageStarted and read by bridge methods, which WebView calls on
     * its own background thread, hence volatile.
     */
    private volatile String pageHost;
    private ViewGroup containerView;

    /**
     * Wall-clock milliseconds at the latest onStart; onStop subtracts it to get the preview
     * duration.
     */
    private long startTime = 0;

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Reads the mini class from the intent and falls back to saved state. The URL comes from the
     * mini class's overview link, not from KEY_URL. Returns false when no mini class is found or
     * its link is empty.
     */
    private boolean initMiniClass(Bundle savedInstanceState) {
        LogHelper.info(TAG, "Init mini class");

        miniClass = getIntent().getParcelableExtra(KEY_MINI_CLASS);
        if (miniClass == null && savedInstanceState != null) {
            miniClass = savedInstanceState.getParcelable(KEY_MINI_CLASS);
        }

        if (miniClass != null) {
            url = miniClass.getOverviewLink();
        }

        return miniClass != null && ContainerUtil.isNotEmpty(url);
    }

    private boolean initNormalClass(Bundle savedInstanceState) {
        LogHelper.info(TAG, "Init normal class");

        categoryModel = getIntent().getParcelableExtra(KEY_CATEGORY_MODEL);
        classModel = getIntent().getParcelableExtra(KEY_CLASS_MODEL);
        url = getIntent().getStringExtra(KEY_URL);

        // Saved state is consulted only when the intent lacked the class model, and then all three
        // values are replaced together so they come from one source.
        if (savedInstanceState != null && classModel == null) {
            classModel = savedInstanceState.getParcelable(KEY_CLASS_MODEL);
            categoryModel = savedInstanceState.getParcelable(KEY_CATEGORY_MODEL);
            url = savedInstanceState.getString(KEY_URL);
        }

        // All three must be present; a missing URL or either missing model sends onCreate down the
        // finish path.
        return categoryModel != null && classModel != null && !ContainerUtil.isEmpty(url);
    }

    private void setupWebView() {
        String defaultParams = AspectRatioDefaults.DEFAULT_PARAMS;
        // Decided once at setup. Only a regular class whose category, issue and class IDs are in
        // the offline cache serves cached responses; mini classes never use the cache.
        final boolean enableCache = categoryModel != null && classModel != null && OfflineWebCache.getInstance().isCached(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), classModel.getClassId(), TAG);

        final WebChromeClient chromeClient = new WebChromeClient();

        final WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this WebView load each navigated link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Links followed inside the page update this as well, so the bridge's token check
                // sees the host actually being shown.
                pageHost = url == null ? null : Uri.parse(url).getHost();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors are only logged; nothing is retried or shown to the user here.
                if (error == null ) return;

                LogHelper.error(TAG, "WebResourceError detected: code %d, description %s",
                        error.getErrorCode(), error.getDescription());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse == null) return;
                LogHelper.error(TAG, "HttpError detected: status code %d, reason %s", errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient cancels the load on an SSL error, so such a page does not
                // display; the error is only logged afterwards.
                super.onReceivedSslError(view, handler, error);
                if (error == null) return;
                LogHelper.error(TAG, "SSLError detected: primary error %d, url %s", error.getPrimaryError(), error.getUrl());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (enableCache) {
                    WebResourceResponse response = OfflineWebCache.getInstance()
                            .getCachedResponse(request);
                    // On a cache miss (null) the request falls through to the default behaviour,
                    // which lets WebView fetch it from the network.
                    if (response != null) {
                        return response;
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }
        };

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(client);

        WebViewHelper.configureWebView(webView, this);

        // Page scripts reach the WebJsBridge methods through the global object named
        // ReallNativeJSObj.
        webView.addJavascriptInterface(new WebJsBridge(), "ReallNativeJSObj");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        containerView = (ViewGroup) findViewById(R.id.main_content);
        new TopBar(this, findViewById(R.id.topBarTemplate), R.string.class_introduction);

        boolean isActivityDataValid;
        // During an active live session the screen shows a mini class; otherwise it shows a
        // regular class.
        if (LiveClassState.getInstance().isSessionActive()) {
            isActivityDataValid = initMiniClass(savedInstanceState);
        } else {
            isActivityDataValid = initNormalClass(savedInstanceState);
        }

        if (!isActivityDataValid) {
            LogHelper.error(TAG, "Invalid data in classOverActivity, category %s, class %s, url %s, miniClass %s, finish directly", categoryModel, classModel, url, miniClass);
            finish();

            // finish() does not end onCreate by itself, so the return is needed to skip WebView
            // setup.
            return;
        }

        if (CommonPrefUtil.isUseSafeLink()) {
            url = url.replaceFirst("http://", "https://");
        } else {
            url = url.replaceFirst("https://", "http://");
        }

        // The client and bridge are installed before loadUrl so that the first request already
        // goes through cache interception and host tracking.
        setupWebView();
        // Applied after the scheme swap, and the result is stored back into url, so saved state
        // and the token host check both use this final URL.
        url = AspectRatioDefaults.applyDefaultParams(url);
        webView.loadUrl(url);

        // 计算当前网页视图的相关信息，方便调试
        LogHelper.info(TAG, "UserAgent Info: %s", WebViewUtil.getUserAgent(webView));
        LogHelper.info(TAG, "Webview version: %s, url is %s", WebViewUtil.getWebViewVersion(), url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (containerView != null) {
            // The WebView is detached from the layout before destroy() so the destroyed view does
            // not stay in the hierarchy.
            containerView.removeView(webView);
        }
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers() pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume turns them back on.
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
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same mode test as the rest of the class: both regular models if present,
        // otherwise the mini class. The URL is saved in both cases.
        if (categoryModel != null && classModel != null) {
            outState.putParcelable(KEY_CATEGORY_MODEL, categoryModel);
            outState.putParcelable(KEY_CLASS_MODEL, classModel);
        } else {
            outState.putParcelable(KEY_MINI_CLASS, miniClass);
        }
        outState.putString(KEY_URL, url);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (categoryModel != null && classModel != null) {
            StatisticsUtil.StudyKey key = new StatisticsUtil.StudyKey(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), classModel.getClassId());
            // Each visible stretch is submitted separately. For example, onStart at 10,000 ms and
            // onStop at 70,000 ms report 60,000 ms of PREVIEW time.
            StatisticsUtil.getInstance().submitStudyRecord(key, System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.PREVIEW);
        } else {
            // Mini-class time is keyed by the mini class ID instead of a study key.
            StatisticsUtil.getInstance().submitStudyDuration(miniClass.getMiniClassId(), System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.PREVIEW);
        }
    }

    @OnClick(R.id.watchVideo)
    void onWatchVideoClick() {
        Intent intent = new Intent(this, WatchRecordVideoActivity.class);
        // Passes on the same extras this screen received, under the same keys, then finishes so
        // that Back does not return here.
        if (categoryModel != null && classModel != null) {
            intent.putExtra(KEY_CATEGORY_MODEL, categoryModel);
            intent.putExtra(KEY_CLASS_MODEL, classModel);
        } else {
            intent.putExtra(KEY_MINI_CLASS, miniClass);
        }

        CommonUtil.startActivity(this, intent);
        finish();
    }

    /**
     * Its methods are invoked by page JavaScript on a WebView background thread, not on the UI
     * thread.
     */
    private class WebJsBridge {
        @JavascriptInterface
        public void commonLogInsert(String obj) {
            LogHelper.info(TAG, "Html5_Log : %s", obj);
        }

        @JavascriptInterface
        public String reallGetUserToken() {
            // Only the lesson's own site gets the token, not a page the user followed a link to.
            if (pageHost == null || !pageHost.equals(Uri.parse(url).getHost())) {
                // Also returns null before any page has started loading, while pageHost is still
                // unset.
                return null;
            }
            return LoginPrefs.getLoginString(getApplicationContext(), "user_token");
        }

        @JavascriptInterface
        public int reallGetIssueId() {
            // Mini classes have no category, so the bridge returns 0 for them.
            return categoryModel != null? categoryModel.getCategoryIssueId() : 0;
        }

        @JavascriptInterface
        public int reallGetClassId() {
            // Falls back to the mini class ID when no regular class is loaded.
            return classModel != null ? classModel.getClassId() : miniClass.getMiniClassId();
        }

        @JavascriptInterface
        public void reallClose() {
            ClassOverViewActivity.this.finish();
        }

        @JavascriptInterface
        public void reallAlert(String content) {
            UiUtils.showSimpleAlert(ClassOverViewActivity.this, null, content);
        }
    }
}
