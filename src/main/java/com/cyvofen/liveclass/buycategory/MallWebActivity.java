/*
 * Shows a mall page in a WebView and carries a WeChat payment that the page's script starts. The
 * page is either the order-confirm page built for one category (pass mode 0) or a URL passed in
 * the intent. The script calls PayJsBridge.pay, whose JSON reaches the main-thread handler as
 * message 3 and becomes a PayReq. The pay result comes back through payResultReceiver, which
 * records purchaseState and passes the result back to the page. When the page reaches the
 * order-success address, a PurchaseChecker thread polls until the category is bought or 30 seconds
 * pass, and reports through the same handler; handleExit then uses passMode and purchaseState to
 * decide how to leave.
 */
package com.cyvofen.liveclass.buycategory;

import app.lesson.BoughtResultManager;
import app.lesson.CategoryManager;
import app.lesson.ClassManager;
import app.lesson.LiveClassState;
import app.prefs.CommonPrefUtil;
import app.norvavik.CategoryInfo;
import app.tasks.LoadClassesTask;
import app.web.WebViewHelper;
import pelvano.BooleanPelvaNo;
import com.cyvofen.liveclass.wxapi.ShareUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.LiveBaseActivity;
import com.cyvofen.liveclass.common.customviews.ConfirmDialog;
import com.cyvofen.liveclass.common.customviews.LoadingDialog;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MallWebActivity extends LiveBaseActivity {

    private static final String TAG = "MallWebActivity";

    /**
     * The right shift keeps only the upper 16 bits of the class hash, so the value lies between
     * -32768 and 32767.
     */
    public static final int REQUEST_CODE = MallWebActivity.class.hashCode() >> 16;

    // Pass mode. 0 means the buy page of a category, otherwise the given url
    private int passMode = 0;
    /**
     * Holds the intent's address in URL mode; onSaveInstanceState saves it, and onCreate uses a
     * local of the same name for the address it actually loads.
     */
    private String url = null;

    /**
     * Set from the intent only in mode 0, where onCreate finishes without it; PurchaseChecker and
     * the statistics calls read its ids.
     */
    private CategoryInfo categoryModel = null;
    /**
     * Goes into the extra part of the buy URL and may be null.
     */
    private String phoneNum = null;
    @BindView(R.id.wv_mall)
    WebView webView;

    @BindView(R.id.pb_web_progressbar)
    ProgressBar progressBar;
    private LoadingDialog loadingDialog = null;
    private ConfirmDialog timeoutDialog = null;
    /**
     * Only the latest checker is kept here, so it is the only one whose running flag the activity
     * can clear later.
     */
    private PurchaseChecker purchaseChecker = null;
    private int purchaseState = 0;  // 0 means not paid, 1 means paid in WeChat, 2 means bought

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // obj is the clamped value from onProgressChanged; a non-Integer obj ends
                        // in the ignored catch.
                        int i = (Integer) msg.obj;
                        if (i < 100) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(i);
                        // At 100 the bar stays full for 300 ms before message 1 hides it; a later
                        // value below 100 shows it again.
                        if (i == 100) {
                            handler.sendEmptyMessageDelayed(1, 300);
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                case 1:
                    progressBar.setVisibility(View.GONE);
                    break;
                case 2: // Toast
                    UiUtils.showToast(MallWebActivity.this, msg.obj.toString());
                    break;

                case 3: // 发起微信支付
                    // A pay request arriving while the WebView shows any page whose host is not
                    // the mall host is logged and dropped.
                    if (!isMallPage(webView.getUrl())) {
                        LogHelper.warn(TAG, "Pay request ignored for page %s", webView.getUrl());
                        break;
                    }
                    try {
                        // Each PayReq field is read from a fixed key; a missing key throws, and
                        // the request is logged and not sent.
                        final JSONObject resp = (JSONObject) msg.obj;

                        PayReq request = new PayReq();
                        request.appId = resp.getString("appid");
                        request.partnerId = resp.getString("partnerid");
                        request.prepayId = resp.getString("prepayid");
                        request.packageValue = resp.getString("package");
                        request.nonceStr = resp.getString("noncestr");
                        request.timeStamp = resp.getString("timestamp");
                        request.sign = resp.getString("sign");

                        ShareUtil.sendPayReq(request);
                    } catch (Exception e) {
                        LogHelper.warn(TAG, "Create WeChat pay object failed", e);
                    }
                    break;

                case 4: // Update bought states failed
                    UiUtils.dismissDialog(loadingDialog);
                    UiUtils.showMessageDialog(MallWebActivity.this,
                            "Oops", "更新购买信息失败，请稍后到 我的课程 刷新查看");
                    break;

                case 5: // Bought
                    UiUtils.dismissDialog(loadingDialog);
                    UiUtils.showMessageDialog(MallWebActivity.this, null, "购买成功!");
                    // State 2 sends handleExit into its bought branch.
                    purchaseState = 2;
                    break;

                case 6: // Bought timeout
                    if (loadingDialog != null) {
                        UiUtils.dismissDialog(loadingDialog);
                    }

                    // Builds a new dialog on every timeout message.
                    timeoutDialog = new ConfirmDialog(MallWebActivity.this);
                    UiUtils.showDialog(timeoutDialog);
                    break;
            }
        }
    };

    /**
     * True only for an http or https URL whose host equals the mall host, ignoring case; the path
     * is not checked, a subdomain fails, and null or empty gives false.
     */
    private static boolean isMallPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && "mall.cyvofen.com".equalsIgnoreCase(uri.getHost());
    }

    private void initWebView() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Clamps to 0..100 before posting, so a report of 120 is sent as 100 and schedules
                // the bar to hide.
                if (newProgress < 0) {
                    newProgress = 0;
                }
                if (newProgress >= 100) {
                    newProgress = 100;
                }
                handler.obtainMessage(0, newProgress).sendToTarget();
            }
        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // In mode 0, reaching the order-success page shows the waiting dialog and starts a
                // new checker; clearing the old checker's flag makes it exit at its next check.
                if (url.toLowerCase().contains("mall.cyvofen.com/m/order/success")
                        && passMode == 0) {
                    loadingDialog.show();
                    // Add check thread
                    if (purchaseChecker != null) {
                        purchaseChecker.running = false;
                    }

                    purchaseChecker = new PurchaseChecker();
                    purchaseChecker.start();

                } else {
                    // The mall root switches to URL mode, so exiting walks back through web
                    // history; a URL containing the category's item id switches back to mode 0,
                    // and any other URL leaves the mode unchanged.
                    if (url.toLowerCase().endsWith("//mall.cyvofen.com/")
                            || url.toLowerCase().endsWith("//mall.cyvofen.com")) {
                        passMode = 1;
                    } else if (categoryModel != null
                            && categoryModel.getMallInfo() != null
                            && !ContainerUtil.isEmpty(categoryModel.getMallInfo().getItemId())) {
                        if (url.contains(categoryModel.getMallInfo().getItemId())) {
                            passMode = 0;
                        }
                    }
                }

                // Only pages opened from the coupon entry are matched; group 2 is the couponId
                // value, which is recorded with the event.
                if (fromCouponEntry) {
                    Pattern pattern = Pattern.compile(
                            "https://mall\\.baicizhan\\.com/(\\d+)/m/coupon/coupon_items\\?couponId=(\\d+)&trace=coupon_index");
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.find()) {
                        HashMap<String, String> entries = new HashMap<>();
                        String coupon_id = matcher.group(2);
                        entries.put("coupon_id", coupon_id);
                        StatisticsUtil.getInstance().recordEventWithMap(MallWebActivity.this, "UsedCouponFromShowWillPowerAwards", entries);
                    }
                }

                // Returning false lets the WebView load every URL itself; this client only watches
                // navigation.
                return false;
            }

        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebViewHelper.configureWebView(webView, this);

        // Page script reaches PayJsBridge under this name, and notifyPayResult calls onPayResult
        // on the same name.
        webView.addJavascriptInterface(new PayJsBridge(), "bcz_weixinpay");
    }

    /**
     * JsBridge for H5 pay
     */
    public class PayJsBridge {
        /**
         * JavascriptInterface methods run off the main thread, so the parsed JSON goes to the
         * handler as message 3, where the host check and the PayReq happen. The statistics event
         * is recorded here even if the handler later drops the request. Unparsable JSON goes to
         * the catch.
         */
        @JavascriptInterface
        public void pay(String payJsonString) {
            try {
                JSONObject resp = new JSONObject(payJsonString);
                handler.obtainMessage(3, resp).sendToTarget();
                if (categoryModel != null) {
                    StatisticsUtil.getInstance().recordLessonSegment(categoryModel.getCategoryId(),
                            categoryModel.getCategoryIssueId(),
                            0,
                            10501,
                            0);
                }
            } catch (Exception e) {
                LogHelper.warn(TAG, "error turning payJsonString into json object %s", payJsonString, e);
                UiUtils.showMessageDialog(MallWebActivity.this, null, "支付格式错误");
            }
        }
    }

    /**
     * Callback of the LoadClassesTask started in handleExit. With a non-empty class list it
     * selects the category, stores lessons, banners and progress, and picks the current class; an
     * empty list only shows a toast. Both paths post the event with true and open the home page
     * with key_chosen 1.
     */
    private void saveCategoryAndGoHome(CategoryInfo categoryData,
                                       List classes,
                                       List banners,
                                       List progress) {
        if (ContainerUtil.isNotEmpty(classes)) {
            LiveClassState.getInstance().selectCategory(categoryData);
            LiveClassState.getInstance().getLastCategory().setLessons(classes);
            LiveClassState.getInstance().setBanners(banners);
            LiveClassState.getInstance().setProgress(progress);
            ModelClass currentClass = ClassManager.pickCurrentClass(classes);
            LiveClassState.getInstance().setCurrentStatus(currentClass.getClassId());
            LiveClassState.getInstance().selectClass(currentClass);
        } else {
            UiUtils.showToastRes(MallWebActivity.this, R.string.tips_class_empty);
        }
        EventBusHelper.getEventBus().post(new BooleanPelvaNo(true));
        // entry homepage
        Intent intent = new Intent(MallWebActivity.this, HomePageActivity2.class);
        intent.putExtra("key_chosen", 1);
        CommonUtil.startActivity(MallWebActivity.this, intent);
    }

    /*
     * 拼接的url格式是
     * http://mall.cyvofen.com/m/order/confirm?trace=tomato&itemInfo=#{商品Code}&extra=#{extra}
     */
    private static String buildBuyUrl(String phoneNum, String itemCodeWithCategoryType) {
        // Stays empty if building fails; onCreate then reports a bad address instead of loading.
        String url = "";
        String url_format = "http://mall.cyvofen.com/m/order/confirm?trace=tomato" +
                "&itemInfo=%s" +
                "&extra=%s";
        try {

            JSONObject extra = new JSONObject();
            extra.put("BUYTYPE", 1);
            extra.put("phonenum", phoneNum);
            String json_extra = extra.toString();

            // The JSON is URL-encoded, so every byte is ASCII (0..127) and each one becomes two
            // hex digits. For example '%' is 37: 37/16 is 2 and 37%16 is 5, giving "25", so "%7B"
            // becomes "253742".
            byte[] extra_bytes_encoded = Uri.encode(json_extra).getBytes("utf-8");
            StringBuilder extra_hex = new StringBuilder();
            for (byte b : extra_bytes_encoded) {
                int b1 = b / 16;
                int b2 = b % 16;
                extra_hex.append(Integer.toHexString(b1));
                extra_hex.append(Integer.toHexString(b2));
            }

            url = String.format(url_format, itemCodeWithCategoryType, extra_hex.toString());
        } catch (Exception err) {
            LogHelper.warn(TAG, "Make buy url failed", err);
        }
        return url;
    }

    /**
     * Set in onCreate only for the coupon index address with key_pass_statistics true; it turns on
     * the coupon pattern check in shouldOverrideUrlLoading.
     */
    private boolean fromCouponEntry = false;

    /**
     * Handle back or close event
     *
     * @param isClose True if close was clicked, false for back
     */
    private void handleExit(boolean isClose) {
        // In mode 0, leaving depends on how far the purchase got; back and close behave the same.
        if (passMode == 0) {
            switch (purchaseState) {
                // RESULT_OK with key_finish_current tells the caller to finish as well.
                case 1: // paid in WeChat
                    EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
                    Intent intent = new Intent();
                    intent.putExtra("key_finish_current", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case 0: // not paid
                    finish();
                    if (categoryModel != null && passMode == 0) {
                        StatisticsUtil.getInstance().recordLessonSegment(categoryModel.getCategoryId(),
                                categoryModel.getCategoryIssueId(),
                                0,
                                10502,
                                0);
                    }
                    break;
                default: // bought
                    // If the last category is the current one, this exits the same way as a
                    // WeChat-paid purchase. Otherwise it loads classes for the current category
                    // and moves on through saveCategoryAndGoHome, or opens the home page directly
                    // when there is no current category.
                    if (CategoryManager.isCurrent(LiveClassState
                            .getInstance().getLastCategory())) {
                        EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
                        Intent finishIntent = new Intent();
                        finishIntent.putExtra("key_finish_current", true);
                        setResult(Activity.RESULT_OK, finishIntent);
                        finish();
                    } else {
                        CategoryInfo categoryData = LiveClassState.getInstance().getCurrentCategory();
                        if (categoryData == null) {
                            EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
                            Intent currentIntent = new Intent(this, HomePageActivity2.class);
                            CommonUtil.startActivity(this, currentIntent);
                        } else {
                            LoadClassesTask loadClassesTask =
                                    new LoadClassesTask(categoryData,
                                            (classes, banners, progress) -> saveCategoryAndGoHome(categoryData, classes, banners, progress));

                            // Runs on a pool; navigation happens in the callback once the classes
                            // arrive.
                            loadClassesTask.executeOnPool(new Void[0]);
                        }
                    }
                    break;
            }
        } else {
            // Outside mode 0, close always finishes, while back walks the WebView history first.
            if (isClose) {
                finish();
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.btn_back)
    void onBackClick (View view) {
        handleExit(false);
    }

    @Override
    public void onBackPressed() {
        handleExit(false);
    }

    @OnClick(R.id.btn_close)
    void onCloseClick (View view) {
        handleExit(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_web);
        ButterKnife.bind(this);//view注解
        // A missing extra gives -1, which is handled like any non-zero mode, that is, as URL mode.
        passMode = getIntent().getIntExtra("key_pass_mode", -1);
        if (passMode == 0) {
            categoryModel
                    = getIntent().getParcelableExtra("key_category_model");
            phoneNum = getIntent().getStringExtra("key_phone_num");
            if (categoryModel == null) {
                LogHelper.error(TAG, "Error getting category data when creating mall web activity");
                finish();
                return;
            }
        } else {
            url = getIntent().getStringExtra("key_url");
            // Coupon statistics are enabled only for this exact address and only when the caller
            // also sets key_pass_statistics.
            if (TextUtils.equals(url, "http://mall.cyvofen.com/m/coupon/index?trace=tomato")
                && getIntent().getBooleanExtra("key_pass_statistics", false)) {
                fromCouponEntry = true;
            }
        }
        // Clients and the JS bridge must be installed before the first loadUrl so that the first
        // page gets them.
        initWebView();

        // This local shadows the field, which keeps the intent value for onSaveInstanceState.
        String url = null;
        if (passMode == 0) {
            if (categoryModel.getMallInfo() == null
                    || ContainerUtil.isEmpty(categoryModel.getMallInfo().getItemId())) {
                UiUtils.showMessageDialog(this, "Oops", "商品信息错误，请返回重试");
                // Returning here skips registering the receiver and creating loadingDialog; the
                // catch in onDestroy covers the unregistered receiver.
                return;
            }

            url = buildBuyUrl(phoneNum, categoryModel.getMallInfo().getItemId());
        } else {
            url = this.url;
        }
        // Reached in practice only in URL mode with no intent URL, because buildBuyUrl never
        // returns null.
        if (url == null && savedInstanceState != null) {
            url = savedInstanceState.getString("key_url", "");
        }

        if (ContainerUtil.isEmpty(url)) {
            handler.obtainMessage(2, "请求地址错误").sendToTarget();
            return;
        }

        if (CommonPrefUtil.isUseSafeLink()) {
            url = url.replaceFirst("http://", "https://");
        } else {
            url = url.replaceFirst("https://", "http://");
        }

        webView.loadUrl(url);
        if (!ShareUtil.isWeChatInstalled()) {
            handler.obtainMessage(2, "没有安装微信，可能无法支付").sendToTarget();
        }
        IntentFilter payResultFilter = new IntentFilter("BROADCAST_INTENT_WEIXIN_PAIED_RESULT");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, payResultFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, payResultFilter);
        }

        // Created after loadUrl; shouldOverrideUrlLoading shows it when the order-success page is
        // reached.
        loadingDialog = new LoadingDialog(MallWebActivity.this);
        loadingDialog.setMessage("再等一下\n就支付成功了");

        if (passMode == 0 && categoryModel != null) {
            StatisticsUtil.getInstance().recordLessonEvent(categoryModel.getCategoryId(),
                    categoryModel.getCategoryIssueId(),
                    0,
                    10304);
        }

    }

    /**
     * Receives the WeChat pay result, records success in purchaseState, and forwards the result
     * code to the page.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // 0 means success; a missing extra gives -1 and is treated as a failure.
                final int resultCode = intent.getIntExtra("wxpayresult", -1);
                LogHelper.info(TAG, "WeChat error code %s", resultCode);
                if (resultCode != 0) {
                    UiUtils.showMessageDialog(MallWebActivity.this,
                            "Oops", "支付失败,微信错误码 = " + resultCode);
                } else {
                    purchaseState = 1;
                }
                // The page receives the result on failure too; for example, code -2 gives
                // {"errCode": -2, "msg": ""}.
                final String result = "{\"errCode\": " + resultCode + ", \"msg\": \"\"}";

                // post runs the loadUrl on the WebView's thread.
                webView.post(() -> notifyPayResult(result));
            }
        }

        // Passes the JSON inside single quotes to onPayResult on the page's bridge object.
        private void notifyPayResult(String result) {
            // result is a JSON string
            webView.loadUrl("javascript:bcz_weixinpay.onPayResult('" + result + "')");
        }
    };

    @Override
    protected void onDestroy() {
        if (payResultReceiver != null) {
            try {
                unregisterReceiver(payResultReceiver);
            } catch (IllegalArgumentException ignored) {
                // onCreate returned before the receiver was registered
            }
            payResultReceiver = null;
        }

        // Clearing the flag makes the checker exit at its next check.
        if (purchaseChecker != null) {
            purchaseChecker.running = false;
        }

        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume restarts them.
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
        // Uses the same keys as the intent extras.
        outState.putInt("key_pass_mode", passMode);
        if (passMode == 0) {
            outState.putParcelable("key_category_model", categoryModel);
            outState.putString("key_phone_num", phoneNum);
        } else {
            outState.putString("key_url", url);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * PurchaseChecker, polls whether the category is bought after the order success page is reached.
     */
    private class PurchaseChecker extends Thread {

        /**
         * With a 3-second poll, about ten checks fit before the timeout.
         */
        private final int timeoutMillis = 30 * 1000;

        /**
         * volatile so that this thread sees the flag when the main thread clears it.
         */
        volatile boolean running = true;

        @Override
        public void run() {
            super.run();
            try {
                // Trace: the first check comes about 3 s after start; if the category is still not
                // bought at the check where elapsed time reaches 30000 ms, message 6 is sent and
                // the thread ends.
                long start = System.currentTimeMillis();
                while (running) {
                    Thread.sleep(3000);
                    // Checking again after the sleep keeps a stopped checker from querying or
                    // posting.
                    if (!running) {
                        return;
                    }

                    if (BoughtResultManager.isBought(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId())) {
                        handler.obtainMessage(5).sendToTarget();
                        return;
                    } else if (System.currentTimeMillis() - start >= timeoutMillis) {
                        handler.obtainMessage(6).sendToTarget();
                        return;
                    }
                }
            } catch (Exception e) {
                // Any failure, including an interrupted sleep, ends polling with message 4.
                LogHelper.warn(TAG, "Check bought failed", e);
                handler.obtainMessage(4).sendToTarget();
            }
        }
    }
}
