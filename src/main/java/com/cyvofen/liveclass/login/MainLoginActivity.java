package com.cyvofen.liveclass.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.data.GuestLoginResp;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.LoginUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.WifiMacSpoofer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import account.UserManager;

import pelvano.FinishLoginEvent;
import app.prefs.LoginPrefs;
import app.runtime.AppInitializer;
import com.cyvofen.liveclass.wxapi.ShareUtil;
import app.norvavik.CategoryHolder;
import app.account.UserAccount;
import userinfo.BaseUserInfo;
import com.cyvofen.online.unified_user_service.UnifiedUserService;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Entry login screen: guest, WeChat and third-party token login, the privacy checkbox, and the
 * first-run legal popup over a looping video.
 */
public class MainLoginActivity extends AAReallBaseActivity implements LoginCallback {
    private static final String privacyUrl =
            "https://docs.example/wiki/9c6b8e062d52c7f9d4ec06aae6e07bde?contentonly=1";

    private static final String userAgreementUrl =
            "https://docs.example/wiki/7d74c0122c83dc532b49eeebc38ed630?contentonly=1";

    @BindView(R.id.video_container)
    VideoView videoView;

    @BindView(R.id.login_toast)
    TextView toastView;

    /**
     * Hides the "agree to privacy" hint after a delay. It is replaced on each new prompt and
     * stopped in onStop.
     */
    private Subscription toastTimer;

    @BindView(R.id.privacy_checkbox)
    CheckBox privacyCheckBox;

    @BindString(R.string.privacy_hint)
    String privacyHint;

    @BindString(R.string.privacy_policy)
    String privacyPolicy;

    @BindView(R.id.mobile_legal_popup_container)
    ViewGroup legalContainer;

    @BindView(R.id.legal_popup_content)
    TextView legalContent;

    @BindView(R.id.privacy_view)
    TextView privacyView;

    @BindString(R.string.user_agreement)
    String userAgreement;

    private WeChatLoginTask wechatLoginTask = null;

    /**
     * Time of the last accepted WeChat tap, in milliseconds, used to drop repeat taps.
     */
    private long lastWeChatClickTime = 0;

    private ThriftRequest<UnifiedUserService, BaseUserInfo> loginRequest = null;

    /**
     * Set when a WeChat code exchange starts. Token-login results that arrive while it is false
     * are ignored.
     */
    private boolean wechatLoginInProgress = false;

    private final GuestLoginRepository guestLoginHelper = new GuestLoginRepository();

    public MainLoginActivity() {
        eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;
    }

    @Override
    public void applyFinishTransition() {

    }

    @OnClick(R.id.guest_login)
    void onGuestLoginClicked() {
        // checkPrivacyAgreed returns true when the box is NOT checked, so login is blocked until
        // the user agrees.
        if (checkPrivacyAgreed()) {
            return;
        }

        // First a guest token is fetched and saved, then a third-party login is made with the
        // stored WeChat credential. On code 0 the account is marked as a WeChat guest.
        guestLoginHelper.requestGuestLogin().subscribe(new Subscriber<GuestLoginResp>() {
            @Override
            public void onNext(GuestLoginResp resp) {
                LoginPrefs.saveGuestLoginToken(MainLoginActivity.this, resp);

                UserAccount credential = LoginPrefs.getWeixinAccount(MainLoginActivity.this);
                loginRequest = LoginUtil.loginWithThirdParty(new ResultListener() {
                    @Override
                    public void onResult(int code, BaseUserInfo serviceResult) {
                        switch (code) {
                            case 1:
                                showToastOnUi(null, ResourceUtil.getString(R.string.login_account_not_exist));
                                break;
                            case 2:
                                showToastOnUi(null, ResourceUtil.getString(R.string.login_password_wrong));
                                break;
                            case 3:
                                showToastOnUi(null, ResourceUtil.getString(R.string.login_server_error));
                                break;
                            case 0:
                                LoginPrefs.setWeixinGuest(MainLoginActivity.this, true);
                                enterHomePage();
                                break;
                            case 5:
                                showToastOnUi(null, ResourceUtil.getString(R.string.login_invalid_parameter));
                                break;
                            case 6:
                                showToastOnUi(null, ResourceUtil.getString(R.string.login_failed_weixin_token));
                                break;
                            default:
                                showToastOnUi(null, ResourceUtil.getString(R.string.bcz_login_failed));
                                break;
                        }
                    }

                    @Override
                    public void onMessage(int code, String error) {
                        showToastOnUi(null, error);
                    }
                }, credential);
            }

            // A failed guest-token request shows a fixed guest-mode failure dialog and never
            // reaches the login call.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showToastOnUi("游客模式", "登录失败");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_login);

        ButterKnife.bind(this);

        // Intent handling runs before the video and text setup, so WeChat callbacks delivered at
        // launch are processed right away.
        handleIntent(getIntent());

        setupVideo();

        setupPrivacyText();

        // On first run this shows the legal popup. Its return value is not used here.
        checkLegalAgreement();
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    /**
     * The video is paused before super.onPause, while the surface is still valid.
     */
    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }

    /**
     * WeChat results can arrive at an existing instance, so new intents go through the same
     * handling as onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * Called after a third-party token has been stored. Login type 4 uses the default WeChat
     * account and type 1 uses Weibo; for other types the credential stays null.
     */
    @Override
    public void onSuccess() {
        if (loginRequest != null) {
            loginRequest.cancel();
        }

        UserAccount credential = null;
        if (LoginPrefs.getLoginType(this) == 4) {
            credential = LoginPrefs.getWeixinAccountDefault(this);
        } else if (LoginPrefs.getLoginType(this) == 1) {
            credential = LoginPrefs.getWeiboAccount(this);
        }

        loginRequest = LoginUtil.loginWithThirdParty(new ResultListener() {
            @Override
            public void onResult(int code, BaseUserInfo serviceResult) {
                // Results that arrive after the WeChat exchange was reset are dropped, so a stale
                // result cannot navigate or show an error.
                if (!wechatLoginInProgress) {
                    return;
                }

                switch (code) {
                    case 1:
                        showToastOnUi(null, ResourceUtil.getString(R.string.login_account_not_exist));
                        break;
                    case 2:
                        showToastOnUi(null, ResourceUtil.getString(R.string.login_password_wrong));
                        break;
                    case 3:
                        showToastOnUi(null, ResourceUtil.getString(R.string.login_server_error));
                        break;
                    case 0:
                        // This is a real WeChat login, not a guest one, so the guest flag is
                        // cleared before the account check.
                        LoginPrefs.setWeixinGuest(MainLoginActivity.this, false);
                        onTokenLoginSuccess();
                        break;
                    case 5:
                        showToastOnUi(null, ResourceUtil.getString(R.string.login_invalid_parameter));
                        break;
                    case 6:
                        showToastOnUi(null, ResourceUtil.getString(R.string.login_failed_weixin_token));
                        break;
                    default:
                        showToastOnUi(null, ResourceUtil.getString(R.string.bcz_login_failed));
                        break;
                }
            }

            @Override
            public void onMessage(int code, String error) {
                showToastOnUi(null, error);
            }
        }, credential);
    }

    private void showToastOnUi(String title, String info) {
        runOnUiThread(() -> {
            showDialog(title, info);
        });
    }

    @Override
    public void onError(String msg) {
        UiUtils.removeAndDismissDialog(MainLoginActivity.this);
        UiUtils.showAlert(MainLoginActivity.this, null, msg, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any progress dialog is dismissed when another activity returns, whatever the result.
        UiUtils.removeAndDismissDialog(MainLoginActivity.this);
    }

    /**
     * Playback is stopped fully and onStart restarts it. The hint and its timer are cleared so
     * nothing fires on a hidden screen.
     */
    @Override
    protected void onStop() {
        videoView.stopPlayback();
        toastView.setVisibility(View.INVISIBLE);
        if (toastTimer != null) {
            toastTimer.unsubscribe();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
    }

    @OnClick(R.id.login_weixin)
    void onWeChatLoginClicked() {
        // ignore repeated taps within one second
        long now = System.currentTimeMillis();
        if (now - lastWeChatClickTime <= 1000) {
            return;
        }

        // The time is recorded before the privacy check, so even a blocked tap starts the
        // one-second window.
        lastWeChatClickTime = now;

        if (checkPrivacyAgreed()) {
            return;
        }

        if (!ShareUtil.isWeixinInstalled()) {
            UiUtils.showAlert(this, null, ResourceUtil.getString(R.string.weixin_is_uninstall), null, false);
            return;
        }

        UiUtils.showLongToastById(MainLoginActivity.this, R.string.req_weixin_login);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "real_wx_login";
        ShareUtil.sendReq(req);
        // This screen closes right after the auth request. The WeChat result comes back through an
        // intent handled in handleIntent.
        finish();
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();

        if ("real.action.login.weixin.failed".equals(action)) {
            // If the extra is missing, ERR_UNSUPPORT is used, which falls through to the generic
            // WeChat error message.
            final int errorCode = intent.getIntExtra("errorcode", BaseResp.ErrCode.ERR_UNSUPPORT);
            switch (errorCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    UiUtils.showAlert(MainLoginActivity.this, null, ResourceUtil.getString(R.string.weixin_response_error), null, false);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    UiUtils.showAlert(MainLoginActivity.this, null, ResourceUtil.getString(R.string.weixin_response_error), null, false);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    UiUtils.showAlert(MainLoginActivity.this, null, ResourceUtil.getString(R.string.weixin_user_cancel), null, false);
                    break;
                default:
                    UiUtils.showAlert(MainLoginActivity.this, null, ResourceUtil.getString(R.string.bcz_weixin_error), null, false);
                    break;
            }
        } else if ("real.action.login.weixin.callback".equals(action)) {
            final String code = intent.getStringExtra("weixincode");
            UiUtils.showProgress(MainLoginActivity.this, ResourceUtil.getString(R.string.bcz_login));
            // A running exchange is cancelled before a new one starts, so only the latest code is
            // processed.
            if (wechatLoginTask != null) {
                wechatLoginTask.cancel(true);
                wechatLoginInProgress = false;
            }
            wechatLoginTask = new WeChatLoginTask(code, MainLoginActivity.this);
            wechatLoginInProgress = true;
            wechatLoginTask.executeOnPool(new Void[0]);
        } else if ("INTENT_ACTION_DEVICE_BIND_SOMEWHERE_ELSE".equals(action)) {
            showDeviceBoundDialog();
        }
    }

    private void enterHomePage() {
        UiUtils.showProgress(MainLoginActivity.this, ResourceUtil.getString(R.string.load_sync_study_record));

        CategoryHolder.getInstance().reset();
        CategoryHolder.getInstance().setCategory(null);

        UiUtils.removeAndDismissDialog(MainLoginActivity.this);

        CommonUtil.startActivity(MainLoginActivity.this, new Intent(MainLoginActivity.this, HomePageActivity2.class));
        finish();
    }

    private void onTokenLoginSuccess() {
        // After token login the account is checked for cancellation. If that check fails, the user
        // still goes on to the home page.
        addDisposable(UserManager.getInstance().checkAccountInvalid()
                .subscribe(
                        this::handleCancelResult,
                        this::onLoginError
                ));
    }

    private void onLoginError(Throwable e) {
        enterHomePage();
    }

    /**
     * true means the account has been cancelled: the user is logged out and stays on this screen.
     * The legal popup is marked as shown, so it will not appear again.
     */
    private void handleCancelResult(Boolean cancelResult) {
        if (!cancelResult) {
            enterHomePage();
        } else {
            LoginUtil.logout();
            LoginPrefs.setLegalPopupShown();
            UiUtils.removeAndDismissDialog(MainLoginActivity.this);
            UiUtils.showLongToast(MainLoginActivity.this, "账号已注销");
        }
    }

    private void setupVideo() {
        // Restarting on completion makes the background video loop.
        videoView.setOnCompletionListener(this::onVideoCompleted);

        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login_bg_video));
    }

    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        videoView.start();
    }

    private void showDeviceBoundDialog() {
        // The stored login is cleared before the alert, because the session now belongs to another
        // device.
        LoginPrefs.clearLogin(this);
        UiUtils.showAlert(this, null, ResourceUtil.getString(R.string.multiple_device_login_message), null, false);
    }

    private void setupPrivacyText() {
        final SpannableString spannableString = new SpannableString(privacyHint);

        {
            // If the hint text does not contain the phrase, indexOf returns -1 and setSpan throws.
            // The string resources must contain these phrases.
            int startIndex = privacyHint.indexOf(privacyPolicy);

            int endIndex = startIndex + privacyPolicy.length();
            ClickableSpan policySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(MainLoginActivity.this, PrivacyActivity.class);
                    intent.putExtra("key_url", privacyUrl);
                    intent.putExtra("key_title", getString(R.string.privacy_key));
                    CommonUtil.startActivity(MainLoginActivity.this, intent);
                }
            };

            spannableString.setSpan(policySpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        {
            int startIndex = privacyHint.indexOf(userAgreement);

            int endIndex = startIndex + userAgreement.length();
            ClickableSpan policySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(MainLoginActivity.this, PrivacyActivity.class);
                    intent.putExtra("key_url", userAgreementUrl);
                    intent.putExtra("key_title", userAgreement);
                    CommonUtil.startActivity(MainLoginActivity.this, intent);
                }
            };

            spannableString.setSpan(policySpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        legalContent.setText(spannableString);
        legalContent.setMovementMethod(LinkMovementMethod.getInstance());

        setupAgreementText();
    }

    private void showDialog(String title, String info) {
        UiUtils.showAlert(this, title, info, null, false);
    }

    private void setupAgreementText() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.real_privacy_checkbox);
        if (drawable != null) {
            privacyCheckBox.setBackground(drawable);
        }

        final String fullString = getString(R.string.privacy_hint2);
        final SpannableString spannableString = new SpannableString(fullString);

        {
            String wholeString = userAgreement;
            // The same rule applies here: the phrase must occur in privacy_hint2, or the span
            // range becomes invalid.
            int startIndex = spannableString.toString().indexOf(wholeString);
            int endIndex = startIndex + wholeString.length();
            setClickableSpan(spannableString, startIndex, endIndex, this::openPrivacyPage);
        }

        {
            String wholeString = getString(R.string.privacy_point_str);
            int startIndex = spannableString.toString().indexOf(wholeString);
            int endIndex = startIndex + wholeString.length();

            setClickableSpan(spannableString, startIndex, endIndex, this::openPrivacyPageFromLink);
        }

        privacyView.setText(spannableString);
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPrivacyPageFromLink() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("key_url", privacyUrl);
        intent.putExtra("key_title", getString(R.string.privacy_key));
        CommonUtil.startActivity(this, intent);
    }

    private void openPrivacyPage() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("key_url", userAgreementUrl);
        intent.putExtra("key_title", userAgreement);
        CommonUtil.startActivity(this, intent);
    }

    private void setClickableSpan(SpannableString string, int start, int end, Runnable action) {
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                action.run();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns true when the user has NOT agreed. Each call restarts the two-second timer that
     * hides the hint.
     */
    private boolean checkPrivacyAgreed() {
        boolean isToast = !privacyCheckBox.isChecked();
        if (isToast) {
            toastView.setVisibility(View.VISIBLE);
            if (toastTimer != null) {
                toastTimer.unsubscribe();
            }
            // The timer result is delivered on the main thread, and both the success and error
            // paths hide the hint.
            toastTimer = Observable.timer(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onError(Throwable e) {
                            toastView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            toastView.setVisibility(View.INVISIBLE);
                        }
                    });
        }
        return isToast;
    }

    /**
     * Returns true if the popup was shown before. Otherwise it shows the popup and turns on
     * WifiMacSpoofer until the user agrees.
     */
    private boolean checkLegalAgreement() {
        if (LoginPrefs.isLegalPopupShown()) {
            return true;
        }

        legalContainer.setVisibility(View.VISIBLE);
        WifiMacSpoofer.enable(this);
        return false;
    }

    @OnClick(R.id.legal_agree)
    void onLegalAgreeClick() {
        // App initialization runs only after the user agrees. The popup is then hidden,
        // WifiMacSpoofer is turned off, and the agreement is saved.
        AppInitializer.initialize(getApplicationContext());

        legalContainer.setVisibility(View.GONE);
        WifiMacSpoofer.disable();
        LoginPrefs.setLegalPopupShown();
    }

    @OnClick(R.id.legal_disagree)
    void onLegalDisagreeClick() {
        legalContainer.setVisibility(View.GONE);
        // Disagreeing ends the whole process, so the app cannot be used without agreement.
        System.exit(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLogin(FinishLoginEvent event) {
        finish();
    }
}
