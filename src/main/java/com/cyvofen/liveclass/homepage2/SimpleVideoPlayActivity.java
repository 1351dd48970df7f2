package com.cyvofen.liveclass.homepage2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.playback.EmptyPlayerListener;
import app.playback.PlayBaseActivity;
import app.playback.SpeedTicker;
import app.player.BaseVideoPlayer;
import app.player.PlayerListener;
import app.prefs.PlayerPrefs;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.reocordvideo.SimpleVideoPlayController;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import video.tools.VideoCaptionTool;

/**
 * Plays one free video full screen: its cover shows until the video is ready, then the play icon,
 * seek bar and gestures of SimpleVideoPlayController drive it. A tap on the video closes the
 * screen.
 */
public class SimpleVideoPlayActivity extends PlayBaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "SimpleVideoPlayActivity";

    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_DESC = "key_desc";
    public static final String KEY_COVER_URL = "key_cover_url";
    public static final String KEY_USE_SCALE_ANIM = "key_use_scale_anim";

    private BaseVideoPlayer player;
    private SimpleVideoPlayController playController;
    private ImageView coverView;
    private SpeedTicker ticker;
    private boolean useScaleAnim;

    /**
     * Created with the activity, so its messages run on the main thread.
     */
    private final RefreshHandler handler = new RefreshHandler(this);

    private final PlayerListener playerListener = new EmptyPlayerListener() {
        @Override
        public void onPrepared(BaseVideoPlayer mp) {
            // The cover stays until the player is prepared, then playback starts.
            coverView.setVisibility(View.GONE);
            playController.start();

            // A new ticker is started for each prepare; it is stopped on completion, error and
            // destroy.
            ticker = new SpeedTicker(handler);
            ExecutorHolder.getInstance().getExecutor().submit(ticker);
        }

        @Override
        public void onCompletion(BaseVideoPlayer mp) {
            stopTicker();
            playController.updateProgress();
            playController.refreshPlayIcon();
        }

        @Override
        public boolean onError(BaseVideoPlayer mp, int what, int extra) {
            LogHelper.error(TAG, "Free video player error, code1 %d, code2 %d", what, extra);
            stopTicker();
            UiUtils.showLongToastById(SimpleVideoPlayActivity.this, R.string.video_play_error);
            return super.onError(mp, what, extra);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String url = intent.getStringExtra(KEY_URL);
        useScaleAnim = intent.getBooleanExtra(KEY_USE_SCALE_ANIM, false);
        // Without a URL the screen closes before any layout or player exists. The null checks in
        // onPause and onDestroy cover this.
        if (ContainerUtil.isEmpty(url)) {
            UiUtils.showShortToastById(this, R.string.video_play_error);
            finish();
            return;
        }

        setContentView(R.layout.activity_simple_video_play);

        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra(KEY_TITLE));
        ((TextView) findViewById(R.id.desc)).setText(intent.getStringExtra(KEY_DESC));
        findViewById(R.id.back).setOnClickListener(v -> finish());

        coverView = (ImageView) findViewById(R.id.cover);
        String cover = intent.getStringExtra(KEY_COVER_URL);
        if (ContainerUtil.isNotEmpty(cover)) {
            Picasso.with(this).load(cover).into(coverView);
        }

        View content = findViewById(android.R.id.content);
        // The controller works on the whole content view, so its controls and gestures cover the
        // full screen.
        playController = new SimpleVideoPlayController(this, content, null, new VideoCaptionTool());
        playController.setFinishListener(this::finish);

        SurfaceView surface = (SurfaceView) findViewById(R.id.record_video_surface);
        surface.getHolder().addCallback(this);
        // The screen stays on while the video surface is shown.
        surface.setKeepScreenOn(true);

        // Player type 0 is Android's own player; any other (the default) is ijkplayer.
        player = BaseVideoPlayer.create(PlayerPrefs.getPlayerType(this) == 0 ? 1 : 0, 0);
        player.setListener(playerListener);
        playController.setPlayer(player);
        // The player is already assigned, so if setDataSource fails, onDestroy still releases it.
        try {
            player.setDataSource(url, url);
        } catch (Exception e) {
            LogHelper.error(TAG, "Failed to set free video data source %s", url, e);
            UiUtils.showLongToastById(this, R.string.video_play_error);
            finish();
            return;
        }
        // Playback begins in onPrepared, not here.
        player.prepareAsync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playController != null) {
            playController.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks already queued are dropped before the ticker is stopped and the player released.
        handler.removeCallbacksAndMessages(null);
        stopTicker();
        if (playController != null) {
            playController.stopFastForward();
        }
        if (player != null) {
            // The field is cleared first, so surface callbacks and progress ticks skip the player
            // from now on. Listener and display are detached before release, which then runs off
            // the main thread.
            final BaseVideoPlayer old = player;
            player = null;
            old.setListener(null);
            old.setDisplay(null);
            ExecutorHolder.getInstance().getExecutor().submit(old::release);
        }
    }

    /**
     * A screen opened with the scale animation shrinks away when it closes.
     */
    @Override
    public void applyFinishTransition() {
        if (useScaleAnim) {
            // fade_in applies to the screen coming back; this one scales out while fading.
            overridePendingTransition(android.R.anim.fade_in, R.anim.scale_out_center_with_alpha);
        } else {
            super.applyFinishTransition();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player is set on this surface when the surface appears, and again on every change
        // below.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Safe to call repeatedly; the field is cleared after the first stop.
     */
    private void stopTicker() {
        if (ticker != null) {
            ticker.stop();
            ticker = null;
        }
    }

    /**
     * The controller divides by the duration, so progress waits until the player knows it.
     */
    private void onProgressTick() {
        if (player != null && player.getDuration() > 0) {
            playController.updateProgress();
        }
    }

    /**
     * Receives SpeedTicker's once-a-second message on the main thread; the activity is held
     * weakly.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<SimpleVideoPlayActivity> activityRef;

        RefreshHandler(SimpleVideoPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SimpleVideoPlayActivity activity = activityRef.get();
            // Only message 1 is handled, and ticks arriving while the screen is closing are
            // dropped.
            if (activity != null && !activity.isFinishing() && msg.what == 1) {
                activity.onProgressTick();
            }
        }
    }
}
