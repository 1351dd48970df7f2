/*
 * Binds a phone number to the account through SecVerify one-tap verification and falls back to a
 * manual binding page when that fails. SecVerify.verify reports through exactly one of four
 * callbacks. On completion its tokens are posted with UniBindClient.bindAccount, and the Boolean
 * result is handled on the main thread. Progress is signalled on
 * HomePageActivity2.popupStepSubject: 0 after a cancel that starts host login, 2 after a
 * successful bind.
 */
package app.bindphone;

import android.content.Context;

import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.usercenter.bind.NewBindPhoneAct;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.UiUtils;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

import app.net2.UniBindClient;
import app.ui.dialog.LoginHost;
import app.ui.dialog.LoginTask;

import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

public class PhoneBindHelper {
    /**
     * The context is used both to launch screens and to show toasts. allowHostLogin decides
     * whether cancelling falls back to a LoginHost login and is passed on to the manual binding
     * screen.
     */
    public static void bindPhoneByOneTap(final Context context, boolean allowHostLogin) {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onFailure(VerifyException e) {
                // A verification failure and a choice of another login both open the same manual
                // binding page with the same title.
                NewBindPhoneAct.launch(getVerifyUrl(), context, "绑定手机号", allowHostLogin);
            }

            @Override
            public void onOtherLogin() {
                NewBindPhoneAct.launch(getVerifyUrl(), context, "绑定手机号", allowHostLogin);
            }

            @Override
            public void onUserCanceled() {
                // If host login is not allowed, or the context is not a LoginHost, a cancel does
                // nothing.
                if (allowHostLogin && context instanceof LoginHost) {
                    new LoginTask((LoginHost) context).executeOnPool(new Void[0]);
                    HomePageActivity2.popupStepSubject.onNext(0);
                }
            }

            @Override
            public void onComplete(VerifyResult t) {
                // observeOn moves the result to the main thread, so the toasts and the activity
                // launch in onNext run on the UI thread.
                new UniBindClient().bindAccount(t.getOpToken(), t.getToken(), t.getOperator())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onError(Throwable e) {
                                // A failed request only prints the stack trace: no toast, no
                                // fallback page and no popup step is emitted.
                                e.printStackTrace();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    UiUtils.showLongToast(context, "绑定成功");
                                    HomePageActivity2.popupStepSubject.onNext(2);
                                } else {
                                    // A false result shows a toast and opens the verification page
                                    // in a web view for manual binding.
                                    UiUtils.showLongToast(context, "一键绑定失败 请手动进行绑定");
                                    NewWebViewActivity.startWithDynamicTitle(getVerifyUrl(), context, true);
                                }
                            }
                        });
            }
        });
    }

    private static String getVerifyUrl() {
        // Debug builds load the h5alpha page and other builds the h5 page; both use the same query
        // and fragment.
        return DebugSwitch.isDebugEnabled()
                ? "https://app.example/h5alpha/mintpie-phone-verify.html?theme=tomato&module=tomato#/phone-verify"
                : "https://app.example/h5/mintpie-phone-verify.html?theme=tomato&module=tomato#/phone-verify";
    }
}
