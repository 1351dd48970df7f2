/*
 * Hosts a web page in a WebView with a title bar, a back button and a report menu, and exposes
 * three JavaScript bridges to it. The static helpers put the url, title, dynamic-title, sale and
 * buy_from extras into an Intent; onCreate reads them, installs the bridges and a WebViewClient,
 * and then loads the url from a posted runnable that also records the url's host as trustedHost.
 * onPageStarted records each page's host in pageHost, and the bridge methods that hand out the
 * token or launch a mini program act only while the two hosts match. Pay results from
 * PayManager.payResults are split by extData into two streams: ordinary results are sent back
 * through bcz_weixinpay.onPayResult, with a retry-or-quit dialog on cancel, while "native_pay"
 * results are mapped to 0/1/2 for a window callback.
 */
package com.cyvofen.liveclass.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.ObservableWebView;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.login.MainLoginActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.MiniProgramLauncher;
import com.cyvofen.liveclass.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import account.UserManager;

import app.prefs.LoginPrefs;

import app.ui.dialog.LoginChecker;
import app.ui.dialog.LoginHost;
import app.ui.dialog.LoginTask;

import app.web.WebViewHelper;

import pelvano.EmptyPelvaNo;

import analytics.AnalyticsClient;
import analytics.AnalyticsEvent;

import rx.Observable;
import observer.ResultObserver;
import rx.Subscription;

import com.cyvofen.liveclass.wxapi.PayManager;
import com.cyvofen.liveclass.wxapi.ShareUtil;

import rx.android.schedulers.AndroidSchedulers;

import actions.ResultCallback;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import webview.bridge.WebBridgeInstaller;

public class NewWebViewActivity extends LiveBaseActivity implements LoginHost {

  @BindView(R.id.web_view)
  ObservableWebView webView;

  @BindView(R.id.tvTitle)
  TextView textView;

  @BindView(R.id.title)
  View titleBar;

  @BindView(R.id.ivMenu)
  View menuView;

  @BindView(R.id.ivBack)
  ImageView ivBack;

  /**
   * Exposed to pages as "bcz_weixinpay"; it remembers the last pay JSON so that the cancel dialog
   * can resend it through retryPendingPay.
   */
  private final PayJsBridge payHandler = new PayJsBridge();

  private final AppJsBridge appJsBridge = new AppJsBridge();

  private final AccountJsBridge accountJsBridge = new AccountJsBridge();

  /**
   * Stays true until a pay result is dispatched to the page; after that, back closes the activity
   * instead of stepping back through web history.
   */
  private boolean backEnabled = true;

  /**
   * Taken from the "is_sale" extra; when it is set, onDestroy asks UserManager to reload user
   * info.
   */
  private boolean isSale = false;

  /**
   * Overridden by a non-empty "key_buy_from" extra; used only to tag the cancel-dialog analytics
   * events.
   */
  private String buyFrom = "tomato_6";

  /**
   * When true, the title bar is shown even without a passed title, and onPageFinished copies the
   * page's own title into it.
   */
  private boolean dynamicTitle = false;

  //退出登陆时，不播放退出动画
  private boolean loggingOut = false;

  /**
   * Host of the initial url, written by the posted load runnable. It is volatile because
   * JavascriptInterface methods run on the WebView's bridge thread, not the UI thread.
   */
  private volatile String trustedHost;

  /**
   * Host of the page that most recently started loading, written in onPageStarted and read by
   * bridge calls through isTrustedPage.
   */
  private volatile String pageHost;

  /**
   * Returns false while no page has started or no initial host was recorded. It is true only when
   * the current page's host equals the initial one, so after a navigation to a different host the
   * token and mini-program calls are refused.
   */
  private boolean isTrustedPage() {
    String host = pageHost;
    return host != null && host.equals(trustedHost);
  }

  private void setMenuVisible(Boolean b) {
    DensityUtil.setVisible(menuView, b);
  }

  /**
   * Posts the change through the WebView, so the menu view is touched on the UI thread whichever
   * thread calls this.
   */
  private void setMenuVisibleAsync(Boolean b) {
    webView.post(() -> setMenuVisible(b));
  }

  /**
   * Shows the page-back arrow while the WebView has history to go back to, and the close icon
   * otherwise.
   */
  private void updateBackIcon() {
    if (webView.canGoBack()) {
      ivBack.setImageResource(R.drawable.page_prev_dark);
    } else {
      ivBack.setImageResource(R.drawable.back_btn_dark);
    }
  }

  private void updateBackIconAsync() {
    webView.post(this::updateBackIcon);
  }

  /**
   * Every item in the menu opens ReportActivity; the clicked item is not checked.
   */
  private void showPopupMenu(View view) {
    PopupMenu popupMenu = new PopupMenu(this, view);
    popupMenu.getMenuInflater().inflate(R.menu.web_view_menu, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(NewWebViewActivity.this, ReportActivity.class);
        CommonUtil.startActivity(NewWebViewActivity.this, intent);
        return true;
      }
    });
    popupMenu.show();
  }

  /**
   * Passes an empty title, so unless dynamic titles are on, onCreate hides the title bar.
   */
  public static void start(String url, Context context) {
    startWithTitle(url, context, "");
  }

  public static void startWithTitle(String url, Context context, String title) {
    Intent intent = new Intent(context, NewWebViewActivity.class);
    intent.putExtra("key_url", url);
    intent.putExtra("key_pass_page_title", title);
    CommonUtil.startActivity(context, intent);
  }

  public static void startWithDynamicTitle(String url, Context context, boolean dynamicTitle) {
    Intent intent = new Intent(context, NewWebViewActivity.class);
    intent.putExtra("key_url", url);
    intent.putExtra("dynamic_title", dynamicTitle);
    CommonUtil.startActivity(context, intent);
  }

  /**
   * Opens url on a new page (a web page's "pushNewWebpage"); with showAppBar the title bar shows
   * the page's title, without it the page has no title bar.
   */
  public static void start(String url, Context context, boolean showAppBar) {
    startWithDynamicTitle(url, context, showAppBar);
  }

  /**
   * The credit (task center) page, opened from openFrom.
   */
  public static Intent createIntent(Context context, String openFrom) {
    return getCreditIntent(context, openFrom);
  }

  /**
   * The add-teacher page.
   */
  public static Intent createIntent(Context context) {
    return getTeacherSixIntent(context);
  }

  /**
   * The sale page for buyFrom, with the given title.
   */
  public static Intent buildIntent(Context context, String buyFrom, String title) {
    return getSaleIntentWithTitle(context, buyFrom, title);
  }

  /**
   * The sale page with the default buy_from.
   */
  public static Intent buildIntent(Context context) {
    return getSaleIntent(context, "tomato_6");
  }

  /**
   * openFrom is concatenated into the query as-is, so callers must pass a value that is already
   * URL-safe.
   */
  public static Intent getCreditIntent(Context context, String openFrom) {
    String url = "https://docs.vendor.example/h5/cya-classroom.html?open_from=" + openFrom
        + "#/my-credit";
    url = resolveUrl(url);

    Intent intent = new Intent(context, NewWebViewActivity.class);
    // Applying resolveUrl a second time changes nothing, because "/h5alpha/" no longer contains
    // "/h5/".
    intent.putExtra("key_url", resolveUrl(url));
    intent.putExtra("key_pass_page_title", "我的学分");
    return intent;
  }

  /**
   * Embeds the user's encoded token in the "as" query parameter. It also sets is_sale and
   * key_buy_from, so the activity reloads user info on destroy and tags its cancel analytics with
   * this buyFrom.
   */
  public static Intent getSaleIntent(Context context, String buyFrom) {
    String url = "https://shop.vendor.example"
        + "/h5/tomato-h5-app/sell-page.html?buy_from="
        + buyFrom
        + "&as=" + UserManager.getInstance().getEncodedToken()
        + "#/new-price";

    url = resolveUrl(url);

    Intent intent = new Intent(context, NewWebViewActivity.class);
    intent.putExtra("is_sale", true);
    intent.putExtra("key_url", resolveUrl(url));
    intent.putExtra("key_buy_from", buyFrom);
    return intent;
  }

  public static Intent getSaleIntentWithTitle(Context context, String buyFrom, String title) {
    Intent intent = getSaleIntent(context, buyFrom);
    intent.putExtra("key_pass_page_title", title);
    return intent;
  }

  /**
   * No title extra is set, so the page opens without a title bar.
   */
  public static Intent getTeacherSixIntent(Context context) {
    String url = "https://shop.vendor.example"
        + "/h5/tomato-h5-app/sell-page.html?"
        + "as=" + UserManager.getInstance().getEncodedToken()
        + "#/add-teacher-six";

    url = resolveUrl(url);

    Intent intent = new Intent(context, NewWebViewActivity.class);
    intent.putExtra("key_url", resolveUrl(url));
    return intent;
  }

  /**
   * In debug builds, every "/h5/" path segment becomes "/h5alpha/"; for example
   * ".../h5/tomato-h5-app/sell-page.html" turns into ".../h5alpha/tomato-h5-app/sell-page.html",
   * while "-h5-" is left alone because the match needs slashes on both sides.
   */
  private static String resolveUrl(String url) {
    if (DebugSwitch.isDebugEnabled()) {
      return url.replace("/h5/", "/h5alpha/");
    } else {
      return url;
    }
  }

  /**
   * Makes two subscriptions on the same PayManager.payResults source, both observed on the main
   * thread and registered through addDisposable. The isNotNativePay and isNativePay filters split
   * every result into exactly one of them.
   */
  private void initPayCallbacks() {
    Observable<PayResp> payObservable = PayManager.payResults;

    addDisposable(payObservable
        .share()
        .observeOn(AndroidSchedulers.mainThread())
        .filter(NewWebViewActivity::isNotNativePay)
        .map(NewWebViewActivity::getErrCode)
        .subscribe(new ResultObserver<Integer>() {

          // Builds JSON such as {"errCode": -1, "msg": ""} and disables history-back before
          // posting the script. Because of this, once a result has reached the page, back leaves
          // the activity.
          private void dispatchResult(final Integer errCode) {
            final String payResultJs = "{\"errCode\": " + errCode + ", \"msg\": \"\"}";
            backEnabled = false;
            webView.post(() -> evaluateResult(payResultJs));
          }

          private void evaluateResult(String result) {
            // The JSON is wrapped in single quotes inside a javascript: URL; it holds only double
            // quotes and an integer, so the quoting stays intact.
            webView.loadUrl("javascript:bcz_weixinpay.onPayResult('" + result + "')");
          }

          @Override public void onNext(Integer errCode) {
            Runnable resultTask = () -> dispatchResult(errCode);
            // In the pay SDK, -2 is the user-cancel code. Only a cancel shows the retry dialog;
            // every other code is sent to the page straight away.
            if (errCode == -2) {
              AnalyticsClient.getInstance().track(AnalyticsEvent
                  .builder()
                  .eventName("cancel_popup")
                  .buyFrom(buyFrom)
                  .source("tomato_6")
                  .build());
              UiUtils.showDialog(LoginChecker.createDefault(NewWebViewActivity.this,
                  new ResultCallback<Boolean>() {
                    @Override public void call(Boolean data) {
                      // On "continue", the stored pay JSON is sent again and the page gets no
                      // result for the cancel; on "quit", the cancel result is dispatched.
                      if (data) {
                        payHandler.retryPendingPay();
                        AnalyticsClient.getInstance().track(AnalyticsEvent
                            .builder()
                            .eventName("cancel_continue")
                            .buyFrom(buyFrom)
                            .source("tomato_6")
                            .build());
                      } else {
                        resultTask.run();
                        AnalyticsClient.getInstance().track(AnalyticsEvent
                            .builder()
                            .eventName("cancel_quit")
                            .buyFrom(buyFrom)
                            .source("tomato_6")
                            .build());
                      }
                    }
                  }));
            } else {
              resultTask.run();
            }
          }

          @Override public void onError(Throwable e) {
          }

          @Override public void onComplete() {
          }
        }));

    // Maps SDK codes to page codes: 0→0, -1→2, -2→1. Any other code keeps the initial 0; for
    // example, a cancel (-2) reaches the page as flutterAppCallback_native_wechat_pay(1,"").
    addDisposable(payObservable
        .share()
        .observeOn(AndroidSchedulers.mainThread())
        .filter(NewWebViewActivity::isNativePay)
        .subscribe(new ResultObserver<PayResp>() {
          @Override public void onNext(PayResp payResp) {
            final int errCode = payResp.errCode;
            int result = 0;

            switch (errCode) {
              case 0:
                result = 0;
                break;
              case -1:
                result = 2;
                break;
              case -2:
                result = 1;
                break;
              default:
                break;
            }

            String resultJson = String.format("window.flutterAppCallback_native_wechat_pay(%d,\"%s\")", result, "");
            webView.evaluateJavascript(resultJson, new ValueCallback<String>() {
              @Override
              public void onReceiveValue(String value) {

              }
            });
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        }));
  }

  /**
   * A null extData counts as not native, because the equals call is made on the literal.
   */
  private static Boolean isNotNativePay(PayResp payResp) {
    return !"native_pay".equals(payResp.extData);
  }

  private static Boolean isNativePay(PayResp payResp) {
    return "native_pay".equals(payResp.extData);
  }

  private static Integer getErrCode(PayResp payResq) {
    return payResq.errCode;
  }

  @Override public Context getContext() {
    return this;
  }

  /**
   * The LoginHost callback run when a LoginTask finishes. It opens the login screen, posts an
   * EmptyPelvaNo event, and sets loggingOut before finish().
   */
  @Override public void onTaskFinished() {
    CommonUtil.startActivity(this, new Intent(this, MainLoginActivity.class));

    EventBusHelper.getEventBus().post(new EmptyPelvaNo());

    loggingOut = true;
    finish();
  }

  @Override
  public void applyFinishTransition() {
    if (loggingOut) {
      return;
    }

    super.applyFinishTransition();
  }

  @OnClick(R.id.ivBack)
  void onBackClick() {
    onBackPressed();
  }

  /**
   * After a pay result has been dispatched, back always leaves the activity; otherwise it first
   * walks back through the WebView history and then updates the icon.
   */
  @Override public void onBackPressed() {
    if (!backEnabled) {
      super.onBackPressed();
      return;
    }
    if (webView.canGoBack()) {
      webView.goBack();
      updateBackIconAsync();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view_new);
    ButterKnife.bind(this);

    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });

    // Pages reach these objects as window.bcz_weixinpay, window.tomato_app_native and
    // window.ReallNativeJSObj.
    webView.addJavascriptInterface(payHandler, "bcz_weixinpay");
    webView.addJavascriptInterface(appJsBridge, "tomato_app_native");
    webView.addJavascriptInterface(accountJsBridge, "ReallNativeJSObj");

    // The first callback shows a page-reported title and ignores empty ones; the second forwards
    // menu visibility, and both are applied through posts to the UI thread.
    WebBridgeInstaller.installInActivity(this, webView, new Action1<String>() {
      @Override public void call(String title) {
        if (title.isEmpty()) {
          return;
        }
        webView.post(new Runnable() {
          @Override public void run() {
            textView.setText(title);
            titleBar.setVisibility(View.VISIBLE);
          }
        });
      }
    }, newVisible -> setMenuVisibleAsync(newVisible));

    initPayCallbacks();
    dynamicTitle = getIntent().getBooleanExtra("dynamic_title", false);
    final String title = getIntent().getStringExtra("key_pass_page_title");
    menuView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showPopupMenu(menuView);
      }
    });
    // The title bar is hidden only when there is no passed title and dynamic titles are off; with
    // dynamic titles on, the bar shows until a page title replaces the text.
    if (TextUtils.isEmpty(title) && !dynamicTitle) {
      titleBar.setVisibility(View.GONE);
    } else {
      textView.setText(title);
      titleBar.setVisibility(View.VISIBLE);
    }

    isSale = getIntent().getBooleanExtra("is_sale", false);

    // setWebViewClient keeps only the latest client, so this one is in effect for all loads.
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A null title or an .mp4 url returns early and skips the back-icon update. The .mp4 case
        // shows a fixed title and the menu, and a title starting with "http" is treated as a url
        // and left off the bar.
        if (dynamicTitle) {
          final String title = view.getTitle();
          if (title == null) {
            return;
          }
          if (url.startsWith("http") && url.endsWith(".mp4")) {
            textView.setText("口语技巧");
            DensityUtil.setVisible(menuView, true);
            return;
          } else if (!title.startsWith("http")) {
            textView.setText(title);
          }
        }
        updateBackIconAsync();
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The host is recorded when a load starts, so bridge calls from a new page are judged by
        // its own host even before it finishes loading.
        pageHost = url == null ? null : Uri.parse(url).getHost();
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });

    WebViewHelper.configureWebView(webView, this);
    // A null or empty url loads nothing and leaves trustedHost null, so isTrustedPage stays false
    // for every later page.
    webView.post(new Runnable() {
      @Override public void run() {
        final String initUrl = getIntent().getStringExtra("key_url");
        if (initUrl == null) {
          return;
        }
        if (!TextUtils.isEmpty(initUrl)) {
          trustedHost = Uri.parse(initUrl).getHost();
          webView.loadUrl(initUrl);
        }
      }
    });

    // This runs before the posted load does, so buyFrom is already set by the time the page can
    // start a payment.
    final String buyFromString = getIntent().getStringExtra("key_buy_from");
    if (!TextUtils.isEmpty(buyFromString)) {
      buyFrom = buyFromString;
    }
  }

  @Override protected void onDestroy() {
    if (isSale) {
      UserManager.getInstance().loadUserInfo();
    }
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only for request code 990, a progress dialog held by the base activity is dismissed and
    // cleared after the permission result.
    if (requestCode == 990 && progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  private class PayJsBridge {

    /**
     * The last JSON that a non-guest passed to pay; it is stored before parsing, so a malformed
     * string is kept too.
     */
    String pendingPayJson;

    /**
     * Declining the guest dialog steps the WebView back one page; accepting runs a LoginTask with
     * this activity.
     */
    private void onPayDialogResult(Boolean login) {
      if (!login) {
        webView.goBack();
      } else {
        new LoginTask(NewWebViewActivity.this).executeOnPool(new Void[0]);
      }
    }

    private void showPayDialog() {
      UiUtils.showDialog(LoginChecker.createGuest(NewWebViewActivity.this, this::onPayDialogResult));
    }

    public void retryPendingPay() {
      if (TextUtils.isEmpty(pendingPayJson)) {
        return;
      }
      pay(pendingPayJson);
    }

    /**
     * Called from JavaScript on the bridge thread. Guests get the login dialog on the UI thread
     * and no request is sent. Any missing key among appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign throws, and that ends in the format alert.
     */
    @JavascriptInterface public void pay(String payJsonString) {
      if (LoginPrefs.isWeixinGuest(NewWebViewActivity.this)) {
        runOnUiThread(this::showPayDialog);
        return;
      }

      this.pendingPayJson = payJsonString;
      PayReq req = null;

      try {
        JSONObject json = new JSONObject(payJsonString);

        req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");

        // 发请求
        ShareUtil.sendPayRequest(req);
      } catch (Exception e) {
        LogHelper.i("NewWebViewActivity",
            "error turning payJsonString into json object %s", payJsonString, e);
        UiUtils.showSimpleAlert(NewWebViewActivity.this, null, "支付格式错误");
      }
    }
  }

  private class AccountJsBridge {

    /**
     * When markAccount reports true, a toast is shown and, after a 3-second timer, a LoginTask
     * runs on the main thread. A false result or an error shows the failure toast. Both
     * subscriptions are registered through addDisposable.
     */
    @JavascriptInterface public void removeAccount() {
      Subscription subscription =
          UserManager.getInstance()
              .markAccount()
              .subscribe(new ResultObserver<Boolean>() {
                @Override public void onNext(Boolean result) {
                  if (result) {
                    UiUtils.showLongToast(getContext(), "注销成功，3s后回到登录界面");
                    Subscription subs = Observable.timer(3L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> startLoginTask(aVoid),
                                   e -> ignoreError(e));
                    addDisposable(subs);
                  } else {
                    UiUtils.showLongToast(getContext(), "注销失败，请联系客服");
                  }
                }

                private void startLoginTask(Long aVoid) {
                  new LoginTask(NewWebViewActivity.this).executeOnPool(new Void[0]);
                }

                private void ignoreError(Throwable e) {
                }


                @Override public void onError(Throwable e) {
                  e.printStackTrace();
                  UiUtils.showLongToast(getContext(), "注销失败，请联系客服");
                }

                @Override public void onComplete() {

                }
              });

      addDisposable(subscription);
    }


    /**
     * Refused silently unless the current page has the same host as the initial url.
     */
    @JavascriptInterface
    public void launchMiniProgram(String appId, String path) {
      if (!isTrustedPage()) {
        return;
      }
      MiniProgramLauncher.launch(NewWebViewActivity.this, appId, path);
    }
  }

  private class AppJsBridge {

    /**
     * Not guarded by isTrustedPage, so any loaded page can read the app version.
     */
    @JavascriptInterface public String getAppVersion() {
      return AnalyticsClient.getInstance().getAppVersion();
    }

    /**
     * Pages on another host get null instead of the user's encoded token.
     */
    @JavascriptInterface public String getUserEncodedToken() {
      if (!isTrustedPage()) {
        return null;
      }
      return UserManager.getInstance().getEncodedToken();
    }

    @JavascriptInterface
    public void launchMiniProgram(String appId, String path) {
      if (!isTrustedPage()) {
        return;
      }
      MiniProgramLauncher.launch(NewWebViewActivity.this, appId, path);
    }
  }
}
