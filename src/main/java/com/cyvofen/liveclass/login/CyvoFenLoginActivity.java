package com.cyvofen.liveclass.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.LoginUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import pelvano.FinishLoginEvent;
import app.prefs.LoginPrefs;
import app.norvavik.CategoryHolder;
import userinfo.BaseUserInfo;
import com.cyvofen.online.unified_user_service.UnifiedUserService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Email/password login screen. It registers for events for its whole lifetime so that a
 * FinishLoginEvent can close it.
 */
public class CyvoFenLoginActivity extends AAReallBaseActivity {

    @BindView(R.id.account)
    EditText accountEditText;

    @BindView(R.id.password)
    EditText passwordEditText;

    private ThriftRequest<UnifiedUserService, BaseUserInfo> loginRequest = null;

    public CyvoFenLoginActivity() {
        // ALWAYS keeps the event subscription active, so onFinishLogin is reached even while this
        // screen is in the background.
        eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        // The back button and the system back both return to MainLoginActivity and close this
        // screen, instead of popping to whatever came before.
        openMainLogin();
    }

    @OnClick(R.id.login)
    void onLoginClicked() {
        // The keyboard is hidden first, so it is gone even when validation below stops early with
        // a toast.
        DensityUtil.hideKeyboard(passwordEditText);

        // The account is trimmed, so surrounding spaces never reach validation, storage or the
        // server.
        String account = accountEditText.getText().toString().trim();

        if (ContainerUtil.isEmpty(account)) {
            UiUtils.showLongToastById(this, R.string.login_account_empty);
            return;
        }

        // Any '@' makes the input count as an email; everything else must pass the phone-number
        // check. The same test picks the login type further down.
        if (account.contains("@")) {
            if (!CommonUtil.isValidEmail(account)) {
                UiUtils.showLongToastById(this, R.string.login_invalid_email);
                return;
            }
        } else {
            if (!CommonUtil.isValidPhoneNumber(account)) {
                UiUtils.showLongToastById(this, R.string.login_invalid_phone_number);
                return;
            }
        }

        // The password is trimmed too, so leading or trailing spaces typed by the user are never
        // sent.
        String password = passwordEditText.getText().toString().trim();
        if (ContainerUtil.isEmpty(password)) {
            UiUtils.showLongToastById(this, R.string.login_password_empty);
            return;
        }

        // The account is saved before the request is sent, so it is prefilled next time even if
        // this login fails.
        LoginPrefs.saveUserEmail(CyvoFenLoginActivity.this, account);
        UiUtils.showProgress(CyvoFenLoginActivity.this, ResourceUtil.getString(R.string.bcz_login));

        // Login type 0 is recorded for email and 6 for phone. This must match the '@' test above.
        if (account.contains("@")) {
            LoginPrefs.setLoginType(CyvoFenLoginActivity.this, 0);
        } else {
            LoginPrefs.setLoginType(CyvoFenLoginActivity.this, 6);
        }
        loginWithPassword(account, password);
    }

    private void loginWithPassword(String name, String password) {
        // Only one login request is kept. A new tap cancels the previous request, so two results
        // cannot race each other.
        if (loginRequest != null) {
            loginRequest.cancel();
        }
        loginRequest = LoginUtil.loginWithAccount(new ResultListener() {
            @Override
            public void onResult(int code, BaseUserInfo serviceResult) {
                // The listener may run off the main thread, so messages go through showToastAsync.
                // Only code 0 leaves the screen; any code not listed gets the generic failure
                // message.
                switch (code) {
                    case 1:
                        CyvoFenLoginActivity.this.showToastAsync(ResourceUtil.getString(R.string.login_account_not_exist));
                        break;
                    case 2:
                        CyvoFenLoginActivity.this.showToastAsync(ResourceUtil.getString(R.string.login_password_wrong));
                        break;
                    case 3:
                        CyvoFenLoginActivity.this.showToastAsync(ResourceUtil.getString(R.string.login_server_error));
                        break;
                    case 0:
                        onLoginSuccess();
                        break;
                    case 5:
                        CyvoFenLoginActivity.this.showToastAsync(ResourceUtil.getString(R.string.login_invalid_parameter));
                        break;
                    default:
                        CyvoFenLoginActivity.this.showToastAsync(ResourceUtil.getString(R.string.bcz_login_failed));
                        break;
                }
            }

            @Override
            public void onMessage(int code, String error) {
                showToastAsync(error);
            }
        }, name, password);
    }

    /**
     * Clears any stored category before the home page opens, so it does not start with the
     * previous account's selection.
     */
    private void onLoginSuccess() {
        UiUtils.showProgress(CyvoFenLoginActivity.this, ResourceUtil.getString(R.string.load_sync_study_record));

        CategoryHolder.getInstance().reset();
        CategoryHolder.getInstance().setCategory(null);

        // The progress dialog is dismissed before navigating, so it is not tied to an activity
        // that is about to finish.
        UiUtils.removeAndDismissDialog(CyvoFenLoginActivity.this);

        CommonUtil.startActivity(CyvoFenLoginActivity.this, new Intent(CyvoFenLoginActivity.this, HomePageActivity2.class));
        finish();
    }

    /**
     * Both IME action 100 and IME_ACTION_GO submit the form. Every action is reported as handled,
     * so the IME does nothing further with any key.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 100 || actionId == EditorInfo.IME_ACTION_GO) {
            onLoginClicked();
            return true;
        }
        return true;
    }

    private void showToast(String msg) {
        UiUtils.showAlert(CyvoFenLoginActivity.this, null, msg, null, false);
    }

    /**
     * Runs the alert on the UI thread, because login callbacks can arrive on a worker thread.
     */
    private void showToastAsync(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    private void initViews() {
        passwordEditText.setOnEditorActionListener(this::onEditorAction);
        // Prefills the account last saved by onLoginClicked, whether or not that login succeeded.
        String userName = LoginPrefs.getUserEmail(CyvoFenLoginActivity.this);
        if (!ContainerUtil.isEmpty(userName)) {
            accountEditText.setText(userName);
        }
        accountEditText.requestFocus();
    }

    @Override
    public void onBackPressed() {
        openMainLogin();
    }

    private void openMainLogin() {
        CommonUtil.startActivity(this, new Intent(this, MainLoginActivity.class));
        finish();
    }

    @Override
    public void applyFinishTransition() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bcz_login);

        // Binding must happen after setContentView and before initViews, which uses the bound
        // fields.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callback cannot show dialogs for a destroyed
        // activity.
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
    }

    /**
     * Closes this screen when another part of the app reports that login has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLogin(FinishLoginEvent event) {
        finish();
    }
}
