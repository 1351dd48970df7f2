package com.cyvofen.liveclass.reocordvideo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.norvavik.CategoryInfo;
import app.playback.EmptyPlayerListener;
import app.playback.PlayBaseActivity;
import app.playback.PlayNotifier;
import app.playback.PlaybackDialog;
import app.playback.SpeedTicker;
import app.playback.VideoProgressTracker;
import app.player.BaseVideoPlayer;
import app.player.PlayerListener;
import app.prefs.CommonPrefUtil;
import app.prefs.PlayerPrefs;
import app.prefs.VideoQualityPrefs;
import app.prefs.WatchProgressStore;
import app.json.GsonHolder;
import app.tasks.SubmitVideoWatchDetailTask;
import app.tasks.SubmitWatchVideoTask;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.cachemanagement.CacheDownloadManager;
import com.cyvofen.liveclass.models.ClassDownloadInfo;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.reocordvideo.advanced.AdvancedVideoNotesActivity;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoAdvancedController;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoNote;
import com.cyvofen.liveclass.utils.BaseReceiver;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the recorded video of a class (category and class models) or of a mini class, with the
 * controllers of this package: play controls and gestures, subtitles, speed, quality, the in-video
 * quiz, notes, the rating dialog and the way on to the homework. Progress is kept per class so a
 * later visit resumes where this one stopped.
 */
public class WatchRecordVideoActivity extends PlayBaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "WatchRecordVideoActivity";

    /**
     * Intent extras: either both the category and class models, or a mini class. When all three
     * are given, the class pair is used for the title, the ids and the sources.
     */
    public static final String KEY_CATEGORY_MODEL = "key_category_model";
    public static final String KEY_CLASS_MODEL = "key_class_model";
    public static final String KEY_MINI_CLASS = "key_mini_class";

    /**
     * The request code VideoAdvancedController opens a note with; the note screen answers it after
     * the note was removed.
     */
    private static final int REQUEST_NOTE = 3;

    /**
     * Shown controls hide themselves after this long.
     */
    private static final long HIDE_CONTROLS_DELAY = TimeUnit.SECONDS.toMillis(5);

    private static final String ACTION_CLOSE = "action_close";
    private static final String ACTION_CONTROL = "action_control";

    SurfaceView surfaceView;
    TextView titleTextView;
    View controlPaneContainer;
    View topPanelView;
    View bottomPanelView;
    TextView buttonSpeed;
    View cacheButton;
    View moreMenuView;
    RelativeLayout videoCachePageContainer;
    TextView buttonQuality;
    CheckBox buttonBgPlay;

    private CategoryInfo categoryModel;
    private ModelClass classModel;
    private MiniClass miniClass;

    private BaseVideoPlayer player;
    private SurfaceHolder surfaceHolder;

    private VideoPlayController playController;
    private VideoScriptController scriptController;
    private VideoSpeedController speedController;
    private VideoKnowledgeController knowledgeController;
    private VideoAdvancedController advancedController;
    private VideoJudgeController judgeController;
    private GoPracticeController practiceController;
    private VideoSourceDialog sourceDialog;

    private final VideoErrorProcessor errorProcessor = new VideoErrorProcessor();
    private final RefreshHandler handler = new RefreshHandler(this);
    private GetVideoInfoAsyncTask infoTask;
    private SpeedTicker ticker;

    /**
     * What is playing: the url or local path handed to the player, and the source it came from
     * (null for a local file).
     */
    private String currentPath;
    private ModelClass.PlayUrl currentSource;

    /**
     * Starts true because the controls are visible when the screen opens; onCreate schedules the
     * first hide.
     */
    private boolean controlsShown = true;
    private boolean bgPlayEnabled = false;
    private boolean inForeground = false;
    private boolean networkSwitchHandled = false;
    /**
     * Set in onStart. onStop submits the time since then, so each visible stretch is counted once.
     */
    private long studyStart;

    /**
     * A single instance, so removeCallbacks can cancel a pending hide before a new one is posted.
     */
    private final Runnable hideControlsTask = () -> setControlsVisible(false);

    private final VideoErrorProcessor.ErrorCallback errorCallback = new VideoErrorProcessor.ErrorCallback() {
        @Override
        public void onMessage(String message) {
            UiUtils.showLongToast(WatchRecordVideoActivity.this, message);
        }

        @Override
        public void onRetry() {
            // The same source again from where it stopped; the processor stays busy until the new
            // player has prepared, so a second failure ends the retries.
            long position = player == null ? 0
                    : player.getCurrentPosition() > 0 ? player.getCurrentPosition() : player.getState().position;
            play(currentPath, position);
        }
    };

    private final PlayerListener playerListener = new EmptyPlayerListener() {
        @Override
        public void onPrepared(BaseVideoPlayer mp) {
            onPlayerPrepared(mp);
        }

        @Override
        public void onCompletion(BaseVideoPlayer mp) {
            onPlayerCompleted(mp);
        }

        @Override
        public boolean onError(BaseVideoPlayer mp, int what, int extra) {
            return onPlayerError(what, extra);
        }

        @Override
        public void onBuffering(BaseVideoPlayer mp, int percent) {
            if (playController != null) {
                playController.updateBufferProgress(percent);
            }
        }

        @Override
        public void onVideoSizeChanged(BaseVideoPlayer mp, int width, int height) {
            adjustVideoSize(mp);
        }
    };

    /**
     * Answers the two buttons of the background play notification.
     */
    private BaseReceiver notificationReceiver = new BaseReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CONTROL.equals(intent.getAction())) {
                if (playController.isPlaying()) {
                    playController.pause();
                } else {
                    playController.start();
                }
                // Redraws the notification so its button matches the new play state.
                showPlayNotification();
            } else if (ACTION_CLOSE.equals(intent.getAction())) {
                playController.pause();
                // Close pauses and removes the notification; the screen itself stays open.
                PlayNotifier.cancelNotification(WatchRecordVideoActivity.this);
            }
        }
    };

    /**
     * Needs the category and class models, or a mini class; without them (for example when the
     * notification is tapped after the screen was closed) there is nothing to play.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        categoryModel = intent.getParcelableExtra(KEY_CATEGORY_MODEL);
        classModel = intent.getParcelableExtra(KEY_CLASS_MODEL);
        miniClass = intent.getParcelableExtra(KEY_MINI_CLASS);
        if ((categoryModel == null || classModel == null) && miniClass == null) {
            LogHelper.error(TAG, "No class to play");
            UiUtils.showShortToastById(this, R.string.video_play_error);
            finish();
            return;
        }
        // Half a pair is dropped, so from here on classModel != null means a class with its
        // category, and otherwise miniClass is used.
        if (categoryModel == null || classModel == null) {
            categoryModel = null;
            classModel = null;
        }

        setContentView(R.layout.activity_watch_record_video);
        ButterKnife.bind(this);

        titleTextView.setText(classModel != null ? classModel.getClassName() : miniClass.getMiniClassName());

        View root = findViewById(android.R.id.content);
        // The controllers below all take playController, so it is built first.
        playController = new VideoPlayController(root, this, null);
        scriptController = new VideoScriptController(root, playController, this);
        speedController = new VideoSpeedController(buttonSpeed, this, playController);
        knowledgeController = new VideoKnowledgeController(this, playController);
        advancedController = new VideoAdvancedController(this);
        advancedController.setCaptions(scriptController.getSubtitles());
        playController.bindAdvanced(advancedController);
        practiceController = new GoPracticeController(classModel, categoryModel, miniClass, this, playController);
        // judgeController stays null for a mini class; onPlayerCompleted only uses it when
        // classModel is set.
        if (classModel != null) {
            judgeController = new VideoJudgeController(this, playController, categoryModel, classModel);
        } else {
            // Mini class videos are not downloaded for offline use.
            cacheButton.setVisibility(View.GONE);
        }

        List<ModelClass.PlayUrl> sources = classModel != null ? classModel.getPlayUrlList() : miniClass.getPlayUrlList();
        // With no initial source, no dialog exists and sourceDialog stays null, which switchVideo
        // and playLocalVideo check.
        ModelClass.PlayUrl initial = classModel != null
                ? classModel.getPlayUrlByQuality(categoryModel.getCategoryId()) : miniClass.selectPlayUrl();
        if (initial != null) {
            sourceDialog = new VideoSourceDialog(this, playController, sources, initial).bindLabel(buttonQuality);
        } else {
            buttonQuality.setVisibility(View.GONE);
        }

        surfaceView.getHolder().addCallback(this);
        surfaceView.setKeepScreenOn(true);

        IntentFilter filter = new IntentFilter(ACTION_CONTROL);
        filter.addAction(ACTION_CLOSE);
        registerReceiver(notificationReceiver, filter);
        // The flag lets onDestroy unregister only a receiver that was registered; an early finish
        // above returns before this line.
        notificationReceiver.registered = true;

        VideoProgressTracker.getInstance().reset();
        errorProcessor.scheduleReports(getCategoryId(), getClassId(), getMiniClassId());

        // Starts playback (or asks first on mobile data) in its onPreExecute, then loads the
        // subtitles and the quiz.
        infoTask = new GetVideoInfoAsyncTask(this, categoryModel, classModel, miniClass, scriptController, knowledgeController);
        infoTask.executeOnPool();

        scheduleHideControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        studyStart = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
        PlayNotifier.cancelNotification(this);
        errorProcessor.onResumeStarted(handler);
    }

    /**
     * Without background play the video pauses with the screen; with it, playback goes on and the
     * notification offers pause and close.
     */
    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
        errorProcessor.onPauseStarted(handler);
        // The position is saved on every pause, whether or not playback goes on in the background.
        saveProgress();

        if (playController == null) {
            return;
        }
        // The notification only appears when something is playing; a paused video simply stays
        // paused.
        if (bgPlayEnabled) {
            if (playController.isPlaying()) {
                showPlayNotification();
            }
        } else {
            playController.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        long spent = System.currentTimeMillis() - studyStart;
        if (classModel != null) {
            StatisticsUtil.StudyKey key = new StatisticsUtil.StudyKey(getCategoryId(), getIssueId(), getClassId());
            StatisticsUtil.getInstance().submitStudyRecord(key, spent, TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.VIDEO);
        } else if (miniClass != null) {
            StatisticsUtil.getInstance().submitStudyDuration(getMiniClassId(), spent, TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.VIDEO);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (notificationReceiver != null && notificationReceiver.registered) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver.registered = false;
        }
        PlayNotifier.cancelNotification(this);

        if (infoTask != null) {
            infoTask.cancel(true);
        }
        // Drops queued tick messages and any pending hide of the controls, which would otherwise
        // touch the views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // The ticker stops before the player is released, so no new ticks are queued against it.
        stopTicker();
        if (playController != null) {
            playController.stopFastForward();
        }
        releasePlayer();

        if (classModel != null) {
            // Sent on the pool, not the main thread, so closing the screen does not wait for it.
            ExecutorHolder.getInstance().getExecutor().submit(
                    new SubmitVideoWatchDetailTask(getCategoryId(), getIssueId(), getClassId()));
        }
    }

    /**
     * A removed note comes back from the note screen with its list position and JSON.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_NOTE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String json = data.getStringExtra(AdvancedVideoNotesActivity.KEY_DATA);
        // An empty result leaves the notes as they are.
        if (ContainerUtil.isEmpty(json)) {
            return;
        }
        VideoNote note = GsonHolder.getGson().fromJson(json, VideoNote.class);
        // The position is -1 when the extra is absent.
        advancedController.removeNote(note, data.getIntExtra(AdvancedVideoNotesActivity.KEY_POSITION, -1));
    }

    // ---- what the controllers and tasks call

    public int getClassId() {
        // After onCreate has passed its check, one of classModel and miniClass is set.
        return classModel != null ? classModel.getClassId() : miniClass.getMiniClassId();
    }

    public int getCategoryId() {
        return categoryModel != null ? categoryModel.getCategoryId() : miniClass.getCatId();
    }

    /**
     * The issue (term) of the category; a mini class has none and uses 0.
     */
    public int getIssueId() {
        return categoryModel != null ? categoryModel.getCategoryIssueId() : 0;
    }

    /**
     * The same issue as getIssueId: notes are stored and read back under it.
     */
    public int getCategoryLevel() {
        return getIssueId();
    }

    private int getMiniClassId() {
        return miniClass != null ? miniClass.getMiniClassId() : 0;
    }

    /**
     * Plays the chosen source, or the fallback when there is none.
     */
    public void switchVideo(ModelClass.PlayUrl source, ModelClass.PlayUrl fallback) {
        ModelClass.PlayUrl chosen = source != null ? source : fallback;
        // Without a usable source the screen closes, since there is nothing left to fall back to.
        if (chosen == null || ContainerUtil.isEmpty(chosen.getUrl())) {
            LogHelper.error(TAG, "No play url for class %d", getClassId());
            UiUtils.showLongToastById(this, R.string.video_play_error);
            finish();
            return;
        }

        // A non-null currentSource marks network playback; the cache button reads it.
        currentSource = chosen;
        if (sourceDialog != null) {
            sourceDialog.updateSelected(chosen);
            sourceDialog.setLocal(false);
        }
        // Resumes from the saved class progress, not from the current player position.
        play(chosen.getUrl(), savedProgress());
    }

    /**
     * Plays a downloaded copy of the video.
     */
    public void playLocalVideo(String path) {
        // A null currentSource marks local playback, so the cache button reports the video as
        // already downloaded.
        currentSource = null;
        if (sourceDialog != null) {
            sourceDialog.setLocal(true);
        }
        play(path, savedProgress());
    }

    /**
     * The user agreed to play over mobile data; a later change of source does not ask again.
     */
    public void markNetworkSwitchHandled() {
        networkSwitchHandled = true;
    }

    /**
     * A source picked in the quality dialog: remembered for the class and played from the current
     * position.
     */
    void onVideoSelected(ModelClass.PlayUrl source) {
        if (source == null || ContainerUtil.isEmpty(source.getUrl())) {
            return;
        }
        if (classModel != null) {
            // The choice is remembered even when the mobile data dialog is then cancelled.
            VideoQualityPrefs.setVideoQuality(getCategoryId(), getClassId(), source.getName());
        }

        if (NetworkUtil.isMobileConnected() && !networkSwitchHandled) {
            UiUtils.showConfirmDialog(this, null, getString(R.string.video_mobile_data_hint),
                    getString(R.string.video_mobile_data_continue), view -> {
                        markNetworkSwitchHandled();
                        playSelected(source);
                    },
                    getString(R.string.video_mobile_data_cancel), view -> playController.start(), false);
            return;
        }
        playSelected(source);
    }

    private void playSelected(ModelClass.PlayUrl source) {
        currentSource = source;
        // Continues from the current position, unlike switchVideo, which resumes from the saved
        // progress.
        play(source.getUrl(), player != null ? player.getCurrentPosition() : 0);
    }

    /**
     * Percent of the duration a seek went to.
     */
    void reportSeek(int seekPercent) {
        errorProcessor.onSeekPercent(seekPercent);
    }

    public void toggleControls() {
        setControlsVisible(!controlsShown);
    }

    public void cancelHideControls() {
        handler.removeCallbacks(hideControlsTask);
    }

    /**
     * With true the shown controls hide after the usual delay; with false they stay until the
     * next tap.
     */
    public void setControlsHidden(boolean hidden) {
        // Either argument shows the controls; it only decides whether the hide timer runs.
        controlsShown = true;
        controlPaneContainer.setVisibility(View.VISIBLE);
        if (hidden) {
            scheduleHideControls();
        } else {
            cancelHideControls();
        }
    }

    /**
     * True only while background play is on and the screen is not in front, so the subtitles stop
     * updating then.
     */
    @Override
    public boolean supportsBackgroundPlay() {
        return bgPlayEnabled && !inForeground;
    }

    @Override
    public boolean keepScreenOn() {
        return true;
    }

    // ---- bound views

    void onButtonCacheClicked() {
        if (classModel == null || currentSource == null) {
            // Local playback: the video is downloaded already.
            UiUtils.showShortToastById(this, R.string.video_cache_done);
            return;
        }

        CacheDownloadManager manager = CacheDownloadManager.getInstance();
        int status = manager.getCacheStatus(currentSource.getUrl());
        // Status 4 and status 2 each end here with their toast; any other status starts a new
        // download of the current source.
        if (status == 4) {
            UiUtils.showShortToastById(this, R.string.video_cache_done);
            return;
        }
        if (status == 2) {
            UiUtils.showShortToastById(this, R.string.video_cache_running);
            return;
        }

        ClassDownloadInfo info = new ClassDownloadInfo();
        info.setTitle(classModel.getClassName());
        info.setQuality(currentSource);
        info.setCategoryId(getCategoryId());
        info.setCategoryIssueId(getIssueId());
        info.setClassId(getClassId());
        info.setCoverUrl(classModel.getClassCover());
        info.setTargetFileName(FileUtil.getCacheFileName(currentSource.getUrl()));
        manager.startDownload(info, FileUtil.getVideoCacheDir());
        UiUtils.showShortToastById(this, R.string.video_cache_started);
    }

    void onBgPlayEnabledChanged(boolean enabled) {
        bgPlayEnabled = enabled;
    }

    void onChooseScriptModeClicked(View view) {
        scriptController.show(this);
    }

    void onButtonDoPracticeClick() {
        practiceController.show();
    }

    void onBackClick() {
        finish();
    }

    // ---- surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept so that a player created after this still gets the display.
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that play() does not hand a destroyed surface to the next player; the current
        // player is not detached here.
        surfaceHolder = null;
    }

    // ---- playback

    /**
     * Each source gets a new player that starts at the given position; the old one is released
     * off the main thread.
     */
    private void play(String path, long position) {
        // The ticker stops first so it does not tick against the player that is released next.
        stopTicker();
        releasePlayer();

        // Kept for onRetry and the error log.
        currentPath = path;
        // Player type 0 is Android's own player; any other (the default) is ijkplayer.
        player = BaseVideoPlayer.create(PlayerPrefs.getPlayerType(this) == 0 ? 1 : 0, position);
        player.setListener(playerListener);
        playController.setPlayer(player);
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }

        try {
            player.setDataSource(path, path);
        } catch (Exception e) {
            LogHelper.error(TAG, "Failed to set video data source %s", path, e);
            // A data source that cannot be set goes the same way as a player error, so it can
            // still be retried.
            onPlayerError(0, 0);
            return;
        }
        player.prepareAsync();
    }

    private void onPlayerPrepared(BaseVideoPlayer mp) {
        // Callbacks from a replaced player are ignored.
        if (mp != player) {
            return;
        }
        // A successful prepare ends the retry window, so a later error counts again as a first
        // failure.
        errorProcessor.setBusy(false);
        errorProcessor.cancelErrorReport(handler);

        long duration = mp.getDuration();
        VideoProgressTracker.getInstance().setDuration(duration);
        // A duration of 0 or less is not stored.
        if (classModel != null && duration > 0) {
            WatchProgressStore.saveDuration(getCategoryId(), getClassId(), duration);
        }

        adjustVideoSize(mp);
        long resumeAt = mp.getState().position;
        // A start position at or past a known end is not sought to. For example, 600000 in a
        // 600000 ms video is skipped, while with an unknown duration any positive position is
        // sought.
        if (resumeAt > 0 && (duration <= 0 || resumeAt < duration)) {
            mp.seekTo(resumeAt);
        }
        playController.start();

        // A new ticker for each prepared player; stopTicker on the next play, error or completion
        // ends the old one.
        ticker = new SpeedTicker(handler);
        ExecutorHolder.getInstance().getExecutor().submit(ticker);

        // The guide shows once, over the first video the user plays.
        if (!CommonPrefUtil.isVideoUserGuide()) {
            new PlaybackDialog(buttonSpeed, buttonQuality, cacheButton, this).bindPlayer(playController).show();
        }
    }

    /**
     * A class video asks for a rating the first time it ends and offers the homework after that;
     * a mini class offers its practice.
     */
    private void onPlayerCompleted(BaseVideoPlayer mp) {
        if (mp != player) {
            return;
        }
        stopTicker();
        playController.updateProgress();
        playController.pause();

        if (classModel != null) {
            WatchProgressStore.markVideoWatched(getCategoryId(), getClassId());
            // Progress goes back to 0 so the next visit starts from the beginning.
            WatchProgressStore.saveProgress(getCategoryId(), getClassId(), 0);
            ExecutorHolder.getInstance().getExecutor().submit(new SubmitWatchVideoTask(getClassId()));

            // A stored score of 0 or more means the class was rated.
            boolean judged = WatchProgressStore.getJudgeScore(getCategoryId(), getIssueId(), getClassId()) >= 0;
            // Until the class is rated or the dialog is closed, the rating takes the place of the
            // practice offer.
            if (!judged && !judgeController.isClosed()) {
                judgeController.showAndPause();
                return;
            }
        }
        practiceController.show();
    }

    /**
     * The first failure of a source goes through VideoErrorProcessor (a message or one retry); a
     * failure while that is still under way ends playback with the error toast.
     */
    private boolean onPlayerError(int what, int extra) {
        LogHelper.error(TAG, "Video player error, code1 %d, code2 %d, source %s", what, extra, currentPath);
        StatisticsUtil.getInstance().reportVideoError(what, extra, PlayerPrefs.getPlayerType(this));
        errorProcessor.scheduleErrorReport(getCategoryId(), getClassId(), getMiniClassId(), handler);
        stopTicker();

        if (errorProcessor.isBusy()) {
            // Cleared so that the next source starts with a fresh retry.
            errorProcessor.setBusy(false);
            UiUtils.showLongToastById(this, R.string.video_play_error);
            return true;
        }
        errorProcessor.handleNetworkCheck(getCategoryId(), getMiniClassId(), errorCallback);
        return true;
    }

    /**
     * Runs once a second while playing: progress bar and time, saved progress and the watch
     * statistics.
     */
    private void onProgressTick() {
        // A tick queued before releasePlayer can arrive while player is null.
        if (player == null || playController == null) {
            return;
        }
        playController.updateProgress();

        long position = player.getCurrentPosition();
        int percent = playController.getProgressPercent();
        // A negative percent is not passed to the error processor.
        if (percent >= 0) {
            errorProcessor.onPositionUpdate(percent, getCategoryId(), getClassId(), getMiniClassId());
        }
        VideoProgressTracker.getInstance().recordSegment(position,
                scriptController.getScriptType().ordinal(), speedController.getSpeedType().getValue());
    }

    /**
     * Runs every 200 ms: the subtitle line and a quiz that is due at this position.
     */
    private void onSubtitleTick() {
        if (scriptController != null) {
            scriptController.updateSubtitle();
        }
        if (knowledgeController != null) {
            knowledgeController.showQuizIfDue();
        }
    }

    private void saveProgress() {
        // Only a class with a positive position is saved, so a zero never overwrites stored
        // progress.
        if (classModel != null && player != null && player.getCurrentPosition() > 0) {
            WatchProgressStore.saveProgress(getCategoryId(), getClassId(), player.getCurrentPosition());
        }
    }

    /**
     * Where the class stopped last time; 0 for a mini class or a finished video.
     */
    private long savedProgress() {
        if (classModel == null) {
            return 0;
        }
        long progress = WatchProgressStore.getProgress(getCategoryId(), getClassId());
        // A stored value of 0 or below plays from the start.
        return progress > 0 ? progress : 0;
    }

    private void stopTicker() {
        if (ticker != null) {
            ticker.stop();
            ticker = null;
        }
    }

    private void releasePlayer() {
        if (player == null) {
            return;
        }
        final BaseVideoPlayer old = player;
        // Cleared first so that ticks and callbacks see no player; the listener and display are
        // detached before release runs on the pool.
        player = null;
        old.setListener(null);
        old.setDisplay(null);
        ExecutorHolder.getInstance().getExecutor().submit(old::release);
    }

    private void showPlayNotification() {
        // A mini class uses its own cover.
        String cover = classModel != null ? classModel.getClassCover() : miniClass.getMiniClassCover();
        PlayNotifier.showNotification(this, cover, titleTextView.getText().toString(), playController.isPlaying());
    }

    private void setControlsVisible(boolean visible) {
        controlsShown = visible;
        controlPaneContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            scheduleHideControls();
        } else {
            cancelHideControls();
        }
    }

    private void scheduleHideControls() {
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, HIDE_CONTROLS_DELAY);
    }

    /**
     * Fits the video into the screen keeping its aspect ratio; nothing changes while the player
     * knows no size yet.
     */
    private void adjustVideoSize(BaseVideoPlayer mp) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        View parent = (View) surfaceView.getParent();
        int maxWidth = parent.getWidth();
        int maxHeight = parent.getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return;
        }

        // Example: a 1280x720 video in a 1080x1920 parent has a ratio of 1.78, giving 1080x607. In
        // a 1000x500 parent the height would be 562, which is more than 500, so it becomes
        // 888x500.
        float ratio = 1.0f * videoWidth / videoHeight;
        int width = maxWidth;
        int height = (int) (width / ratio);
        if (height > maxHeight) {
            height = maxHeight;
            width = (int) (height * ratio);
        }

        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        surfaceView.setLayoutParams(params);
    }

    /**
     * Receives SpeedTicker's messages on the main thread: 1 once a second, 2 every tick. The
     * activity is held weakly, so a queued message does not keep a closed screen alive.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<WatchRecordVideoActivity> activityRef;

        RefreshHandler(WatchRecordVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WatchRecordVideoActivity activity = activityRef.get();
            // A finishing screen ignores ticks that were queued before onDestroy cleared the
            // queue.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (msg.what == 1) {
                activity.onProgressTick();
            } else if (msg.what == 2) {
                activity.onSubtitleTick();
            }
        }
    }
}
