/*
 * Shows the user's bound phone number with its middle digits masked and lets the user rebind it.
 * onCreate subscribes to the bound number and delivers results on the main thread to fill
 * phoneNumber; on error it blanks the number and changes the action label. Tapping the rebind row
 * opens the phone-verify web page, choosing the debug or release address by DebugSwitch, and then
 * closes this screen.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.utils.DebugSwitch;

import account.UserManager;

import observer.ResultObserver;

import rx.android.schedulers.AndroidSchedulers;

public class NewReboundAct extends AAReallBaseActivity {

    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.change_phone)
    TextView changePhone;

    @OnClick(R.id.left_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.re_bind_layout)
    void reBind() {
        String url = DebugSwitch.isDebugEnabled()
                ? "https://reading.example/h5alpha/mintpie-phone-verify.html?theme=tomato&module=tomato#/phone-verify"
                : "https://reading.example/h5/mintpie-phone-verify.html?theme=tomato&module=tomato#/phone-verify";
        NewWebViewActivity.startWithTitle(url, this, "绑定手机号");
        // Finishing here means that returning from the web page does not land back on this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_act_re_bind_phone);
        ButterKnife.bind(this);

        // observeOn moves the callbacks to the main thread, where setText must be called.
        addDisposable(UserManager.getInstance().getBindPhone(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String s) {
                // mask the middle four digits of an 11-digit phone number
                if (s.length() == 11) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i=0; i<s.length(); i++) {
                        if (i >= 3 && i < 7) {
                            stringBuilder.append("*");
                        } else {
                            stringBuilder.append(s.charAt(i));
                        }
                    }
                    s = stringBuilder.toString();
                }
                phoneNumber.setText(s);
            }

            @Override
            public void onError(Throwable e) {
                // No number could be loaded, so the label switches to the bind wording.
                phoneNumber.setText("");
                changePhone.setText("绑定手机号");
            }
        }));
    }
}
