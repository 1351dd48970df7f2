/*
 * Shows a screen with a back button that finishes it, a title taken from the "title" extra and,
 * when a raw resource id is passed as "resId", that resource's text in the content view.
 */
package com.cyvofen.liveclass.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.liveclass.R;

import app.resource.RawResourceReader;

public class ContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        findViewById(R.id.back_btn).setOnClickListener(this::onBackClick);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.activity_title)).setText(title);
        int resId = getIntent().getIntExtra("resId", 0);
        // Without a resId extra the default 0 is returned, and the content view keeps whatever the
        // layout gives it.
        if (resId != 0) {
            ((TextView) findViewById(R.id.content)).setText(RawResourceReader.readRawResource(this, resId));
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
