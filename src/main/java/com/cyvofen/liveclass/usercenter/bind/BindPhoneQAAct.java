/*
 * Screen that inflates its layout, sets the title text to the app name and closes when the back
 * control at left_back is clicked.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;

public class BindPhoneQAAct extends AAReallBaseActivity {

    @BindView(R.id.title)
    TextView textView;

    @OnClick(com.cyvofen.liveclass.R.id.left_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so that the views exist before textView is used.
        setContentView(com.cyvofen.liveclass.R.layout.new_act_bind_phone_qa);
        ButterKnife.bind(this);

        textView.setText(com.cyvofen.liveclass.R.string.app_name);
    }
}
