/*
 * Registers the JS bridges on a WebView under fixed global names and routes WeChat payment results
 * back to the page. The fragment variant differs from installInActivity in three ways: it uses the
 * fragment's host activity, makes NavigatorBridge replace pages in place, and does not add
 * MintPieApp. Both variants subscribe to PayManager's result stream and keep only responses whose
 * extData is "native_pay", the tag set by NativePayBridge. Each then hands the subscription to its
 * host through addDisposable or addSubscription.
 */
package webview.bridge;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cyvofen.liveclass.common.BaseFragment;

import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import com.cyvofen.liveclass.wxapi.PayManager;

import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

public class WebBridgeInstaller {

    /**
     * 将 JS Bridge 注入到一个 Activity 中
     * @param activity 宿主Activity
     * @param webView WebView
     * @param titleCallback 回调 title
     * @param reportMenuCallback 显示 "报告问题" 选项
     */
    public static void installInActivity(
            final Activity activity,
            final WebView webView,
            Action1<String> titleCallback,
            Action1<Boolean> reportMenuCallback)
    {
        // js native pay
        webView.addJavascriptInterface(new NativePayBridge(activity, webView), "NativePay");

        // js imageSaver
        webView.addJavascriptInterface(new ImageSaverBridge(activity, webView), "AppImageSaver");

        // js wechat
        webView.addJavascriptInterface(new WechatBridge(activity, webView), "Wechat");

        // js navigtor
        webView.addJavascriptInterface(new NavigatorBridge(activity, webView, titleCallback, false, reportMenuCallback), "AppNavigator");

        // js recorder
        webView.addJavascriptInterface(new RecorderBridge(webView, activity), "AppRecorder");

        webView.addJavascriptInterface(new MintPieAppBridge(activity, webView), "MintPieApp");

        // observeOn(mainThread) delivers onNext on the UI thread, where evaluateJavascript can be
        // called directly.
        Subscription paySubscription = PayManager.INSTANCE.observePayResults().observeOn(AndroidSchedulers.mainThread())
                .filter(payResp -> isNativePayInActivity(payResp))
                .subscribe(new Subscriber<PayResp>() {

                    // Errors and completion of the pay stream are ignored.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PayResp payResp) {
                        int flutterFail = 0;
                        // WeChat errCode maps to the page code as follows: 0 (success) gives 0, -1
                        // (error) gives 2, and -2 (user cancel) gives 1; any other value keeps the
                        // initial 0.
                        switch (payResp.errCode) {
                            case 0:
                                flutterFail = 0;
                                break;
                            case -1:
                                flutterFail = 2;
                                break;
                            case -2:
                                flutterFail = 1;
                                break;
                        }

                        // The message argument is always empty here; for example, errCode -2 gives
                        // window.flutterAppCallback_native_wechat_pay(1,"").
                        String callback = String.format("window.flutterAppCallback_native_wechat_pay(%d,\"%s\")", flutterFail, "");
                        webView.evaluateJavascript(callback, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                });

        // The subscription is registered only when the host is an AAReallBaseActivity; with any
        // other activity it is not registered anywhere.
        if (activity instanceof AAReallBaseActivity) {
            ((AAReallBaseActivity) activity).addDisposable(paySubscription);
        }
    }

    /**
     * 将 JS Bridge 注入到一个 Fragment 所在的 Activity 中
     * @param fragment 宿主Fragment
     * @param webView WebView
     * @param titleCallback 回调 title
     * @param reportMenuCallback 显示 "报告问题" 选项
     */
    public static void installWithPayCallbacks(
            final BaseFragment fragment,
            final WebView webView,
            Action1<String> titleCallback,
            Action1<Boolean> reportMenuCallback)
    {
        // js native pay
        webView.addJavascriptInterface(new NativePayBridge(fragment.getHostActivity(), webView), "NativePay");

        // js imageSaver
        webView.addJavascriptInterface(new ImageSaverBridge(fragment.getHostActivity(), webView), "AppImageSaver");

        // js wechat
        webView.addJavascriptInterface(new WechatBridge(fragment.getHostActivity(), webView), "Wechat");

        // js navigtor
        webView.addJavascriptInterface(new NavigatorBridge(fragment.getHostActivity(), webView, titleCallback, true, reportMenuCallback), "AppNavigator");

        // js recorder
        webView.addJavascriptInterface(new RecorderBridge(webView, fragment.getHostActivity()), "AppRecorder");

        // 支付结果回调
        Subscription paySubscription = PayManager.INSTANCE.observePayResults().observeOn(AndroidSchedulers.mainThread())
                .filter(payResp -> isNativePayInFragment(payResp))
                .subscribe(new Subscriber<PayResp>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PayResp payResp) {
                        int flutterFail = 0;
                        // Same errCode mapping as in installInActivity: 0 gives 0, -1 gives 2, -2
                        // gives 1, and any other value keeps 0.
                        switch (payResp.errCode) {
                            case 0:
                                flutterFail = 0;
                                break;
                            case -1:
                                flutterFail = 2;
                                break;
                            case -2:
                                flutterFail = 1;
                                break;
                        }

                        String callback = String.format("window.flutterAppCallback_native_wechat_pay(%d,\"%s\")", flutterFail, "");
                        webView.evaluateJavascript(callback, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                });

        // Unlike the activity variant, registration here does not depend on the host type; every
        // BaseFragment receives the subscription.
        fragment.addSubscription(paySubscription);
    }

    /**
     * Both filters test the same condition, so results from WeChat payments not tagged
     * "native_pay" never reach the page.
     */
    private static Boolean isNativePayInActivity(PayResp payResp) {
        return "native_pay".equals(payResp.extData);
    }

    private static Boolean isNativePayInFragment(PayResp payResp) {
        return "native_pay".equals(payResp.extData);
    }
}
