/*
 * Shows a modal dialog that binds a phone number to the account through a captcha exchange.
 * showBindPhoneDialog builds the dialog, whose constructor inflates the layout, binds the views
 * and adds text watchers that gate the two buttons. Requesting a captcha swaps the button for a
 * 60-second countdown; a Timer thread drives it and posts view changes back to the views' thread.
 * Binding sends the phone and captcha to LoginUtil. Success saves the phone, dismisses the dialog
 * and notifies the caller's callback; failure shows a toast, reports the error and leaves the
 * dialog open.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.LoginPrefs;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.LoginUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneHelper {

    /**
     * Receives the outcome of a bind attempt; onError gets the message and exception from the
     * LoginUtil failure callback.
     */
    public interface BindPhoneCallback {

        void onSuccess();

        void onError(String msg, Exception e);
    }

    public static void showBindPhoneDialog(Context context, BindPhoneCallback bindPhoneCallback) {
        BindPhoneDialog dialog = new BindPhoneDialog(context);
        dialog.show(bindPhoneCallback);
        // The statistics event is recorded as soon as show returns, whatever the dialog's later
        // outcome.
        StatisticsUtil.getInstance().recordPageName("EVENT_ID_5");
    }

    static class BindPhoneDialog {

        private Dialog dialog;

        @BindView(R.id.phone)
        EditText phone;

        @BindView(R.id.captcha)
        EditText captcha;

        @BindView(R.id.count_down)
        TextView countDown;

        @BindView(R.id.getCaptcha)
        TextView getCaptcha;

        @BindView(R.id.bind)
        TextView bind;

        @BindString(R.string.bind_phone_captcha_count_down_fmt)
        String getCaptchaCountdownFormat;

        /**
         * Seconds left on the captcha countdown; only the Timer thread decrements it, and posted
         * text updates read it when they run.
         */
        private int remainingSeconds = 60;

        private BindPhoneCallback callback;

        @OnClick(R.id.getCaptcha)
        void onGetCaptchaClick() {
            final String userPhone = phone.getText().toString();
            // The countdown starts right away, before the captcha request reports back, so the
            // button stays hidden for the full countdown even if sending fails.
            getCaptcha.setVisibility(View.GONE);
            countDown.setVisibility(View.VISIBLE);

            startCountDown();

            LoginUtil.sendCaptcha(userPhone, SendCaptchaAction.BIND_PHONE, new LoginUtil.LoginCallback() {
                @Override
                public void onSuccess() {
                    Context c = getCaptcha.getContext();
                    if (c == null) {
                        return;
                    }
                    UiUtils.showLongToastById(c, R.string.bind_phone_captcha_sent);
                }

                @Override
                public void onFailure(String msg, Exception e) {
                }
            });
        }

        /**
         * Ticks every 1000 ms, starting at once. From 60, each tick posts a text update and then
         * decrements. The tick at 59000 ms takes 1 to 0, and the tick at 60000 ms cancels the
         * timer and restores the get-captcha button.
         */
        private void startCountDown() {
            final Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    // This runs on the Timer thread, so the views change in posted updates.
                    if (remainingSeconds == 0) {
                        timer.cancel();
                        countDown.post(() -> { getCaptcha.setVisibility(View.VISIBLE); countDown.setVisibility(View.GONE); });
                    } else {
                        countDown.post(() -> updateCountDownText());
                        remainingSeconds -= 1;
                    }
                }

                private void updateCountDownText() {
                    // The format gets the current remaining seconds as its only argument.
                    countDown.setText(String.format(getCaptchaCountdownFormat, remainingSeconds));
                }
            }, 0, 1000);
        }

        @OnClick(R.id.close_dialog)
        void onCloseClick() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @OnClick(R.id.bind)
        void onBindClick() {
            // The phone is captured now, so the success callback saves the same number that was
            // sent for binding.
            final String userPhone = phone.getText().toString();

            LoginUtil.bindAccount(userPhone, captcha.getText().toString(), new LoginUtil.LoginCallback() {
                @Override
                public void onSuccess() {
                    // save phone
                    Context appCtx = LiveApplication.getAppContext();
                    // The phone is saved before the context check, so it is stored even when the
                    // rest of this callback is skipped.
                    LoginPrefs.saveLoginString(appCtx, "user_phone", userPhone);

                    Context c = bind.getContext();
                    // With no context, the toast, the dismissal, the caller's callback and the
                    // statistics event below are all skipped.
                    if (c == null) {
                        return;
                    }
                    UiUtils.showLongToastById(c, R.string.bind_phone_succ);

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (callback != null) {
                        callback.onSuccess();
                    }

                    StatisticsUtil.getInstance().recordPageName("EVENT_ID_7");
                }

                @Override
                public void onFailure(String msg, Exception e) {
                    Context c = bind.getContext();
                    if (c == null) {
                        return;
                    }
                    // The dialog is left open on failure, so another attempt can be made with the
                    // same fields.
                    UiUtils.showLongToastById(c, R.string.bind_phone_fail);

                    if (callback != null) {
                        callback.onError(msg, e);
                    }
                }
            });
        }

        BindPhoneDialog(Context context) {
            // Inflating with a null parent and attachToRoot false hands the root to the
            // AlertDialog as its content view.
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_bind_phone, null, false);
            dialog = new AlertDialog.Builder(context).setView(root).create();
            // Touches outside the dialog don't close it; the close button and a successful bind
            // dismiss it explicitly.
            dialog.setCanceledOnTouchOutside(false);

            // Binding must come before the watchers below, because phone, captcha, getCaptcha and
            // bind are null until then.
            ButterKnife.bind(this, root);

            phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Exactly 11 characters enables getCaptcha; 10 or 12 disables it and also
                    // forces bind off. A phone that becomes valid doesn't turn bind on; only the
                    // captcha watcher does that.
                    boolean enable = s != null && s.length() == 11;
                    getCaptcha.setEnabled(enable);
                    if (!enable) {
                        bind.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            captcha.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // bind needs a valid phone, tracked through getCaptcha's enabled state, and at
                    // least one captcha character. Hiding getCaptcha during the countdown doesn't
                    // change whether it is enabled, so bind can still turn on then.
                    boolean enable = getCaptcha.isEnabled() && s != null && s.length() > 0;
                    bind.setEnabled(enable);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        public void show(BindPhoneCallback bindPhoneCallback) {
            // The callback is replaced even when the dialog is already showing; in that case
            // nothing else happens.
            this.callback = bindPhoneCallback;

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
