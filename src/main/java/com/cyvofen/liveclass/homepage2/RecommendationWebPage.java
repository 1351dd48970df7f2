/*
 * Shows a web page passed in through the launching intent and lets that page's scripts call back
 * into the app to open the mall, save a base64 image, share a link or image to WeChat, or close
 * the screen. onCreate reads the address, and initWebView rewrites its scheme, installs progress
 * and navigation handlers, registers the bridge and starts the load. Bridge calls arrive as JSON
 * strings, are parsed with defaults for missing keys, and end in a ShareUtil call, an activity
 * start or a toast. Share results come back as a broadcast caught by shareReceiver, which is
 * registered in onCreate and unregistered in onDestroy. Pause and resume forward to the WebView so
 * its timers stop while the screen is hidden.
 */
package com.cyvofen.liveclass.homepage2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.buycategory.MallWebActivity;
import com.cyvofen.liveclass.utils.BaseReceiver;
import com.cyvofen.liveclass.utils.BitmapUtil;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.PermissionUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import app.prefs.CommonPrefUtil;
import app.web.WebViewHelper;
import com.cyvofen.liveclass.wxapi.ShareUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationWebPage extends AAReallBaseActivity {

    /**
     * Turns the share-result broadcast into a toast, so the page's share calls give feedback only
     * through this receiver.
     */
    private BaseReceiver shareReceiver = new BaseReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_SHARE_WEIXIN_RESULT".equals(intent.getAction())) {
                // A missing extra reads as 0, so a broadcast without a result code is reported as
                // a success; any nonzero code is a failure.
                int result = intent.getIntExtra("key_result_code", 0);
                if (result == 0) {
                    UiUtils.showLongToast(RecommendationWebPage.this, "分享成功");
                } else {
                    UiUtils.showLongToast(RecommendationWebPage.this, "分享失败");
                }
            }
        }
    };

    @BindView(R.id.recommendation_webview)
    WebView webView;

    @BindView(R.id.recommendation_web_progressBar)
    ProgressBar progressBar;

    /**
     * Holds the scheme-rewritten address after initWebView; its host is also the reference host
     * that in-page navigation must match.
     */
    private String url;

    // Exposed to the page's scripts as "ReallNativeJSObj"
    public class WebJsBridge {

        /**
         * Written by saveImageToLocal and read back by reallShareImage right after the call, so it
         * acts as the save method's result; it stays null when saving returns early.
         */
        private File savedFile;
        /**
         * Picasso holds targets only weakly, so this field keeps the anonymous Target reachable
         * until its callback runs.
         */
        private Target shareTarget;

        /**
         * Always shares something: if the thumbnail loads it is attached, and if it fails the link
         * is shared with a null image. A target of 1 goes to the timeline and any other value to a
         * chat session.
         */
        private void shareImageWithPicasso(String imgUrl, int target, String title, String link, String desc) {
            UiUtils.showLongToastById(RecommendationWebPage.this, R.string.share_image_downloading);
            final Picasso picasso = Picasso.with(RecommendationWebPage.this);

            picasso.load(imgUrl).into(shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom loadedFrom) {
                    UiUtils.cancelToast();
                    if (target == 1) {
                        ShareUtil.shareToTimeline(title, link, null, 2, b, desc);
                    } else {
                        ShareUtil.shareToSession(title, link, null, 2, b, desc);
                    }
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }

                @Override
                public void onBitmapFailed(Drawable drawable) {
                    UiUtils.cancelToast();
                    if (target == 1) {
                        ShareUtil.shareToTimeline(title, link, null, 2, null, desc);
                    } else {
                        ShareUtil.shareToSession(title, link, null, 2, null, desc);
                    }
                }
            });
        }

        /**
         * Only starts the permission request; the result is not waited for, so the page has to
         * call the save again after permission is granted.
         */
        private void requestStoragePermission() {
            PermissionUtil.requestStoragePermission(RecommendationWebPage.this);
        }

        @JavascriptInterface
        public void reallOpenMallPage(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String url = jsonObject.getString("url");
                if (ContainerUtil.isNotEmpty(url)) {
                    Intent intent = new Intent(RecommendationWebPage.this, MallWebActivity.class);
                    intent.putExtra("key_pass_mode", 1);
                    intent.putExtra("key_url", url);
                    CommonUtil.startActivity(RecommendationWebPage.this, intent);
                    return;
                }
            } catch (JSONException e) {
                LogHelper.E("RecommendationWebPage", "Failed to decode reallOpenMallPage parameter %s", params);
            }

            UiUtils.showLongToast(RecommendationWebPage.this, "获取商城地址失败啦");
        }

        @JavascriptInterface
        public void reallShareImage(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int shareTarget = jsonObject.optInt("share_target");
                String img64 = jsonObject.optString("img_base64");

                if (ContainerUtil.isEmpty(img64)) {
                    UiUtils.showLongToast(RecommendationWebPage.this, "分享图片失败啦");
                    return;
                }

                // Cleared first so a file left over from an earlier call cannot be shared when
                // this save fails or returns early.
                savedFile = null;
                saveImageToLocal(img64);

                // Catches every early exit of the save: missing permission, a decode exception,
                // and a write that left no file even though savedFile was assigned.
                if (savedFile == null || !savedFile.exists()) {
                    UiUtils.showLongToast(RecommendationWebPage.this, "分享图片失败啦");
                    return;
                }

                if (shareTarget == 1) {
                    ShareUtil.shareToTimeline(null, null, savedFile.getAbsolutePath(), 1, null, null);
                } else {
                    ShareUtil.shareToSession(null, null, savedFile.getAbsolutePath(), 1, null, null);
                }
            } catch (JSONException e) {
                LogHelper.E("RecommendationWebPage", "Failed to decode reallShareImage parameter %s", params);
                UiUtils.showLongToast(RecommendationWebPage.this, "分享图片失败啦");
            }
        }

        @JavascriptInterface
        public void reallShareLink(String params) {

            try {
                JSONObject jsonObject = new JSONObject(params);
                int shareTarget = jsonObject.optInt("share_target");
                String link = jsonObject.optString("link");
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String imgUrl = jsonObject.optString("imgUrl");

                // Bridge methods run on a WebView background thread, and Picasso's into() needs
                // the main thread, so the load is posted there. Missing keys become empty strings,
                // so a missing imgUrl still goes through the failure callback and shares the bare
                // link.
                runOnUiThread(() -> shareImageWithPicasso(imgUrl, shareTarget, title, link, desc));
            } catch (JSONException e) {
                LogHelper.E("RecommendationWebPage", "Failed to decode reallShareLink parameter %s", params);
                UiUtils.showLongToast(RecommendationWebPage.this, "分享链接失败啦");
            }
        }

        @JavascriptInterface
        public void saveImageToLocal(String imgBase64) {
            if (ContainerUtil.isEmpty(imgBase64)) {
                UiUtils.showLongToast(RecommendationWebPage.this, "保存失败，请截图保存");
                return;
            }

            // Below Android Q, writing to the images directory needs the storage permission;
            // without it this only asks for the permission and returns, leaving savedFile null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    !PermissionUtil.hasStoragePermission(RecommendationWebPage.this)) {
                runOnUiThread(this::requestStoragePermission);
                return;
            }

            try {
                // Strip an optional data-URI prefix before decoding
                String base64Str = imgBase64.substring(imgBase64.indexOf(",") + 1);
                byte[] img = Base64.decode(base64Str, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                // Named after the current time in milliseconds, so saves made in different
                // milliseconds do not overwrite each other.
                savedFile = new File(FileUtil.getImagesDir(),
                        System.currentTimeMillis() + ".jpg");

                if (!BitmapUtil.saveBitmap(bitmap, savedFile.getAbsolutePath())) {
                    UiUtils.showLongToast(RecommendationWebPage.this, "保存失败，请截图保存");
                } else {
                    UiUtils.showLongToast(RecommendationWebPage.this, "已保存到相册");
                }
            } catch (Exception e) {
                LogHelper.i("RecommendationWebPage", "save image to local failed", e);
            }
        }

        @JavascriptInterface
        public void reallClose(String param) {
            finish();
        }
    }

    private void initWebView() {
        // Switch the page's scheme according to the safe-link preference
        if (CommonPrefUtil.isUseSafeLink()) {
            url = url.replaceFirst("http://", "https://");
        } else {
            url = url.replaceFirst("https://", "http://");
        }

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                RecommendationWebPage.this.runOnUiThread(() -> {
                    progressBar.setProgress(newProgress);
                    // Progress 100 means the page has finished loading, so the bar is hidden until
                    // the next load starts below 100.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });

                super.onProgressChanged(view, newProgress);
            }

        };

        WebViewClient webViewClient = new WebViewClient() {

            // This handler and the two after it only log; super keeps the default behaviour, which
            // for SSL errors cancels the request.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error == null) {
                    return;
                }

                LogHelper.E("RecommendationWebPage", "WebResourceError detected: code %d, description %s",
                        error.getErrorCode(), error.getDescription());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse == null) {
                    return;
                }

                LogHelper.E("RecommendationWebPage", "HttpError detected: status code %d, reason %s",
                        errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                if (error == null) {
                    return;
                }

                LogHelper.E("RecommendationWebPage", "SSLError detected: primary error %d, url %s",
                        error.getPrimaryError(), error.getUrl());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Logs every resource request; returning super's response lets the WebView fetch
                // the resource normally.
                LogHelper.info("RecommendationWebPage", "Request url is %s", request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }

            // Loads in this view only links whose host equals the starting page's host, ignoring
            // case; other hosts, or urls with no host such as custom schemes, are logged and
            // dropped. Returning true in both branches means the WebView never handles the
            // navigation itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(RecommendationWebPage.this.url).getHost())) {
                    LogHelper.E("RecommendationWebPage", "Blocked navigation to %s", url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        };

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // Runs after both clients are set; the page's settings come from WebViewHelper.
        WebViewHelper.configureWebView(webView, this);
        // Added before loadUrl so the bridge object is present when the first page runs its
        // scripts.
        webView.addJavascriptInterface(new WebJsBridge(), "ReallNativeJSObj");

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_homepage_recommendation);
        // Must come before initWebView, because the bound webView and progressBar are null until
        // then.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("key_url");
        // Empty or missing addresses end the screen before the WebView is set up or the receiver
        // is registered.
        if (ContainerUtil.isEmpty(url)) {
            LogHelper.E("RecommendationWebPage", "Invalid empty url");
            finish();
            return;
        }

        initWebView();

        registerReceiver(shareReceiver, new IntentFilter("ACTION_SHARE_WEIXIN_RESULT"));
        // The flag lets onDestroy skip unregistering when onCreate returned early, since
        // unregistering a receiver that was never registered throws.
        shareReceiver.registered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        webView.destroy();
        if (shareReceiver.registered) {
            unregisterReceiver(shareReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // pauseTimers stops JavaScript timers for every WebView in the process, so onResume must
        // call resumeTimers to restart them.
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.resumeTimers();
        webView.onResume();
    }
}
