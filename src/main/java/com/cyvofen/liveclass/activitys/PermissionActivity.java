package com.cyvofen.liveclass.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;

/**
 * Tells the user a permission the app needs was refused for good and offers the app's page in
 * the system settings, where it can still be granted.
 */
public class PermissionActivity extends AAReallBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
    }

    void toSystemSetting() {
        // Opens the system page for this package, where its permissions can be changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
        // Finished so coming back from the settings does not show this screen again.
        finish();
    }

    void back() {
        finish();
    }
}
