package com.cyvofen.liveclass.homepage;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.utils.LogHelper;

/**
 * Plays the graduation movie whose url comes in extra key_url, full screen; the page closes when
 * the movie ends, fails, or is tapped.
 */
public class ShowGraduateMovieActivity extends AAReallBaseActivity {

    private static final String TAG = "ShowGraduateMovieActivity";

    @BindView(R.id.graduate_video)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_graduate_movie);
        ButterKnife.bind(this);

        // A missing or empty url closes the page before any listener is set. onDestroy still runs,
        // and it only needs the bound view.
        final String url = getIntent().getStringExtra("key_url");
        if (TextUtils.isEmpty(url)) {
            LogHelper.error(TAG, "No graduate movie to play, finish directly");
            finish();
            return;
        }

        videoView.setOnCompletionListener(mp -> finish());
        videoView.setOnErrorListener((mp, what, extra) -> {
            LogHelper.error(TAG, "Graduate movie failed: what %d, extra %d", what, extra);
            finish();
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and calls no completion listener.
            return true;
        });
        videoView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                finish();
            }
            // Every touch is consumed, and only the release closes the page, so one tap finishes
            // it once.
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts here, not in onCreate, so it starts again whenever the page comes back
        // to the front.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the page is gone.
        videoView.stopPlayback();
    }
}
