package com.cyvofen.liveclass.homepage;

import android.os.Bundle;
import android.widget.ImageView;

import app.norvavik.ActivityInfo;
import app.prefs.UserActivityWatchedPrefs;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the user's activities of "activity_list" one after another over the home screen. Each
 * shown activity is marked watched, so the home screen does not pop it up again. Tapping one
 * opens it and ends with RESULT_OK, which makes the home screen switch to the study tab; closing
 * the last one ends without a result.
 */
public class UserPopupActivity extends AAReallBaseActivity {

    public static final int requestId = 4;

    private List<ActivityInfo> activities;

    private int index;

    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activities = getIntent().getParcelableArrayListExtra("activity_list");
        // A missing or empty list closes the page before any layout is set.
        if (ContainerUtil.isEmpty(activities)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_user_popup);
        image = findViewById(R.id.user_popup_image);
        image.setOnClickListener(v -> openCurrent());
        findViewById(R.id.user_popup_close).setOnClickListener(v -> showNext());

        if (savedInstanceState != null) {
            // The saved position is clamped to the last item in case the list came back shorter.
            // For example, a saved 5 with 3 items gives 2.
            index = Math.min(savedInstanceState.getInt("index", 0), activities.size() - 1);
        }
        showCurrent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
    }

    private void showCurrent() {
        final ActivityInfo info = activities.get(index);
        // An activity is marked watched when it is displayed, not when it is tapped, so closing it
        // also counts.
        UserActivityWatchedPrefs.addWatched(info);
        if (ContainerUtil.isNotEmpty(info.getImageUrl())) {
            // An empty url shows the default banner without loading anything.
            Picasso.with(this).load(info.getImageUrl()).placeholder(R.drawable.banner_default).into(image);
        } else {
            image.setImageResource(R.drawable.banner_default);
        }
    }

    private void showNext() {
        index++;
        // Closing past the last item finishes with no result set.
        if (index < activities.size()) {
            showCurrent();
        } else {
            finish();
        }
    }

    private void openCurrent() {
        ActivityInfo.launch(this, activities.get(index));
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
