/*
 * Drives a fullscreen seek-preview dialog while the user drags over the video or picks a progress
 * value. show records the player, its current position as the start and the duration text, and
 * sets the active mode. previewSeek turns a drag displacement into a second offset, and
 * seekToProgress turns a percentage into a position. Both clamp the result to 0..duration, update
 * the time, delta text and direction icon, and show the dialog on first use. hide acts only for
 * the mode that is active, clearing seeking and collapsing the image and caption panels. show has
 * to come first, because the preview methods return early without a stored player.
 */
package com.cyvofen.liveclass.reocordvideo.control;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.DateUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.UiUtils;

import app.playback.PlayBaseActivity;

import video.tools.VideoCaptionTool;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.player.BaseVideoPlayer;

public class FastForwardController {
    /**
     * mode is 0 before the first show, which equals modeNone.
     */
    final int modeNone = 0;
    public final int modeSeek = 1;

    private int mode;
    private VideoCaptionTool listener;
    private long startPosition;

    private int deltaSeconds;

    /**
     * Divisor for the speed factor in computeSeekSeconds.
     */
    private final float swipeThreshold = 20;

    /**
     * True only between show with modeSeek and hide with modeSeek; seekToProgress does nothing
     * otherwise.
     */
    private boolean seeking = false;
    private long lastSeekPosition = -1;
    private BaseVideoPlayer videoInfo;
    private Dialog dialog;
    private PlayBaseActivity host;

    public void onStop() {
    }

    @OnClick(R.id.background)
    void onBackgroundClick() {
        hide(this.mode);
    }

    @BindView(R.id.done)
    TextView videoDurationText;
    @BindView(R.id.text)
    TextView progressText;
    @BindView(R.id.delta)
    TextView seekSeconds;
    @BindView(R.id.seek_progress)
    ProgressBar seekProgress;
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.background)
    View backgroundView;

    @BindView(R.id.ff_container)
    ViewGroup ffContainer;
    @BindDimen(R.dimen.ff_image_width)
    int ffHeight;
    @BindDimen(R.dimen.ff_image_height)
    int ffWidth;
    @BindView(R.id.ff_image_container)
    ViewGroup ffImageContainer;
    @BindView(R.id.ff_image)
    ImageView ffImage;
    @BindView(R.id.ff_caption)
    TextView ffCaption;
    @BindView(R.id.ff_video_time)
    TextView ffVideoTime;
    @BindView(R.id.ff_video_time_delta)
    TextView ffVideoTimeDelta;
    /**
     * Format string that receives an integer number of seconds.
     */
    @BindString(R.string.seconds_count)
    String secondsCountFormat;

    public FastForwardController(PlayBaseActivity host) {
        dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View contentView = LayoutInflater.from(host).
                inflate(R.layout.dialog_fast_forward, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        UiUtils.setTransparentBackground(dialog);

        this.host = host;
    }

    /**
     * The result grows with the square of the drag: seconds = d·|d| / (300 · 20), truncated toward
     * zero. Examples: 600 px gives 60, -300 px gives -15, and 70 px gives 0.8, which truncates to
     * 0.
     */
    private int computeSeekSeconds(float displacement) {
        if (displacement == 0) {
            return 0;
        }

        float scale = 1.0f;
        float displacementAbs = Math.abs(displacement);
        // the bigger the displacement is, the more seconds to jump
        float speed = displacementAbs / swipeThreshold;
        return (int) (scale * displacementAbs / 300 * speed * (displacement > 0 ? 1 : -1));
    }

    public void hide(int expectedMode) {
        if (this.mode != expectedMode) {
            return;
        }

        if (mode == modeSeek) {
            this.seeking = false;
        }

        this.dialog.dismiss();
        this.ffContainer.setVisibility(View.VISIBLE);
        this.ffImageContainer.setVisibility(View.GONE);
        this.ffCaption.setVisibility(View.GONE);
        this.lastSeekPosition = -1;
    }

    int getSeekSeconds() {
        return deltaSeconds;
    }

    /**
     * Does not show the dialog itself; it first appears on the next preview call. Later offsets
     * are measured from the position read here.
     */
    public void show(int expectedMode, BaseVideoPlayer videoInfo, VideoCaptionTool listener) {
        this.startPosition = videoInfo.getCurrentPosition();
        this.mode = expectedMode;
        this.videoInfo = videoInfo;
        this.listener = listener;
        if (mode == modeSeek) {
            seeking = true;
        }

        long duration = videoInfo.getDuration();
        final String durationText = " / " + DateUtil.formatDuration(duration, TimeUnit.MILLISECONDS);
        videoDurationText.setText(durationText);
        final String progressText = DateUtil.formatDuration(startPosition, TimeUnit.MILLISECONDS);
        this.progressText.setText(progressText);
    }

    public boolean isSeeking() {
        return this.seeking;
    }

    public void setListener(VideoCaptionTool listener) {
        this.listener = listener;
    }

    void previewSeek(int mode, float displacement) {
        if (this.mode != mode) {
            return;
        }
        if (this.videoInfo == null) {
            return;
        }

        this.deltaSeconds = computeSeekSeconds(displacement);
        final long duration = this.videoInfo.getDuration();
        // Prevents the division by duration used for the progress bar below.
        if (duration == 0) {
            LogHelper.E("FastForwardController", "Video duration 0 when seeking");
            return;
        }
        // Offsets run past either end are clamped, and deltaSeconds is recomputed so the text
        // shows the jump that is really possible. Example: a start of 5000 ms with -10 s gives
        // -5000, which becomes position 0 and delta -5.
        long newPosition = this.startPosition + deltaSeconds * 1000;
        if (newPosition <= 0) {
            deltaSeconds = (int) (-startPosition / 1000);
            newPosition = 0;
        } else if (newPosition > duration) {
            deltaSeconds = (int) ((duration - startPosition) / 1000);
            newPosition = duration;
        }

        this.progressText.setText(DateUtil.formatDuration(newPosition, TimeUnit.MILLISECONDS));

        this.seekSeconds.setText(String.format(Locale.CHINA, secondsCountFormat, deltaSeconds));
        // A delta of 0 shows the backward icon.
        this.icon.setImageResource(deltaSeconds > 0 ? R.drawable.video_fast_forward : R.drawable.video_fast_back);

        // Percentage of the whole video for the bar.
        this.seekProgress.setProgress((int) (newPosition * 100 / duration));

        if (!this.dialog.isShowing()) {
            // Background visibility follows host.keepScreenOn() each time the dialog first
            // appears.
            this.backgroundView.setVisibility(this.host.keepScreenOn() ? View.GONE : View.VISIBLE);
            Window w = this.dialog.getWindow();
            if (w != null) {
                w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            this.dialog.show();
            UiUtils.setImmersiveMode(this.dialog);

            if (w != null) {
                w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    /**
     * progress is a percentage of the duration. Example: 50 on a 120000 ms video gives 60000 ms,
     * and from a start of 30000 ms that makes delta 30. Unlike previewSeek, this leaves
     * seekProgress unchanged.
     */
    public void seekToProgress(int expectedMode, int progress) {
        if (this.mode != expectedMode) {
            return;
        }

        if (!this.seeking) {
            return;
        }

        if (videoInfo == null) {
            return;
        }

        final long duration = this.videoInfo.getDuration();
        // duration is a long, so the product is computed in long arithmetic.
        long newPosition = progress * duration / 100;
        if (newPosition <= 0) {
            deltaSeconds = (int) (-startPosition / 1000);
            newPosition = 0;
        } else if (newPosition > duration) {
            deltaSeconds = (int) ((duration - startPosition) / 1000);
            newPosition = duration;
        } else {
            deltaSeconds = (int) ((newPosition - startPosition) / 1000);
        }

        this.progressText.setText(DateUtil.formatDuration(newPosition, TimeUnit.MILLISECONDS));

        this.seekSeconds.setText(String.format(Locale.CHINA, secondsCountFormat, deltaSeconds));
        this.icon.setImageResource(deltaSeconds > 0 ? R.drawable.video_fast_forward : R.drawable.video_fast_back);

        if (!this.dialog.isShowing()) {
            this.backgroundView.setVisibility(this.host.keepScreenOn() ? View.GONE : View.VISIBLE);
            Window w = this.dialog.getWindow();
            if (w != null) {
                w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            this.dialog.show();
            UiUtils.setImmersiveMode(this.dialog);

            if (w != null) {
                w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }
}
