/*
 * Web page activity that adds a must-bind flag on top of NewWebViewActivity. launch packs the url,
 * the title and the flag into an intent and starts it, and onCreate reads the flag back. When the
 * flag is set, a back press starts a login task. Destruction always emits 2 on the home page's
 * popupStepSubject.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.dialog.LoginTask;

import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.utils.CommonUtil;

public class NewBindPhoneAct extends NewWebViewActivity {

    private boolean mustBind = false;

    public static void launch(String url, Context context, String pageTitle, boolean must) {
        final Intent intent = new Intent(context, NewBindPhoneAct.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_pass_page_title", pageTitle);
        intent.putExtra("must", must);
        CommonUtil.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false.
        mustBind = getIntent().getBooleanExtra("must", false);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the login task starts after the normal back handling.
        super.onBackPressed();
        if (mustBind) {
            new LoginTask(this).executeOnPool(new Void[0]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HomePageActivity2.popupStepSubject.onNext(2);
    }
}
