/*
 * Runs the control overlay of a recorded-video screen. It binds its views with ButterKnife, passes
 * play, pause and seek to a BaseVideoPlayer, and sends touches on the video surface to a
 * TouchGestureHandler. The seek bar and several reports use percent of duration. On the aha
 * button, a short tap saves the current frame as an image note on a background executor. A press
 * held past 500 ms instead runs RecordTask for up to 8 seconds; the task keeps grabbing a cover
 * frame, then saves a video note and posts the note and its preview back to the UI thread.
 * recordFile, coverFile and coverBitmap are shared between that background task and the save
 * methods.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoAdvancedController;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoNote;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoNotesHelper;
import com.cyvofen.liveclass.reocordvideo.control.FastForwardController;
import com.cyvofen.liveclass.reocordvideo.control.TouchGestureHandler;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.DateUtil;

import app.playback.PlayerControl;
import app.player.BaseVideoPlayer;
import video.tools.VideoCaptionTool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoPlayController implements View.OnTouchListener, PlayerControl {
  private static final String TAG = "VideoPlayController";
  @BindView(R.id.control_container) View controlContainer;
  @BindView(R.id.top_bar) View topBar;
  @BindView(R.id.bottom_bar) View bottomBar;
  @BindView(R.id.progress) SeekBar progressSeekBar;
  @BindView(R.id.time_past) TextView timePast;
  @BindView(R.id.play_icon) LottieAnimationView playIcon;
  @BindView(R.id.button_aha) ImageView buttonAha;
  @BindView(R.id.button_advanced) ImageView buttonAdvanced;
  @BindView(R.id.do_homework) View doHomework;
  @BindView(R.id.record_hint_container) View recordHintContainer;
  @BindView(R.id.record_hint) TextView recordHint;
  @BindView(R.id.record_progress) ProgressBar recordProgress;
  @BindView(R.id.swipe_window_hint) ImageView swipeWindowHint;
  @BindView(R.id.vlc_video_play) SurfaceView videoSurface;
  @BindView(R.id.tv_current_conn_speed) TextView tvCurrentConnSpeed;
  /**
   * Background colour that showCoverPreview's caller restores through showControls after recording
   * made the container transparent.
   */
  @BindColor(R.color.black_40_transparent) int controlContainerBg;
  /**
   * RecordTask shows this while less than one second of recording has passed, and releaseToStop
   * after that.
   */
  @BindString(R.string.control_record_limit) String recordLimit;
  @BindString(R.string.release_stop_record) String releaseToStop;
  private WatchRecordVideoActivity activity;
  private VideoNotesHelper noteHelper;
  private BaseVideoPlayer player;
  /**
   * Null until setCallback runs, so the gesture handler built in the constructor receives null and
   * gets the real value later through setProgressUi.
   */
  private VideoCaptionTool sessionInfo;
  private TouchGestureHandler gestureController;
  private FastForwardController fastForwardController;
  private VideoAdvancedController advancedController;

  /**
   * Created lazily by the first screenshot or video note; both paths return early without it if
   * activity is null.
   */
  private ScreenCapOrRecordHelper coverPreview;

  /**
   * Set by startRecording from the URL key plus the start position, and read later by
   * saveCoverImage and RecordTask.
   */
  private File recordFile;
  private File coverFile;
  /**
   * Latest cover frame. saveCoverImage recycles it before grabbing a new one, and saveVideoNote
   * takes it over and clears the field.
   */
  private Bitmap coverBitmap;
  /**
   * Furthest playback position seen, -1 until updateProgress or getMaxPosition raises it.
   */
  private long maxPosition = -1;
  private boolean userPaused = false;

  /**
   * Press start time in ms, or -1 when the aha button is not held; startLongPressRecord only
   * records while it is positive.
   */
  private long touchDownTime = -1;
  /**
   * One task instance is reused for every recording, so its stop flag is shared across presses.
   */
  private RecordTask recordTask = new RecordTask();
  private final Runnable mPendingCheckForRecord = () -> startLongPressRecord();

  @SuppressLint("ClickableViewAccessibility")
  public VideoPlayController(View root, WatchRecordVideoActivity activity, BaseVideoPlayer player) {
    // Must run first, since every bound view below is used right after.
    ButterKnife.bind(this, root);
    this.activity = activity;
    this.player = player;
    videoSurface.setOnTouchListener(this);
    // The icon starts at speed 1; start() and pause() treat a positive speed as the playing state.
    playIcon.setAnimation("video_play_anim.json");
    playIcon.setSpeed(1.0f);
    playIcon.playAnimation();
    setupSeekBar();
    noteHelper = new VideoNotesHelper(activity);
    gestureController = new TouchGestureHandler(this, activity, player, sessionInfo);
    gestureController.setOverlayView(swipeWindowHint);
  }

  /**
   * Used as the seek listener of the advanced controller, which may call it before a player is
   * set.
   */
  private void seekIfReady(long progress) {
    if (player == null) return;
    seekTo(progress);
  }

  /**
   * Grabs the frame on the calling thread, writes it on the executor and shows the preview at
   * once. For example, position 12345 gives "<url key>12345.png".
   */
  private void saveScreenshot() {
    final long position = player.getCurrentPosition();
    final String fileName = FileUtil.toFileKey(player.getOriginalUrl()) + position + ".png";
    final Bitmap bitmap = player.getFrame();

    if (bitmap == null) {
      LogHelper.error(TAG, "Failed to get current frame");
      UiUtils.showToast(activity,
          ResourceUtil.getString(R.string.failed_to_get_screenshot));
      return;
    }

    if (coverPreview == null) {
      if (activity == null) return;
      coverPreview = new ScreenCapOrRecordHelper(activity);
    }

    ExecutorProvider.getInstance().getExecutor().submit(() -> saveImageNote(fileName, bitmap, position));
    coverPreview.showCover(bitmap, doHomework);
  }

  /**
   * Passes the target path to getIntProperty. A negative status or UnsupportedOperationException
   * is reported as false, and startLongPressRecord then shows a failure toast.
   */
  private boolean startRecording() {
    final long position = player.getCurrentPosition();
    final String fileName =
        FileUtil.toFileKey(player.getOriginalUrl()) + position + ".mp4";
    recordFile = new File(FileUtil.getNotesVideoDir(), fileName);

    int status;
    try {
      status = player.getIntProperty(recordFile.getAbsolutePath());
    } catch (UnsupportedOperationException e) {
      // this player cannot record
      return false;
    }
    if (status < 0) {
      return false;
    }

    return true;
  }

  /**
   * Runs on the RecordTask thread. After the checks it creates and inserts a cover note, then
   * posts the note and the preview to the UI thread.
   */
  private void saveVideoNote(long from, long to) {
    // A negative buffer percent is treated as a failed stop, and no note is made.
    if (player.getBufferPercent() < 0) {
      UiUtils.showToast(activity, "Failed to stop record");
      return;
    }

    if (noteHelper == null) {
      LogHelper.error(TAG, "Notes Helper null");
      UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      return;
    }

    final int classId = activity.getClassId();
    final int categoryId =  activity.getCategoryId();
    final int issueId = activity.getIssueId();

    // Any negative id aborts the save, the same check saveImageNote applies.
    if (classId < 0 || categoryId < 0 || issueId < 0) {
      LogHelper.error(TAG, "Invalid class info when saving video notes: "
              + "class id %d, category id %d, issue id %d",
          classId, categoryId, issueId);
      UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      return;
    }

    VideoNote note = VideoNotesHelper.createCoverNote(recordFile, coverFile,
            null, classId, categoryId, issueId, from, to);
    if (note == null) {
      UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      return;
    }

    if (!noteHelper.insert(note)) {
      LogHelper.error(TAG, "Failed to save video note data");
      UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      return;
    }

    activity.runOnUiThread(() -> addAdvancedNote(note));

    // Taking the bitmap and clearing the field keeps the next saveCoverImage from recycling the
    // bitmap that the preview is still showing.
    Bitmap bitmap = coverBitmap;
    coverBitmap = null;

    if (bitmap == null && coverFile != null && coverFile.exists()) {
      // fall back to a thumbnail made from the saved cover file
      bitmap = ThumbnailUtils.createVideoThumbnail(coverFile.getAbsolutePath(),
          MediaStore.Video.Thumbnails.MINI_KIND);
    }

    if (coverPreview == null) {
      if (activity == null) return;
      coverPreview = new ScreenCapOrRecordHelper(activity);
    }

    // Effectively final copy so the lambda can capture it.
    final Bitmap cover = bitmap;
    activity.runOnUiThread(() -> showCoverPreview(cover, to));
  }

  /**
   * Called many times per recording; each call recycles the previous frame, grabs a fresh one and
   * writes it as a JPEG at quality 90.
   */
  private void saveCoverImage() {
    if (recordFile == null) {
      LogHelper.error(TAG, "video cover request with null record file");
      return;
    }

    if (coverBitmap != null) {
      if (!coverBitmap.isRecycled()) coverBitmap.recycle();
      coverBitmap = null;
    }

    coverBitmap = player.getFrame();
    if (coverBitmap == null) {
      LogHelper.error(TAG, "Failed to get current frame when getting video cover");
    } else {
      final String fileName = recordFile.getName();
      // Keeps everything up to and including the last dot, so "abc123.mp4" becomes "abc123.jpg". A
      // name without a dot gives lastIndexOf -1 and the cover name "jpg".
      final String coverName =
              fileName.substring(0, fileName.lastIndexOf('.') + 1) + "jpg";
      coverFile = new File(FileUtil.getNotesVideoCoverDir(), coverName);
      FileOutputStream out1 = null;

      try {
        out1 = new FileOutputStream(coverFile);
        coverBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out1);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        LogHelper.error(TAG, "File not find when getting video frame", e);
      } finally {
        if (out1 != null) {
          try {
            out1.close();
          } catch (IOException e) {
            LogHelper.error(TAG, "Failed to close video cover file output stream", e);
          }
        }
      }
    }
  }

  /**
   * Hides the speed label when the player reports an empty string.
   */
  private void updateConnSpeed() {
    String networkSpeed = player.getNetworkSpeed();
    if (ContainerUtil.isEmpty(networkSpeed)) {
      tvCurrentConnSpeed.setVisibility(View.GONE);
    } else {
      tvCurrentConnSpeed.setVisibility(View.VISIBLE);
      tvCurrentConnSpeed.setText(networkSpeed);
    }
  }

  /**
   * Undoes the recording layout that startLongPressRecord set up.
   */
  private void showControls() {
    recordHintContainer.setVisibility(View.GONE);
    controlContainer.setBackgroundColor(controlContainerBg);
    topBar.setVisibility(View.VISIBLE);
    bottomBar.setVisibility(View.VISIBLE);
    activity.setControlsHidden(true);
  }

  /**
   * Progress is handled as a percent of duration, both here and in updateProgress.
   */
  private void setupSeekBar() {
    progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
        pause();
        swipeWindowHint.setVisibility(View.GONE);

        // Reuses the gesture handler's fast-forward controller if it has one; otherwise it creates
        // one and gives it to the handler, so both share a single instance.
        if (fastForwardController == null) {
          if (gestureController == null
                || (fastForwardController = gestureController.getFastForwardController()) == null) {
            fastForwardController = new FastForwardController(activity);
          }

          if (gestureController != null && gestureController.getFastForwardController() == null) {
            gestureController.setFastForwardController(fastForwardController);
          }
        }

        if (player == null) return;
        fastForwardController.show(1,
            player, sessionInfo);
        // Reposts itself every frame while the controller reports seeking, so it stops once hide()
        // or onStop ends the seek.
        Runnable seekRunnable = new Runnable() {
          @Override public void run() {
            if (!fastForwardController.isSeeking()) return;
            fastForwardController.seekToProgress(1,
                progressSeekBar.getProgress());
            progressSeekBar.post(this);
          }
        };
        progressSeekBar.post(seekRunnable);
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        if (player == null) return;
        if (fastForwardController != null) {
          fastForwardController.hide(1);
        }

        long duration = player.getDuration();
        long prevPos = player.getCurrentPosition();

        final int seekPercent = seekBar.getProgress();
        // For example, a duration of 600000 ms with progress 25 seeks to 150000 ms.
        long seekTarget = duration * seekPercent / 100;
        seekTo(seekTarget);

        LogHelper.info(TAG, "Video player seeking to %s", seekTarget);
        // A jump of 15 s or less shows the swipe hint for 5 s, the moment a gesture would serve
        // better than the bar.
        if (Math.abs(seekTarget - prevPos) <= 15 * 1000 /* 15 seconds */) {
          swipeWindowHint.setVisibility(View.VISIBLE);
          swipeWindowHint.postDelayed(() -> {
            swipeWindowHint.setVisibility(View.GONE);
          }, 5000);
        }

        // seekTo may already have resumed, in which case start() only resets the icon.
        start();
      }
    });
  }

  /**
   * Toggles playback, records whether the user paused, and reports the position and that flag to
   * the player.
   */
  @OnClick(R.id.play_icon) void onPlayIconClick() {
    if (player.isPlaying()) {
      pause();
      userPaused = true;
    } else {
      start();
      userPaused = false;
    }
    player.setState(player.getCurrentPosition(), userPaused);
  }

  /**
   * A press held longer than 500 ms starts recording through the delayed runnable, and a shorter
   * one takes a screenshot on release. The runnable is removed on release, so the 500 ms check
   * does not fire after a quick tap.
   */
  @OnTouch(R.id.button_aha) boolean onButtonAhaClick(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      touchDownTime = System.currentTimeMillis();
      buttonAha.postDelayed(mPendingCheckForRecord, 500);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      buttonAha.removeCallbacks(mPendingCheckForRecord);
      // Any press longer than 500 ms has already run or missed the record runnable, so it only
      // signals the running task to stop.
      if (System.currentTimeMillis() - touchDownTime <= 500) {
        saveScreenshot();
      } else {
        recordTask.setStopRequested(true);
      }
      // Reset so that startLongPressRecord's positive check fails for any callback that is still
      // pending.
      touchDownTime = -1;
    }

    // Consumes every event so the button receives the matching ACTION_UP.
    return true;
  }

  /**
   * Does nothing until bindAdvanced supplies a controller.
   */
  @OnClick(R.id.button_advanced) void onButtonAdvancedClick() {
    if (advancedController == null) return;
    advancedController.show(player.getCurrentPosition());
    activity.toggleControls();
  }

  /**
   * Swaps the bars for the record hint and progress, then starts the player recording before
   * submitting the task.
   */
  private void startLongPressRecord() {
    if (touchDownTime > 0) {
      activity.cancelHideControls();
      topBar.setVisibility(View.GONE);
      bottomBar.setVisibility(View.GONE);
      recordHintContainer.setVisibility(View.VISIBLE);
      controlContainer.setBackgroundColor(Color.TRANSPARENT);
      recordProgress.setProgress(0);

      if (!startRecording()) {
        UiUtils.showToastRes(activity, R.string.start_record_failure);
        return;
      }

      recordTask.setStopRequested(false);
      ExecutorProvider.getInstance().getExecutor().submit(recordTask);
    }
  }

  private void addAdvancedNote(VideoNote to) {
    advancedController.addNote(to);
  }

  /**
   * Runs on the executor. It writes a lossless PNG, checks that the file is non-empty, then
   * creates and inserts an image note at the given position.
   */
  private void saveImageNote(String fileName, Bitmap bitmap, long position) {
    File imageFile = new File(FileUtil.getNotesImageDir(), fileName);

    FileOutputStream out1 = null;
    try {
      out1 = new FileOutputStream(imageFile);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out1);

    // A missing or zero-length file counts as a failed write, even though compress threw nothing.
    if (!imageFile.exists() || imageFile.length() == 0) {
      LogHelper.error(TAG, "Failed to save image note file");
      UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      return;
    }

    final int classId = activity.getClassId();
    final int categoryId = activity.getCategoryId();
    final int issueId = activity.getIssueId();

    if (classId < 0
        || categoryId < 0
        || issueId < 0) {
      LogHelper.error(TAG, "Invalid class info when trying to save image note file,"
              + "class id %d, category id %d, issue id %d",
          classId, categoryId, issueId);
      UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      return;
    }

      VideoNote to = VideoNotesHelper.createNote(imageFile, null,
              classId, categoryId, issueId, position);
      if (!noteHelper.insert(to)) {
        LogHelper.error(TAG, "Failed to save image note file");
        UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
        return;
      }

    // The UI list is updated on the main thread only after the database insert succeeded.
    activity.runOnUiThread(() -> addAdvancedNote(to));

   } catch (FileNotFoundException e) {
        LogHelper.error(TAG, "Failed to create image note file", e);
        UiUtils.showToastRes(activity, R.string.failed_to_save_notes);
      } finally {
      // cleanup
      if (out1 != null) {
        try {
          out1.close();
        } catch (IOException e) {
          LogHelper.error(TAG, "Failed to close image note file output stream", e);
        }
      }
   }
  }

  private void showCoverPreview(Bitmap cover, long to) {
    coverPreview.showCountdown(cover, to);
  }

  /**
   * Reports the target as a percent, for example 30000 ms of 120000 ms gives 25. A zero duration
   * returns early to avoid dividing by zero.
   */
  private void updateSeekProgress(long position) {
    if (player == null) return;
    if (activity == null) return;

    long duration = player.getDuration();
    if (duration == 0) {
      LogHelper.error(TAG, "Video duration get by player is 0");
      return;
    }

    int seekPercent = (int) (position * 100 / duration);
    activity.reportSeek(seekPercent);
  }

  /**
   * The secondary track shows the buffered percent under the playback progress.
   */
  void updateBufferProgress(int bufferPercent) {
    progressSeekBar.setSecondaryProgress(bufferPercent);
  }

  /**
   * Connects the advanced panel's seek requests to seekIfReady; null unbinds without a listener.
   */
  void bindAdvanced(VideoAdvancedController advancedController) {
    this.advancedController = advancedController;
    if (advancedController != null) {
      advancedController.setSeekListener(this::seekIfReady);
    }
  }

  /**
   * Meant to be called repeatedly by the owner. It refreshes the bar, the time label and the speed
   * label, and reports state to the player.
   */
  void updateProgress() {
    if (player == null) return;

    long duration = player.getDuration();
    if (duration <= 0) return;

    // read the duration again and keep it only when it is positive
    long latestDuration = player.getDuration();
    if (latestDuration > 0) duration = latestDuration;
    long position = player.getCurrentPosition();

    maxPosition = Math.max(maxPosition, position);

    // Integer division truncates, for example 179600 of 180000 ms gives 99.
    long progress = 100 * position / duration;
    String time1 = DateUtil.formatDuration(position, TimeUnit.MILLISECONDS);
    String time2 = DateUtil.formatDuration(duration, TimeUnit.MILLISECONDS);

    // When both times format alike, the bar is forced full so truncation never leaves it short at
    // the end.
    if (TextUtils.equals(time1, time2)) progress = 100;
    this.progressSeekBar.setProgress((int) progress);

    String time = String.format(Locale.CHINA, "%s / %s", time1, time2);
    timePast.setText(time);

    updateConnSpeed();

    // Keeps the player's stored position and pause flag in step on every refresh.
    player.setState(position, userPaused);
  }

  public void stopFastForward() {
    if (fastForwardController != null) {
      fastForwardController.onStop();
    }
  }

  /**
   * Reverses the icon animation once per pause. It returns true only if the player was actually
   * playing and got paused.
   */
  @Override
  public boolean pause() {
    if (playIcon.getSpeed() > 0) {
      // play the icon animation backwards
      playIcon.reverseAnimationSpeed();
      playIcon.playAnimation();
    }

    if (player != null && player.isPlaying()) {
      player.pause();
      return true;
    }

    return false;
  }

  /**
   * Reports, seeks, then resumes unless the user or the gesture handler paused. Clearing
   * userPaused afterwards means a user pause holds for one seek only.
   */
  @Override public void seekTo(long position) {
    updateSeekProgress(position);
    player.seekTo(position);

    if (!userPaused && !gestureController.isPaused()) start(); // auto resume
    userPaused = false;
  }

  /**
   * The gesture handler gets the same player, so gestures act on the replacement.
   */
  public void setPlayer(BaseVideoPlayer player) {
    this.player = player;
    gestureController.setPlaybackController(player);
  }

  /**
   * Resets a reversed icon to forward speed. It returns true only when it started a stopped
   * player.
   */
  @Override public boolean start() {
    if (playIcon.getSpeed() != 1) {
      playIcon.setSpeed(1.0f);
      playIcon.playAnimation();
    }

    if (player != null && !player.isPlaying()) {
      player.start();
      return true;
    }

    return false;
  }

  /**
   * Returns -1 when no player is attached.
   */
  @Override public long getCurrentPosition() {
    return player != null ? player.getCurrentPosition() : -1;
  }

  long getDuration() {
    return player != null ? player.getDuration() : -1;
  }

  /**
   * Folds in the gesture handler's furthest seek, so the value never decreases.
   */
  long getMaxPosition() {
    if (gestureController != null) {
      long pos = gestureController.getMaxSeekPosition();
      maxPosition = Math.max(maxPosition, pos);
    }

    return maxPosition;
  }

  /**
   * Returns -1 when there is no player or the duration is zero, otherwise the truncated percent.
   */
  int getProgressPercent() {
    if (player == null) return -1;

    long duration = player.getDuration();
    if (duration == 0) {
      LogHelper.error(TAG, "Video duration get by player is 0");
      return -1;
    }

    int percent = (int) (player.getCurrentPosition() * 100 / duration);
    return percent;
  }

  /**
   * Any exception from the player is reported as not playing.
   */
  @Override public boolean isPlaying() {
    try {
      return player != null && player.isPlaying();
    } catch (Exception e) {
      return false;
    }
  }

  @Override public void setSpeed(float speed) {
    player.setSpeed(speed);
  }

  /**
   * Here stop only toggles the activity's controls and leaves playback alone.
   */
  @Override public void stop() {
    activity.toggleControls();
  }

  /**
   * Passes the callback to controllers that already exist; a fast-forward controller made later
   * receives it through show().
   */
  @Override public void setCallback(VideoCaptionTool sessionInfo) {
    this.sessionInfo = sessionInfo;

    if (fastForwardController != null) {
      fastForwardController.setListener(sessionInfo);
    }

    if (gestureController != null) {
      gestureController.setProgressUi(this.sessionInfo);
    }
  }

  @SuppressLint("ClickableViewAccessibility") @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (player == null) return false;

    if (gestureController == null) return false;

    gestureController.onTouchEvent(event);
    return true;
  }

  class RecordTask implements Runnable {
    /**
     * Written on the UI thread by the aha button and read on the executor thread, hence volatile.
     */
    volatile boolean stopRequested = false;

    private RecordTask() {}

    /**
     * Fills the bar against a fixed 8000 ms, for example 2000 ms on a max of 100 gives 25. With
     * timeLimit 1000, the hint changes after one second.
     */
    void updateRecordProgress(long timeUsed, long timeLimit) {
      recordProgress.setProgress(
          (int) (recordProgress.getMax() * (timeUsed * 1.0 / 8000.0)));
      if (timeUsed < timeLimit) {
        recordHint.setText(recordLimit);
      } else {
        recordHint.setText(releaseToStop);
      }
    }

    /**
     * RecordTask passes 1000, which marks one eighth of the bar.
     */
    private void setBufferProgress(long bufferTime) {
      recordProgress.setSecondaryProgress(
          (int) (recordProgress.getMax()
              * (bufferTime * 1.0 / 8000.0)));
    }

    public void setStopRequested(boolean requested) {
      stopRequested = requested;
    }

    @Override public void run() {
      final long begin = System.currentTimeMillis();
      final long timeLimit = 8000;
      final long deadline = begin + timeLimit;
      final long from = player.getCurrentPosition();
      activity.runOnUiThread(() ->
              setBufferProgress(1000));

      final long step = 10;
      final long stepRefresh = 1000;
      // Starting at the full limit means an immediate stop gives an elapsed time of 0.
      long last = timeLimit;
      long now = begin;
      // The flag is cleared before the task is submitted, so a release that arrives before the
      // task begins running still ends the recording.

      while (now < deadline) {
        now = System.currentTimeMillis();

        if (stopRequested) break;
        last = deadline - now;
        if (last <= 0) break;

        // For example, 1500 ms in gives last 6500, which is below 7000, so a cover frame is
        // grabbed on this pass and every later one.
        if (last < timeLimit - TimeUnit.SECONDS.toMillis(1)) {
          // skip the first second of the recording
          saveCoverImage();
        }

        // Elapsed time in ms, computed from the remaining time.
        long t = timeLimit - last;
        activity.runOnUiThread(() ->
            updateRecordProgress(t, stepRefresh));

        try {
          // Sleeps at most the remaining time, so the loop doesn't run past the deadline by a full
          // step.
          Thread.sleep(Math.min(step, last));
        } catch (InterruptedException e) {
        }
      }

      final VideoPlayController controller = VideoPlayController.this;

      // The controls come back however the loop ended.
      activity.runOnUiThread(() -> controller.showControls());

      // Elapsed recording time, for example 3200 ms if the press was released then, or about 8000
      // ms at the limit.
      long to = timeLimit - last;

      // Recordings longer than one second become notes. Shorter ones pass the path to getIntOption
      // and save nothing.
      if (last < timeLimit - TimeUnit.SECONDS.toMillis(1)) {
        saveVideoNote(from, to);
      } else {
        if (recordFile == null) return;
        player.getIntOption(recordFile.getAbsolutePath());
      }
    }
  }
}
