/*
 * Starts WeChat or Alipay payments from JSON messages posted by page script. Guest users get a
 * login dialog instead, and the page is told the payment was cancelled (code 1). WeChat requests
 * are tagged with extData "native_pay", and their results come back through the subscription in
 * WebBridgeInstaller. Alipay runs its blocking payV2 on a worker thread and calls
 * window.flutterAppCallback_native_alipay itself.
 */
package webview.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.cyvofen.liveclass.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xs.utils.LogUtil;

import app.prefs.LoginPrefs;

import app.ui.dialog.LoginChecker;
import app.ui.dialog.LoginHost;
import app.ui.dialog.LoginTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyvofen.liveclass.wxapi.ShareUtil;

public class NativePayBridge {
    final Activity activity;
    final WebView webView;

    NativePayBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Runs when the guest login dialog closes. The code-1 callback is sent whether or not the user
     * logged in, because postMessage already returned without paying. After a login, a LoginTask
     * is started only if the activity implements LoginHost.
     */
    private void onWechatLoginResult(Boolean loggedIn) {
        String callback = String.format("window.flutterAppCallback_native_wechat_pay(%d,\"%s\")", 1, "游客模式取消支付");
        webView.evaluateJavascript(callback, null);
        if (!loggedIn) {
            return;
        }
        if (activity instanceof LoginHost) {
            new LoginTask((LoginHost) activity).executeOnPool();
        }
    }

    /**
     * Same as onWechatLoginResult, but it answers through the Alipay callback.
     */
    private void onAlipayLoginResult(Boolean loggedIn) {
        String callback = String.format("window.flutterAppCallback_native_alipay(%d,\"%s\")", 1, "游客模式取消支付");
        webView.evaluateJavascript(callback, null);
        if (!loggedIn) {
            return;
        }
        if (activity instanceof LoginHost) {
            new LoginTask((LoginHost) activity).executeOnPool();
        }
    }

    private void requireLoginForWechat() {
        // Called on the UI thread, because postMessage switches to it before invoking this.
        UiUtils.showDialog(LoginChecker.createGuest(activity, this::onWechatLoginResult));
    }

    private void requireLoginForAlipay() {
        UiUtils.showDialog(LoginChecker.createGuest(activity, this::onAlipayLoginResult));
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.getString("type");
            if (type.equals("native_wechat_pay")) {
                // The guest check comes before any payment field is read, so a guest never reaches
                // the payment SDK.
                if (LoginPrefs.isWeixinGuest(activity)) {
                    activity.runOnUiThread(this::requireLoginForWechat);
                    return;
                }
                PayReq request = new PayReq();
                // Each field uses getString, so a single missing key throws JSONException; the
                // catch below logs it, and nothing is sent to WeChat or to the page.
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.packageValue = jsonObject.getString("package");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.sign = jsonObject.getString("sign");
                // This tag lets WebBridgeInstaller's filter pick this payment's result out of
                // PayManager's shared result stream.
                request.extData = "native_pay";

                ShareUtil.sendPayRequest(request);
            } else if (type.equals("native_alipay")) {
                if (LoginPrefs.isWeixinGuest(activity)) {
                    activity.runOnUiThread(this::requireLoginForAlipay);
                    return;
                }
                final String orderInfo = jsonObject.optString("extra", "");
                if (orderInfo.isEmpty()) {
                    // Code 2 with an error message, posted to the UI thread because this code runs
                    // on the bridge thread.
                    String callback = String.format("window.flutterAppCallback_native_alipay(%d,\"%s\")", 2, "extra is empty");
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript(callback, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        }
                    });
                    return;
                }

                // payV2 blocks until the Alipay flow finishes, so it runs off the UI thread, on a
                // new plain thread for each payment.
                Thread thread = new Thread(() -> {
                    final String CALLBACK_STRING = "window.flutterAppCallback_native_alipay(%d,\"%s\")";

                    PayTask alipay = new PayTask(activity);
                    Map<String,String> result = alipay.payV2(orderInfo,true);
                    LogUtil.d("alipay", result.toString());

                    String callback = null;
                    // The status maps to the page code as follows: null gives 2, "6001" gives 1,
                    // "9000" gives 0 with an empty message, and any other value gives 2.
                    String rstStatus = result.get("resultStatus");
                    if (rstStatus == null) {
                        callback = String.format(CALLBACK_STRING, 2, "未知错误： 未返回支付结果");
                    } else if ("6001".equals(rstStatus)) {
                        callback = String.format(CALLBACK_STRING, 1, "用户取消支付");
                    } else if ("9000".equals(rstStatus)) {
                        callback = String.format(CALLBACK_STRING, 0, "");
                    } else {
                        callback = String.format(CALLBACK_STRING, 2, "其他错误");
                    }

                    final String script = callback;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript(script, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                }
                            });
                        }
                    });
                });
                thread.start();
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, so other runtime exceptions propagate out of
            // postMessage.
            e.printStackTrace();
        }
    }
}
