/*
 * Hosts a mini-class web page in a WebView, with JavaScript bridges for page actions and payments.
 * onCreate reads url and mode from the intent and finishes if url is empty. It then calls
 * setupWebView, which normalizes the scheme, installs the clients and two JavaScript interfaces,
 * and loads the page. After that it registers a receiver for the payment-result broadcast. Page
 * actions can show a bind-phone dialog, close the page, or enter pay mode by loading a pay url.
 * The pay bridge passes a parsed request to ShareUtil, and the broadcast result is pushed back to
 * the page through bcz_weixinpay.onPayResult. The clearHistoryPending and reloadPending flags
 * carry work from a navigation call to the next onPageFinished. navigateBack combines them with
 * mode and payResultSuccess to decide whether to leave.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.TextView;

import app.lesson.LiveClassState;
import app.prefs.CommonPrefUtil;
import app.web.WebViewHelper;
import pelvano.BooleanPelvaNo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.utils.BaseReceiver;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyvofen.liveclass.wxapi.ShareUtil;

public class MiniClassWebPage extends AAReallBaseActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.title)
    TextView title;

    private String url;

    /**
     * Holds one of the MODE_ constants; setMode accepts only 0 and 2.
     */
    private int mode = 0;

    /**
     * Set to 1 after a successful payment result; reset to 0 each time pay mode is entered.
     */
    private int payResultSuccess = 0;

    /**
     * Set when url is reloaded after a failure or a retry. The next onPageFinished then clears
     * history, so the reloaded page becomes the only back entry.
     */
    private boolean clearHistoryPending;

    /**
     * Set by navigateBack after goBack, so the page reached is loaded once more when it finishes.
     */
    private boolean reloadPending;

    private void setupWebView() {
        if (CommonPrefUtil.isUseSafeLink()) {
            url = url.replaceFirst("http://", "https://");
        } else {
            url = url.replaceFirst("https://", "http://");
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is updated on the UI thread; it hides at 100 and shows again for any
                // later load.
                runOnUiThread(() -> {
                    progressBar.setProgress(newProgress);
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
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors are only logged; load handling stays with the superclass.
                super.onReceivedError(view, request, error);
                if (error == null)
                    return;

                LogHelper.error("MiniClassWebPage", "WebResourceError detected: code %d, description %s", error.getErrorCode(), error.getDescription());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse == null)
                    return;

                LogHelper.error("MiniClassWebPage", "HttpError detected: status code %d, reason %s", errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handler cancels the load on an SSL error; here the
                // error is also logged.
                super.onReceivedSslError(view, handler, error);
                if (error == null)
                    return;

                LogHelper.error("MiniClassWebPage", "SSLError detected: primary error %d, url %s", error.getPrimaryError(), error.getUrl());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // History is cleared only after the new page has committed, so this page becomes
                // the root entry.
                if (clearHistoryPending) {
                    webView.clearHistory();
                    clearHistoryPending = false;
                }

                super.onPageFinished(view, url);
                title.setText(view.getTitle());
                // Consumes the flag that navigateBack set, reloading the page goBack returned to
                // exactly once.
                if (reloadPending) {
                    webView.reload();
                    reloadPending = false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogHelper.info("MiniClassWebPage", "Request url is %s", request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this WebView instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }
        };


        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Both JavaScript interfaces are added before loadUrl because an interface only becomes
        // visible to pages loaded after it is added.
        WebViewHelper.configureWebView(webView, this);

        // Page scripts reach these objects by these names, and notifyPayResult calls back into
        // bcz_weixinpay by name.
        webView.addJavascriptInterface(new ReallNativeJsBridge(), "ReallNativeJSObj");
        webView.addJavascriptInterface(new WeChatPayBridge(), "bcz_weixinpay");

        webView.loadUrl(url);
    }

    private boolean isValidMode(int testMode) {
        return testMode == 0 || testMode == 2;
    }

    /**
     * Invalid modes are logged and leave the current mode unchanged. Entering pay mode warns when
     * the payment app is missing but still switches.
     */
    private void setMode(int mode) {
        if (!isValidMode(mode)) {
            LogHelper.error("MiniClassWebPage", "Invalid mode %d", mode);
            return;
        }

        this.mode = mode;

        //初始化模式
        if (mode == 2) {
            //检查是否安装了微信
            if (!ShareUtil.isWeChatInstalled()) {
                UiUtils.showLongToastById(this, R.string.err_mm_not_installed);
            }

            // Cleared so that a success from an earlier pay session does not let back close the
            // page early.
            payResultSuccess = 0;
        }
    }

    /**
     * Code 0 counts as success. Any other value, including the -1 default when the extra is
     * missing, shows an alert and reloads url as the new history root. Both cases send JSON to the
     * page; for example, code -2 gives {"errCode": -2, "msg": ""}.
     */
    private BaseReceiver wxPayReceiver = new BaseReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }

            int wxPayResult = intent.getIntExtra("wxpayresult", -1);
            LogHelper.info("MiniClassWebPage", "WeChat error code %s", wxPayResult);
            if (wxPayResult != 0) {
                UiUtils.showSimpleAlert(MiniClassWebPage.this, "Oops", "支付失败,微信错误码 = " + wxPayResult);
                webView.loadUrl(url);
                clearHistoryPending = true;
            } else {
                payResultSuccess = 1;
                StatisticsUtil.getInstance().recordPageName("EVENT_ID_8");
            }

            final String resultJsonData = "{\"errCode\": " + wxPayResult + ", \"msg\": \"\"}";
            webView.post(() -> notifyPayResult(resultJsonData));
        }

        private void notifyPayResult(String resultJsonData) {
            // The JSON is inserted inside single quotes in a javascript: URL, so onPayResult
            // receives it as a string rather than as an object.
            String javaScriptCallCode = String.format("javascript:bcz_weixinpay.onPayResult('%s')", resultJsonData);
            webView.loadUrl(javaScriptCallCode);
        }
    };

    /**
     * The ignore action of the exit dialog: it sets the promo and force-mini flags, returns
     * RESULT_OK, and closes.
     */
    private void onExitConfirmed(View v) {
        LiveClassState.getInstance().setPromoFlag(true);
        CommonPrefUtil.setForceUseMini(true);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The retry action: it reloads url and makes it the history root.
     */
    private void onRetryLoad(View v) {
        webView.loadUrl(url);
        clearHistoryPending = true;
    }

    private void showExitDialog() {
        // Offers two choices: ignore, which runs onExitConfirmed, and retry, which runs
        // onRetryLoad.
        UiUtils.showConfirmDialog(this, ResourceUtil.getString(R.string.cyvofen_not_active_title),
                ResourceUtil.getString(R.string.cyvofen_not_active_msg),
                ResourceUtil.getString(R.string.cyvofen_not_active_ignore), this::onExitConfirmed,
                ResourceUtil.getString(R.string.cyvofen_not_active_retry), this::onRetryLoad, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mini_class_web_page);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("key_url");
        mode = getIntent().getIntExtra("key_mode", MODE_DEFAULT);

        // A missing or empty url closes the page before any WebView setup or receiver
        // registration.
        if (ContainerUtil.isEmpty(url)) {
            LogHelper.error("MiniClassWebPage", "Invalid empty url");
            finish();
            return;
        }

        setupWebView();
        IntentFilter wxPayFilter = new IntentFilter("BROADCAST_INTENT_WEIXIN_PAIED_RESULT");
        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayReceiver, wxPayFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayReceiver, wxPayFilter);
        }
        // onDestroy checks this flag so it never unregisters a receiver that was never registered,
        // which would throw IllegalArgumentException.
        wxPayReceiver.registered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (wxPayReceiver != null && wxPayReceiver.registered) {
            unregisterReceiver(wxPayReceiver);
        }

        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume resumes both.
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
    public void onBackPressed() {
        navigateBack();
    }

    @OnClick(R.id.btn_back)
    void onBackClick() {
        navigateBack();
    }

    @OnClick(R.id.close_container)
    void onCloseClick() {
        finish();
    }

    private void navigateBack() {
        // Closes when history was just cleared, in finish mode, or in pay mode after a successful
        // payment. Otherwise it steps back in WebView history and marks the page for reload, and
        // closes when there is no history left.
        if (clearHistoryPending || mode == MODE_FINISH || (mode == MODE_PAY && payResultSuccess == 1)) {
            finish();
        }

        if (webView.canGoBack()) {
            webView.goBack();
            reloadPending = true;
        } else {
            finish();
        }
    }

    /**
     * The values 0 and 2 are the ones isValidMode accepts.
     */
    private static final int MODE_DEFAULT = 0;      //默认模式
    private static final int MODE_PAY = 2;          //订单模式
    private static final int MODE_FINISH = 3;       //退出模式

    /**
     * JavascriptInterface methods are called on a WebView background thread, not on the UI thread.
     */
    public class ReallNativeJsBridge {
        @JavascriptInterface
        public void notify_mini_class_bind_phone(String ignorePhoneNumber) {
            BindPhoneHelper.showBindPhoneDialog(MiniClassWebPage.this, new BindPhoneHelper.BindPhoneCallback() {
                @Override
                public void onSuccess() {
                    webView.loadUrl(url);
                }

                @Override
                public void onError(String s, Exception e) {
                    //do nothing
                }
            });
        }

        @JavascriptInterface
        public void notify_mini_class_choosed_act(String actName) {
            // Posts a false event, then shows the exit dialog if the session is not active, or
            // closes with RESULT_OK if it is.
            EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
            if (!LiveClassState.getInstance().isSessionActive()) {
                showExitDialog();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }

        @JavascriptInterface
        public void notify_mini_class_pay_act(String act_url) {
            String payUrl = null;
            try {
                JSONObject jsonObject = new JSONObject(act_url);
                payUrl = jsonObject.optString("pay_url");
            } catch (JSONException e) {
                LogHelper.error("MiniClassWebPage", "Invalid parameter when getting pay url %s", act_url);
            } catch (Exception e) {
                LogHelper.error("MiniClassWebPage", "Uncaught exception ", e);
            }

            if (ContainerUtil.isEmpty(payUrl)) {
                return;
            }

            final String finalPayUrl = payUrl;
            // The load and the mode change are moved to the UI thread, because the WebView must be
            // used there.
            runOnUiThread(() -> loadUrlAndSetMode(finalPayUrl));
        }

        private void loadUrlAndSetMode(String URL) {
            webView.loadUrl(URL);
            setMode(MODE_PAY);
        }

    }

    /**
     * Expects JSON with appid, partnerid, prepayid, package, noncestr, timestamp and sign.
     * getString throws on any missing key, so an incomplete request is not sent and an alert is
     * shown instead. The outcome is not returned from this call.
     */
    public class WeChatPayBridge {
        @JavascriptInterface
        public void pay(String payJsonString) {
            LogHelper.info("MiniClassWebPage", "Received pay request");
            try {
                JSONObject jsonObject = new JSONObject(payJsonString);
                PayReq wxRequest = new PayReq();
                wxRequest.appId = jsonObject.getString("appid");
                wxRequest.partnerId = jsonObject.getString("partnerid");
                wxRequest.prepayId = jsonObject.getString("prepayid");
                wxRequest.packageValue = jsonObject.getString("package");
                wxRequest.nonceStr = jsonObject.getString("noncestr");
                wxRequest.timeStamp = jsonObject.getString("timestamp");
                wxRequest.sign = jsonObject.getString("sign");
                ShareUtil.sendPayRequest(wxRequest);
            } catch (Exception e) {
                LogHelper.warn("MiniClassWebPage", "error turning payJsonString into json object %s", payJsonString, e);
                UiUtils.showSimpleAlert(MiniClassWebPage.this, null, "支付格式错误");
            }
        }
    }
}
