/*
 * Hosts a WebView page that can start WeChat payments and relays each payment result back into the
 * page as JavaScript. Three objects are exposed to page script: a pay bridge that turns order JSON
 * into a PayReq and remembers it, an app bridge that hands out the user token and launches mini
 * programs, and a small native bridge. The URL is read from the arguments in onCreateView, the
 * WebView is found and the result subscription started in onViewCreated, and the bridges and page
 * load are set up in onActivityCreated, so that order must hold. A user cancel opens a
 * continue-or-quit dialog; continuing replays the remembered order, while quitting reports the
 * error code to the page.
 */
package app.web2;

import com.cyvofen.liveclass.common.BaseFragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.MiniProgramLauncher;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.ui.dialog.LoginChecker;
import app.ui.dialog.LoginHost;
import app.ui.dialog.LoginTask;

import account.UserManager;

import analytics.AnalyticsClient;
import analytics.AnalyticsEvent;

import webview.bridge.WebBridgeInstaller;

import com.cyvofen.liveclass.wxapi.PayManager;
import com.cyvofen.liveclass.wxapi.ShareUtil;

import app.prefs.LoginPrefs;

import app.web.WebViewHelper;

import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import actions.ResultCallback;

public class WebPayFragment extends BaseFragment {

    /**
     * Start URL of the page, and the origin that token and mini-program calls are checked against.
     */
    protected String url;

    /**
     * Set in onViewCreated; the subscriber and every bridge dereference it, so they rely on that
     * having run first.
     */
    private WebView webView;

    /**
     * Single instances registered with the WebView; payInterface also keeps the last order so a
     * cancelled payment can be resumed.
     */
    private final WeChatPayInterface payInterface = new WeChatPayInterface();
    private final AppJsInterface appInterface = new AppJsInterface();
    private final NativeJsInterface nativeInterface = new NativeJsInterface();

    /**
     * The URL is stored under arg_url, which onCreateView reads back; a null url is read back as
     * an empty string, and then no page is loaded.
     */
    public static WebPayFragment newInstance(final String url) {
        WebPayFragment fragment = new WebPayFragment();

        Bundle args = new Bundle();
        args.putString("arg_url", url);
        fragment.setArguments(args);

        return fragment;
    }

    private void requestPayment() {
        // Results whose extData is native_pay are filtered out, the rest are reduced to their
        // error code and handled on the main thread; the subscription is registered so it can be
        // released with the fragment.
        final Subscription subscription = PayManager.INSTANCE
                .payResults()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(WebPayFragment::isNotNativePay)
                .map(WebPayFragment::getErrCode)
                .subscribe(new Subscriber<Integer>() {

                    // Hands the result back to the page's JS pay bridge.
                    private void loadPayResult(final String result) {
                        // The result is spliced between single quotes, so it must contain none;
                        // the JSON built in postPayResult never does.
                        webView.loadUrl("javascript:bcz_weixinpay.onPayResult('" + result + "')");
                    }

                    private void postPayResult(final Integer code) {
                        // A successful payment, code 0, yields {"errCode": 0, "msg": ""} for the
                        // page.
                        final String result = "{\"errCode\": " + code + ", \"msg\": \"\"}";
                        webView.post(() -> loadPayResult(result));
                    }

                    // Errors are ignored, and since onError ends the subscription, no further
                    // results reach the page after one.
                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final Integer code) {
                        // Results that arrive while the fragment is not visible are dropped, not
                        // queued, so the page never hears about them.
                        if (!WebPayFragment.this.visibleToUser) {
                            return;
                        }

                        // Shared by the quit branch and every non-cancel code, so both report the
                        // same JSON.
                        final Runnable emitError = () -> postPayResult(code);

                        // Only a user cancel gets the dialog; success and other failures, such as
                        // 0 or -1, go straight to the page.
                        if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            AnalyticsClient.getInstance().log(AnalyticsEvent.builder()
                                    .event("cancel_popup")
                                    .category("tomato_6")
                                    .page("tomato_app_study_tab")
                                    .build());
                            // Continuing retries with the order kept by the last pay call;
                            // quitting reports the cancel code to the page. Each choice is logged.
                            UiUtils.showDialog(
                                    LoginChecker.createDefault(getActivity(), new ResultCallback<Boolean>() {
                                        @Override
                                        public void call(Boolean result) {
                                            if (result) {
                                                payInterface.resumePendingPay();
                                                AnalyticsClient.getInstance().log(AnalyticsEvent.builder()
                                                        .event("cancel_continue")
                                                        .category("tomato_6")
                                                        .page("tomato_app_study_tab")
                                                        .build());
                                            } else {
                                                emitError.run();
                                                AnalyticsClient.getInstance().log(AnalyticsEvent.builder()
                                                        .event("cancel_quit")
                                                        .category("tomato_6")
                                                        .page("tomato_app_study_tab")
                                                        .build());
                                            }
                                        }
                                    }));
                        } else {
                            emitError.run();
                        }
                    }

                });
        addSubscription(subscription);
    }

    private static Boolean isNotNativePay(final PayResp payResp) {
        // Keeps any result whose extData is not native_pay, including a null extData.
        return !"native_pay".equals(payResp.extData);
    }

    private static Integer getErrCode(final PayResp payResp) {
        return payResp.errCode;
    }

    // Bridge callbacks are ignored on this page.
    private static void onPayResult(final String result) {
    }

    private static void onContinueChoice(final Boolean choice) {
    }

    /**
     * Exposed to page script as bcz_weixinpay; its JavascriptInterface methods run on a WebView
     * bridge thread, not the main thread.
     */
    private class WeChatPayInterface {
        @JavascriptInterface
        public void pay(final String dataJson) {
            final Activity activity = WebPayFragment.this.getActivity();
            if (null == activity) {
                return;
            }
            boolean weixinGuest = LoginPrefs.isWeixinGuest(activity);
            // WeChat guest users get a login prompt on the UI thread instead of paying, and the
            // order is not stored on this path.
            if (weixinGuest) {
                activity.runOnUiThread(() -> checkLoginAndPay(activity));
                return;
            }
            // Remembered before parsing, so resumePendingPay replays exactly this string.
            pendingPayData = dataJson;
            try {
                JSONObject data = new JSONObject(dataJson);
                PayReq request = new PayReq();
                // Each key must be present; a missing one throws, the alert below is shown, and no
                // request is sent.
                request.appId = data.getString("appid");
                request.partnerId = data.getString("partnerid");
                request.prepayId = data.getString("prepayid");
                request.packageValue = data.getString("package");
                request.nonceStr = data.getString("noncestr");
                request.timeStamp = data.getString("timestamp");
                request.sign = data.getString("sign");

                ShareUtil.sendPayReq(request);
            } catch (Exception e) {
                // Any parse failure shows a payment-format alert; no result is sent to the page.
                UiUtils.showAlert(WebPayFragment.this.getContext(), null, "支付格式错误");
            }
        }

        /**
         * Declining navigates the WebView back; accepting starts a LoginTask only when the
         * activity is a LoginHost, otherwise nothing further happens.
         */
        private void checkLoginAndPay(final Activity activity) {
            UiUtils.showDialog(LoginChecker.createGuest(activity, new ResultCallback<Boolean>() {
                @Override
                public void call(final Boolean toLogin) {
                    if (!toLogin) {
                        webView.goBack();
                        return;
                    }

                    if (activity instanceof LoginHost) {
                        new LoginTask((LoginHost) activity).execute(new Void[0]);
                    }
                }
            }));
        }

        /**
         * Called from the cancel dialog; does nothing until pay has stored an order.
         */
        public void resumePendingPay() {
            if (!TextUtils.isEmpty(pendingPayData)) {
                pay(pendingPayData);
            }
        }

        String pendingPayData;
    }

    /**
     * Exposed as tomato_app_native; the token and mini-program calls act only while the shown page
     * is on the start URL's origin.
     */
    private class AppJsInterface {

        @JavascriptInterface
        public void launchMiniProgram(final String businessType, final String sessionArg) {
            if (!isShowingStartOrigin()) {
                return;
            }
            MiniProgramLauncher.launch(WebPayFragment.this.getContext(), businessType, sessionArg);
        }

        @JavascriptInterface
        public String getUserEncodedToken() {
            if (!isShowingStartOrigin()) {
                return null;
            }
            return UserManager.getInstance().getEncodedToken();
        }

        /**
         * Blocks the calling bridge thread until the main thread posts back the current URL,
         * because WebView.getUrl must run on the UI thread; it must never be called on the main
         * thread itself, where the latch would not be released.
         */
        private boolean isShowingStartOrigin() {
            final WebView view = webView;
            if (view == null || TextUtils.isEmpty(url)) {
                return false;
            }
            final String[] current = new String[1];
            final CountDownLatch latch = new CountDownLatch(1);
            view.post(() -> {
                current[0] = view.getUrl();
                latch.countDown();
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt restores the thread's flag and denies the call.
                Thread.currentThread().interrupt();
                return false;
            }
            // No current URL yet, as before the first load, counts as a mismatch.
            if (current[0] == null) {
                return false;
            }
            final Uri start = Uri.parse(url);
            final Uri page = Uri.parse(current[0]);
            // Scheme and host compare case-insensitively and the port exactly, while path and
            // query are ignored. Two https URLs on the same host differing only in letter case and
            // with no explicit port both give port -1 and match; adding :443 to only one gives 443
            // against -1 and fails.
            return start.getScheme() != null
                    && start.getHost() != null
                    && start.getScheme().equalsIgnoreCase(page.getScheme())
                    && start.getHost().equalsIgnoreCase(page.getHost())
                    && start.getPort() == page.getPort();
        }

        @JavascriptInterface
        public String getAppVersion() {
            return AnalyticsClient.getInstance().getAppVersion();
        }
    }

    /**
     * Exposed as ReallNativeJSObj; its mini-program launch uses the same origin check as the app
     * bridge.
     */
    private class NativeJsInterface {
        @JavascriptInterface
        public void launchMiniProgram(final String businessType, final String sessionArg) {
            if (!appInterface.isShowingStartOrigin()) {
                return;
            }
            MiniProgramLauncher.launch(WebPayFragment.this.getContext(), businessType, sessionArg);
        }

        // No-op on this page.
        @JavascriptInterface
        public void removeAccount() {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returning false lets the WebView load every navigation itself instead of passing links
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view,
                                                    final String url) {
                return false;
            }
        });
        // Registered before the page load below runs, so the first page already sees these
        // objects.
        webView.addJavascriptInterface(payInterface, "bcz_weixinpay");
        webView.addJavascriptInterface(appInterface, "tomato_app_native");
        webView.addJavascriptInterface(nativeInterface, "ReallNativeJSObj");

        WebBridgeInstaller.installWithPayCallbacks(this,
                webView,
                WebPayFragment::onPayResult,
                WebPayFragment::onContinueChoice);

        if (!TextUtils.isEmpty(url)) {
            // Posted, so the load runs after configureWebView below has applied its settings.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }

        WebViewHelper.configureWebView(webView, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments url stays null and nothing is loaded; the default turns a missing or
        // null value into an empty string.
        if (getArguments() != null) {
            url = getArguments().getString("arg_url", "");
        }
        return inflater.inflate(R.layout.fragment_web_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before requestPayment and onActivityCreated, which both use webView.
        webView = view.findViewById(R.id.main_web);
        requestPayment();
    }

}
