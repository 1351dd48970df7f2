package com.cyvofen.liveclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.login.MainLoginActivity;

import app.prefs.LoginPrefs;

/**
 * The app's start: a saved login opens the home screen, anyone else the login screen, which asks
 * for consent on the first run before the app initialises.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-empty token counts as logged in. A missing or empty token opens the login
        // screen.
        boolean loggedIn = !TextUtils.isEmpty(LoginPrefs.getLoginString(this, "user_token"));
        startActivity(new Intent(this, loggedIn ? HomePageActivity2.class : MainLoginActivity.class));
        // Finished so Back from the next screen does not return here.
        finish();
    }
}
