/*
 * Drives the on-screen controls of a recorded-video player: a play/pause icon, a progress seek bar
 * with elapsed and total time, and touches on the video surface, which go to a
 * TouchGestureHandler. Playback state lives in the BaseVideoPlayer; this class calls start, pause
 * and seekTo on it and mirrors the result in the icon animation and the bar. Dragging the bar
 * pauses playback and shows a FastForwardController preview that follows the thumb; releasing it
 * seeks and resumes. userPaused records an explicit pause from the icon so that seekTo does not
 * restart playback the user stopped.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.reocordvideo.control.FastForwardController;
import com.cyvofen.liveclass.reocordvideo.control.TouchGestureHandler;
import com.cyvofen.liveclass.utils.DateUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.playback.PlayBaseActivity;
import app.playback.PlayerControl;
import app.player.BaseVideoPlayer;
import video.tools.VideoCaptionTool;

public class SimpleVideoPlayController implements View.OnTouchListener, PlayerControl {

    private FastForwardController fastForwardController;

    private BaseVideoPlayer player;

    private TouchGestureHandler gestureController;

    private VideoCaptionTool displayConfig;

    private PlayBaseActivity listener;

    /**
     * Set by onPlayIconClick when the user pauses through the icon; seekTo reads it to decide
     * whether to resume, then clears it.
     */
    private boolean userPaused;

    private OnFinishListener finishListener;

    @BindView(R.id.play_icon)
    LottieAnimationView playIcon;

    @BindView(R.id.progress_seek_bar)
    SeekBar progressSeekBar;

    @BindView(R.id.time_past)
    TextView timePast;

    @BindView(R.id.record_video_surface)
    SurfaceView videoSurface;

    @SuppressLint("ClickableViewAccessibility")
    public SimpleVideoPlayController(PlayBaseActivity listener, View content,
                                     BaseVideoPlayer player, VideoCaptionTool displayConfig) {
        ButterKnife.bind(this, content);

        this.listener = listener;
        this.player = player;
        this.displayConfig = displayConfig;

        // The icon plays forward at speed 1 for the playing state; pause reverses the speed so the
        // same animation runs backwards to the paused look.
        playIcon.setAnimation("video_play_anim.json");
        playIcon.setSpeed(1);
        playIcon.playAnimation();

        videoSurface.setOnTouchListener(this);
        gestureController = new TouchGestureHandler(this, listener, player, displayConfig);

        ButterKnife.bind(this, content);
        initSeekBar();
    }

    @OnClick(R.id.play_icon)
    void onPlayIconClick() {
        if (player.isPlaying()) {
            pause();
            userPaused = true;
        } else {
            start();
            userPaused = false;
        }
    }

    private void initSeekBar() {
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pause();

                // Created lazily on the first drag and reused on later ones. It is created before
                // the player check, so stopFastForward and setCallback can find it even when no
                // player is set.
                if (fastForwardController == null) {
                    fastForwardController = new FastForwardController(listener);
                }
                if (player == null) {
                    return;
                }

                fastForwardController.show(1,
                        player, displayConfig);
                
                // Re-posts itself on the seek bar's message queue after each step, so the preview
                // follows the thumb on every loop pass until the fast-forward controller reports
                // it is no longer seeking.
                final Runnable seekRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!fastForwardController.isSeeking()) {
                            return;
                        }
                        fastForwardController.seekToProgress(1,
                                progressSeekBar.getProgress());

                        progressSeekBar.post(this);
                    }
                };

                progressSeekBar.post(seekRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    if (fastForwardController != null) {
                        fastForwardController.hide(1);
                    }

                    // Progress is treated as a percentage of the duration, matching the 0 to 100
                    // written by updateProgress: progress 25 of a 200000 ms video seeks to 50000
                    // ms. The product is computed as a long before dividing, so integer division
                    // does not cut precision early.
                    long seekTime = player.getDuration() * seekBar.getProgress() / 100;
                    seekTo(seekTime);
                    LogHelper.info("SimpleVideoPlayController", "Video player seeking to %s", seekTime);
                    // Playback resumes after every drag regardless of the flags seekTo checks; if
                    // seekTo already restarted it, start returns false and does nothing.
                    start();
                }
            }
        });
    }

    @Override
    public void stop() {
        // Only notifies the finish listener; the player itself is not touched here.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    @Override
    public void setCallback(VideoCaptionTool displayConfig) {
        this.displayConfig = displayConfig;
        if (fastForwardController != null) {
            fastForwardController.setListener(displayConfig);
        }
        if (gestureController != null) {
            gestureController.setProgressUi(this.displayConfig);
        }
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return -1;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void refreshPlayIcon() {
        playIcon.reverseAnimationSpeed();
        playIcon.playAnimation();
    }

    public void updateProgress() {
        if (player == null) {
            return;
        }

        final long duration = player.getDuration();
        final long position = player.getCurrentPosition();
        // Needs a non-zero duration, since the percent divides by it. Integer division rounds
        // down, so 59500 ms of 60000 ms gives 99, which the check below can lift to 100 when both
        // times format alike.
        final long percent = position * 100 / duration;
        final String formattedPositionTime = DateUtil.formatDuration(position, TimeUnit.MILLISECONDS);
        final String formattedDurationTime = DateUtil.formatDuration(duration, TimeUnit.MILLISECONDS);
        final long progress;
        //格式化后的当前时间与总时长相同时，进度条显示为100
        if (TextUtils.equals(formattedPositionTime, formattedDurationTime)) {
            progress = 100;
        } else {
            progress = percent;
        }
        progressSeekBar.setProgress((int) progress);

        final String timeTips = String.format(Locale.CHINA, "%s / %s", formattedPositionTime, formattedDurationTime);
        timePast.setText(timeTips);
    }

    public void stopFastForward() {
        if (fastForwardController != null) {
            fastForwardController.onStop();
        }
    }

    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void setPlayer(BaseVideoPlayer player) {
        this.player = player;
        gestureController.setPlaybackController(player);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (player == null) {
            return false;
        }

        if (gestureController == null) {
            return false;
        }
        // Returning true consumes the touch, so the surface keeps receiving the move and up events
        // of the gesture.
        gestureController.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playIcon.reverseAnimationSpeed();
            playIcon.playAnimation();
            return true;
        }
        return false;
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);

        // Resumes only if neither the user nor the gesture handler paused playback; userPaused is
        // then cleared, so one explicit pause holds for just one seek.
        if (!userPaused && !gestureController.isPaused()) {
            start();
        }

        userPaused = false;
    }

    @Override
    public boolean start() {
        // Returns false without touching the icon when already playing, so a repeated start does
        // not replay the animation.
        if (player != null && !player.isPlaying()) {
            player.start();
            playIcon.setSpeed(1);
            playIcon.playAnimation();
            return true;
        }
        return false;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
