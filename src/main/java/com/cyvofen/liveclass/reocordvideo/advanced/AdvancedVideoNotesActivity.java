/*
 * Shows one saved note that arrives as JSON in the launch intent: a type 2 note is an image loaded
 * into an ImageView, and any other type is a video played by a BaseVideoPlayer on a SurfaceView,
 * with speed, script and playback controllers attached. While a video plays, a RefreshRunnable on
 * the shared executor posts messages to a RefreshHandler. The handler refreshes progress at most
 * once a second and subtitles on every 200 ms tick. A study side panel opens and closes by
 * animating its width, which also shrinks or widens the note area and refits the video. Three
 * share buttons fan out from the share button and take touches through the content container's
 * raw-coordinate hit tests, and deleting a note runs on a background task that returns the
 * position and note JSON to the caller.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.CustomDispatchLinearLayout;
import com.cyvofen.liveclass.reocordvideo.SimpleVideoPlayController;
import com.cyvofen.liveclass.reocordvideo.VideoScriptController;
import com.cyvofen.liveclass.reocordvideo.VideoSpeedController;
import com.cyvofen.liveclass.utils.BaseReceiver;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.squareup.picasso.Picasso;

import app.prefs.LoginPrefs;

import app.playback.EmptyPlayerListener;

import java.io.File;
import java.lang.ref.WeakReference;

import app.tasks.PooledAsyncTask;

import app.player.PlayerListener;

import app.json.GsonHolder;

import app.playback.PlayBaseActivity;

import app.player.BaseVideoPlayer;

import video.tools.VideoCaptionTool;

import com.cyvofen.liveclass.wxapi.ShareUtil;

public class AdvancedVideoNotesActivity extends PlayBaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "AdvancedVideoNotesActivity";

    /**
     * Intent extra holding the note as Gson JSON. It is required on launch, and returnResult sends
     * the note back under the same key.
     */
    public static final String KEY_DATA = "key_data";
    /**
     * Intent extra holding the caller's index for this note. onCreate reads it with a default of
     * -1, and returnResult hands it back unchanged.
     */
    public static final String KEY_POSITION = "key_position";

    @BindView(R.id.btn_share)
    ImageView btnShare;

    @BindView(R.id.btn_share_douyin)
    ImageView btnShareDouYin;

    @BindView(R.id.btn_share_wechat)
    ImageView btnShareWeChat;

    @BindView(R.id.btn_share_wechat_moment)
    ImageView btnShareWeChatMoment;

    @BindView(R.id.btn_study)
    ImageView btnStudy;

    @BindView(R.id.button_script)
    TextView buttonScript;

    @BindView(R.id.content_container)
    CustomDispatchLinearLayout contentContainer;

    @BindView(R.id.image_note)
    ImageView imageNote;

    @BindView(R.id.option_container)
    ViewGroup optionContainer;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.study_container)
    ViewGroup studyContainer;

    @BindView(R.id.video_note)
    SurfaceView videoNote;

    @BindView(R.id.video_container)
    ViewGroup videoContainer;

    /**
     * Created only on the video path, by createPlayer; it stays null for image notes.
     * releaseResources nulls it right after handing it to a background release, so later null
     * checks skip it.
     */
    private BaseVideoPlayer mediaPlayer;

    private SimpleVideoPlayController videoPlayController;
    /**
     * The polling loop for the current preparation. onPrepared stops any earlier loop before it
     * submits a new one, so only one loop at a time posts refresh messages.
     */
    private RefreshRunnable refreshTask;

    private VideoScriptController scriptController;
    private VideoCaptionTool captionTool;

    @BindView(R.id.study_list)
    RecyclerView studyList;

    @BindView(R.id.bottom_bar)
    ViewGroup bottomBar;

    int position;
    VideoNote noteData;

    private SurfaceHolder surfaceHolder;
    private StudyNotesAdapter studyAdapter;

    /**
     * Flipped as soon as an animator starts, not when it ends, so it holds the target state of the
     * study panel.
     */
    private boolean studyExpanded = false;

    /**
     * Flipped at the end of toggleShareButtons, right after the animations are started, so
     * animatorListener.onAnimationEnd already sees the new state.
     */
    private boolean shareExpanded = false;
    /**
     * Both animators are built lazily on first use and then reused, so they keep the screen width
     * captured at that moment.
     */
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;

    /**
     * Shared by the study panel animators and all three share-button animations. It disables all
     * five buttons while anything runs, so a tap cannot start an overlapping animation. At the end
     * it re-enables study and share, and enables the three share targets only when they are fanned
     * out.
     */
    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            btnStudy.setEnabled(true);
            btnShare.setEnabled(true);
            btnShareWeChat.setEnabled(shareExpanded);
            btnShareWeChatMoment.setEnabled(shareExpanded);
            btnShareDouYin.setEnabled(shareExpanded);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);

            btnStudy.setEnabled(false);
            btnShare.setEnabled(false);
            btnShareWeChat.setEnabled(false);
            btnShareWeChatMoment.setEnabled(false);
            btnShareDouYin.setEnabled(false);
        }
    };

    private PlayerListener playerListener = new EmptyPlayerListener() {
        @Override
        public boolean onError(BaseVideoPlayer mp, int what, int extra) {
            // Logs both codes, shows a toast, and leaves the return value to the base listener.
            LogHelper.error(TAG, "Reall player error in video notes, code1 %d, code2 %d", what, extra);
            UiUtils.showLongToastById(AdvancedVideoNotesActivity.this, R.string.video_play_error);
            return super.onError(mp, what, extra);
        }

        @Override
        public void onCompletion(BaseVideoPlayer mp) {
            super.onCompletion(mp);
            if (videoPlayController != null) {
                videoPlayController.refreshPlayIcon();
            }
        }

        @Override
        public void onPrepared(BaseVideoPlayer mp) {
            super.onPrepared(mp);

            if (null == mp) {
                LogHelper.error(TAG, "Reall player error: null player");
                return;
            }

            // Passing -1 makes adjustVideoSize use the SurfaceView's current measured width.
            adjustVideoSize(mp, -1);

            // The controller gets the prepared player again before start, because the same
            // controller may have been bound to an earlier player instance.
            videoPlayController.setPlayer(mp);
            videoPlayController.start();

            if (refreshTask != null) {
                refreshTask.stop();
            }

            // The handler holds both controllers only weakly, so a loop still posting after
            // teardown does not keep them reachable through the handler.
            refreshTask = new RefreshRunnable(new RefreshHandler(videoPlayController, scriptController));
            ExecutorHolder.getInstance().getExecutor().submit(refreshTask);
        }
    };

    private BaseReceiver headsetReceiver = new BaseReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For ACTION_HEADSET_PLUG, state 0 means unplugged, so playback pauses only when a
            // headset is removed while the video is playing.
            int state = intent.getIntExtra("state", 0);
            if (state == 0 && mediaPlayer != null && mediaPlayer.isPlaying()) {
                try {
                    videoPlayController.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * A scratch rectangle reused by every hit test, so no object is allocated per touch event.
     */
    Rect touchRect = new Rect();

    /**
     * Press flags, one per share button. A button's click fires only on an ACTION_UP over that
     * button after an ACTION_DOWN on it. Any ACTION_UP outside all three buttons clears every
     * flag.
     */
    private boolean weChatPressed = false;
    private boolean weChatMomentPressed = false;
    private boolean douYinPressed = false;


    private void setupVideoPlayer() {
        videoContainer.setVisibility(View.VISIBLE);
        imageNote.setVisibility(View.INVISIBLE);

        // setup script
        captionTool = new VideoCaptionTool();
        View decorView = findViewById(android.R.id.content);
        // On first setup mediaPlayer is still null here. createPlayer, on the next line, creates
        // the player and passes it to the controller through setPlayer.
        videoPlayController = new SimpleVideoPlayController(this, decorView, mediaPlayer, captionTool);
        this.createPlayer();


        TextView tvSpeed = (TextView) findViewById(R.id.button_speed);
        new VideoSpeedController(tvSpeed, this, videoPlayController);

        scriptController = new VideoScriptController(decorView,
                videoPlayController, this);

        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // onDestroy checks this flag, so it unregisters only when registration actually happened,
        // which never happens for image notes.
        headsetReceiver.registered = true;

        // The surface callbacks attach the display once a surface exists, and createPlayer
        // attaches it at once only if a holder was already seen.
        videoNote.getHolder().addCallback(this);
        videoNote.setKeepScreenOn(true);

        try {
            mediaPlayer.setDataSource(noteData.getFilePath(), noteData.getFilePath());
        } catch (Exception exp) {
            LogHelper.error(TAG, "Failed to set video note data source %s", noteData.getFilePath(), exp);
            UiUtils.showLongToastById(AdvancedVideoNotesActivity.this, R.string.post_operation_unknown_error);
            finish();
            return;
        }

        // Preparation runs asynchronously. Sizing, playback start and the refresh loop all happen
        // later in playerListener.onPrepared.
        mediaPlayer.prepareAsync();

        setupStudyList();
    }

    private boolean isPointInRect(float x, float y, Rect rect) {
        // All edges are inclusive, unlike Rect.contains, so a point exactly on the right or bottom
        // edge still counts as a hit.
        return x >= rect.left && x <= rect.right
                && y >= rect.top && y <= rect.bottom;
    }

    private void removeNotes(View view) {
        // Deletion runs off the UI thread. The task holds the activity weakly and calls
        // returnResult only when deletion succeeds.
        RemoveNotesTask task = new RemoveNotesTask(this, noteData);
        task.execute();
    }

    private void updateStudyWidthExpand(int screenWidth, ValueAnimator animation) {
        // Worked example for one frame: screen 1080, animated value 270 and option container 120
        // give a note width of 1080 - 270 - 120 = 690. The study panel gets 270 and the image and
        // video areas get 690 each.
        int studyWidth = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams studyParams = new LinearLayout.LayoutParams(studyWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        studyContainer.setLayoutParams(studyParams);
        int videoWidth = screenWidth - studyWidth - optionContainer.getMeasuredWidth();
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(videoWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        imageNote.setLayoutParams(videoParams);

        // type 1: video note
        if (noteData.getType() == 1 && mediaPlayer != null) {
            videoContainer.setLayoutParams(videoParams);
            adjustVideoSize(mediaPlayer, videoWidth);
        }

    }

    private void updateStudyWidthCollapse(int screenWidth, ValueAnimator animation) {
        // The collapse animator runs from a quarter of the screen width down to 0. In its last
        // frame the note area gets the whole screen width minus the option container.
        int studyWidth = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams studyParams = new LinearLayout.LayoutParams(studyWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        studyContainer.setLayoutParams(studyParams);
        int videoWidth = screenWidth - studyWidth - optionContainer.getMeasuredWidth();
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(videoWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        imageNote.setLayoutParams(videoParams);

        // type 1: video note
        if (noteData.getType() == 1 && mediaPlayer != null) {
            videoContainer.setLayoutParams(videoParams);
            adjustVideoSize(mediaPlayer, videoWidth);
        }
    }

    private void releaseMediaPlayer(BaseVideoPlayer player) {
        // Called on an executor thread from releaseResources, after the display and surface have
        // been detached.
        player.release();
    }

    private boolean isTouchOnShareButtons(MotionEvent ev) {
        // Raw coordinates are used because getGlobalVisibleRect reports screen-space rectangles,
        // so the hit test works however the buttons are translated.
        float x = ev.getRawX();
        float y = ev.getRawY();

        // The buttons are checked in the order bottom, top, left. Its result is what
        // setupContentTouchMonitor reports to the content container for each dispatched event.
        btnShareDouYin.getGlobalVisibleRect(touchRect);
        if (isPointInRect(x, y, touchRect)) {
            return true;
        }

        btnShareWeChat.getGlobalVisibleRect(touchRect);
        if (isPointInRect(x, y, touchRect)) {
            return true;
        }

        btnShareWeChatMoment.getGlobalVisibleRect(touchRect);
        if (isPointInRect(x, y, touchRect)) {
            return true;
        }

        return false;
    }

    private void releaseResources() {
        // The loop is stopped first, so no new refresh messages reach the controllers while the
        // player is torn down.
        if (refreshTask != null) {
            refreshTask.stop();
        }

        if (videoPlayController != null) {
            videoPlayController.stopFastForward();
        }

        if (mediaPlayer != null) {
            // The display and surface are detached on the main thread before the release is
            // queued.
            mediaPlayer.setDisplay(null);
            mediaPlayer.setSurface(null);

            // A local copy lets the lambda release the old player while the field is cleared at
            // once. Code that runs later sees null and skips the player.
            BaseVideoPlayer player = mediaPlayer;
            ExecutorHolder.getInstance().getExecutor().submit(() -> {
                releaseMediaPlayer(player);
            });
            mediaPlayer = null;
        }

    }

    private void adjustVideoSize(BaseVideoPlayer mp, int customWidth) {
        // Sizes the SurfaceView to the largest box with the video's aspect ratio that fits the
        // container minus the bottom bar. It returns early while the video size is still unknown
        // (0 or less).
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        int modifyWidth;
        int modifyHeight;

        int thisWidth = videoContainer.getMeasuredWidth();
        int thisHeight = videoContainer.getMeasuredHeight() - bottomBar.getMeasuredHeight();

        if (customWidth < 0) {
            customWidth = videoNote.getMeasuredWidth();
        }
        // The requested width is clamped to the container width.
        modifyWidth = customWidth > thisWidth ? thisWidth : customWidth;

        float ratio = 1.0f * videoWidth / videoHeight;
        // Example: 1280x720 video (ratio about 1.78), width 1000 and available height 600 give a
        // height of 562, which fits as is. A 1080x1920 video (ratio 0.5625) would need height
        // 1777, so the next branch gives it height 600 and width 337 instead.
        modifyHeight = (int) (modifyWidth / ratio);

        if (modifyHeight > thisHeight) {
            modifyWidth = (int) (thisHeight * ratio);
            modifyHeight = thisHeight;
        }

        ViewGroup.LayoutParams params = videoNote.getLayoutParams();
        params.width = modifyWidth;
        params.height = modifyHeight;

        videoNote.setLayoutParams(params);
        // When a surface exists, its buffer is given the same fixed size as the layout.
        if (null != surfaceHolder) {
            surfaceHolder.setFixedSize(modifyWidth, modifyHeight);
        }

    }

    private void setupContentTouchMonitor() {
        // The container asks this monitor on each dispatched event whether the touch lands on a
        // share button.
        contentContainer.setDispatchMonitor(ev -> {
            return isTouchOnShareButtons(ev);
        });
    }

    private void toggleShareButtons() {
        // When expanding, the top button moves to (-1.5w, -h), the middle one to (-2w, 0) and the
        // bottom one to (-1.5w, +h), with w and h the share button's size. Each fades in and spins
        // to 360. For example, w = h = 100 puts the top button at (-150, -100).
        if (!shareExpanded) {
            int btnWidth = btnShare.getMeasuredWidth();
            int btnHeight = btnShare.getMeasuredHeight();

            btnShareWeChat.animate()
                    .translationX(-1.5f * btnWidth)
                    .translationY(-btnHeight)
                    .alpha(1.0f)
                    .rotation(360)
                    .setDuration(300)
                    .setListener(animatorListener);

            btnShareWeChatMoment.animate()
                    .translationX(-2.0f * btnWidth)
                    .alpha(1.0f)
                    .setDuration(300)
                    .rotation(360)
                    .setListener(animatorListener);

            btnShareDouYin.animate()
                    .translationX(-1.5f * btnWidth)
                    .translationY(btnHeight)
                    .alpha(1.0f)
                    .rotation(360)
                    .setDuration(300)
                    .setListener(animatorListener);
        } else {
            // Collapsing moves each button back to zero offset, fades it out and returns it to
            // rotation 0. Enabled state is restored afterwards by animatorListener.
            btnShareWeChat.animate()
                    .translationX(0.0f)
                    .translationY(0.0f)
                    .alpha(0.0f)
                    .setDuration(300)
                    .rotation(0)
                    .setListener(animatorListener);

            btnShareWeChatMoment.animate()
                    .translationX(0.0f)
                    .alpha(0.0f)
                    .setDuration(300)
                    .rotation(0)
                    .setListener(animatorListener);

            btnShareDouYin.animate()
                    .translationX(0.0f)
                    .translationY(0.0f)
                    .alpha(0.0f)
                    .setDuration(300)
                    .rotation(0)
                    .setListener(animatorListener);
        }

        // Flipped only after the animations are started. The enable/disable rules therefore see
        // the target state.
        shareExpanded = !shareExpanded;
    }

    private void setupStudyList() {
        // Runs on both the image and video paths. The share targets start transparent and
        // disabled, so only toggleShareButtons can reveal and enable them.
        studyAdapter = new StudyNotesAdapter();
        if (noteData != null) {
            studyAdapter.setNotes(noteData);
        }

        studyList.setAdapter(studyAdapter);
        studyList.setLayoutManager(new LinearLayoutManager(this));

        btnShareWeChat.setAlpha(0.0f);
        btnShareWeChatMoment.setAlpha(0.0f);
        btnShareDouYin.setAlpha(0.0f);
        btnShareWeChat.setEnabled(false);
        btnShareWeChatMoment.setEnabled(false);
        btnShareDouYin.setEnabled(false);

        setupContentTouchMonitor();
    }

    private void showImageNote() {
        // Picasso loads the local file asynchronously and shows the placeholder until the image is
        // ready.
        Picasso.with(this)
                .load(new File(noteData.getFilePath()))
                .placeholder(R.drawable.default_cover_lesson)
                .into(imageNote);

        imageNote.setVisibility(View.VISIBLE);
        // The visibilities are the reverse of setupVideoPlayer's, so only one note view shows at a
        // time.
        videoContainer.setVisibility(View.INVISIBLE);

        setupStudyList();
    }

    private void createPlayer() {
        // Listener and controller are wired before any surface exists, so the display is attached
        // here only if surfaceCreated already ran. Otherwise surfaceCreated attaches it later.
        mediaPlayer = BaseVideoPlayer.create(2, 0L);

        mediaPlayer.setListener(playerListener);
        videoPlayController.setPlayer(mediaPlayer);
        if (null != surfaceHolder) {
            mediaPlayer.setDisplay(surfaceHolder);
        }

        bottomBar.setEnabled(false);
    }


    void returnResult() {
        // The launch intent is reused as the result data, so its other extras go back to the
        // caller too. Only RemoveNotesTask calls this, after a successful delete.
        Intent intent = getIntent();
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_DATA, GsonHolder.getGson().toJson(noteData));
        setResult(RESULT_OK, intent);
        finish();
    }


    // "转发" button 抖音 click action
    void onShareDouYinClick() {
        // Enabled state is set only by setupStudyList and animatorListener. A tap while the
        // buttons are collapsed or animating is therefore ignored.
        if (!btnShareDouYin.isEnabled()) {
            return;
        }

        toggleShareButtons();
    }

    // "转发" button 微信 click action
    void onShareWeChatClick() {
        if (!btnShareWeChat.isEnabled()) {
            return;
        }

        // The nickname from login preferences is formatted into the share text template.
        String nickname = LoginPrefs.getLoginString(this, "user_nickname");
        String shareText = String.format(ResourceUtil.getString(R.string.share_lesson_template2), nickname);

        // type 2: image note
        if (noteData.getType() == 2) {
            ShareUtil.shareImageToWeChat(shareText,
                    null, noteData.getFilePath(),
                    1, null, null);
        } else {
            ShareUtil.shareVideoToWeChat(shareText, noteData.getFilePath(), noteData.getCover());
        }

        // The buttons collapse after a share is started, which also disables them again.
        toggleShareButtons();
    }

    // "转发" button click action
    void onShareWeChatMomentClick() {
        // Same guard as the other share targets: disabled while collapsed or animating.
        if (!btnShareWeChatMoment.isEnabled()) {
            return;
        }

        String nickname = LoginPrefs.getLoginString(this, "user_nickname");
        String shareText = String.format(ResourceUtil.getString(R.string.share_lesson_template2), nickname);

        // type 2: image note
        if (noteData.getType() == 2) {
            ShareUtil.shareImageToMoment(shareText,
                    null, noteData.getFilePath(),
                    1, null, null);
        } else {
            ShareUtil.shareVideoToMoment(shareText, noteData.getFilePath(), noteData.getCover());
        }

        // Collapses the fan after the share call, just as the other share button does.
        toggleShareButtons();
    }

    @OnClick(R.id.button_close)
    void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without note JSON the activity shows a toast and finishes before setContentView, so no
        // views are ever bound.
        String tmpString = getIntent().getStringExtra(KEY_DATA);
        if (ContainerUtil.isEmpty(tmpString)) {
            UiUtils.showShortToastById(AdvancedVideoNotesActivity.this, R.string.post_operation_unknown_error);
            finish();
            return;
        }

        position = getIntent().getIntExtra(KEY_POSITION, -1);

        setContentView(R.layout.activity_advanced_video_note);
        ButterKnife.bind(this);

        // Type 2 is treated as an image, and every other type value takes the video path.
        noteData = GsonHolder.getGson().fromJson(tmpString, VideoNote.class);

        // type 2: image note
        if (noteData.getType() == 2) {
            showImageNote();
        } else {
            setupVideoPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is registered only on the video path. Clearing the field after
        // unregistering keeps it from being unregistered twice.
        if (headsetReceiver != null && headsetReceiver.registered) {
            unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }

        // For image notes refreshTask, videoPlayController and mediaPlayer are all null, so each
        // step here is skipped.
        releaseResources();
    }


    @OnClick(R.id.button_remove)
    void onRemoveClick() {
        // Only the delete choice has a callback; the cancel choice passes null.
        UiUtils.showConfirmDialog(
                this,
                ResourceUtil.getString(R.string.notes_remove_title),
                ResourceUtil.getString(R.string.notes_remove_message),
                ResourceUtil.getString(R.string.title_delete),
                this::removeNotes,
                ResourceUtil.getString(R.string.title_cancel),
                null, true);
    }

    @OnClick(R.id.btn_share)
    void onShareClick() {
        toggleShareButtons();
    }

    @OnClick(R.id.btn_study)
    void onStudyClick() {
        // The study panel grows from 0 to a quarter of the screen width; on a 1080 wide screen
        // that is 0 to 270 over 300 ms. animatorListener disables the toggle while the panel
        // moves, so a second tap cannot reverse it halfway.
        if (!studyExpanded) {
            if (expandAnimator == null) {
                int width = UiUtils.DisplayUtils.getScreenWidth();
                expandAnimator = ValueAnimator.ofInt(0, width / 4);
                expandAnimator.addUpdateListener((animation)->{
                    updateStudyWidthExpand(width, animation);
                });
                expandAnimator.setDuration(300);
                expandAnimator.addListener(animatorListener);
            }


            expandAnimator.start();
            studyExpanded = true;

        } else {
            if (collapseAnimator == null) {
                int width = UiUtils.DisplayUtils.getScreenWidth();
                collapseAnimator = ValueAnimator.ofInt(width / 4, 0);
                collapseAnimator.addUpdateListener((animation -> {
                    updateStudyWidthCollapse(width, animation);
                }));
                collapseAnimator.setDuration(300);
                collapseAnimator.addListener(animatorListener);
            }

            collapseAnimator.start();
            studyExpanded = false;
        }
    }

    @OnTouch(R.id.content_container)
    boolean onTouchContentContainer(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();

        btnShareWeChat.getGlobalVisibleRect(touchRect);
        if (isPointInRect(x, y, touchRect)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                weChatPressed = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (weChatPressed) {
                    onShareWeChatClick();
                    weChatPressed = false;
                }
            }
            return true;
        }

        btnShareWeChatMoment.getGlobalVisibleRect(touchRect);
        if (isPointInRect(x, y, touchRect)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                weChatMomentPressed = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (weChatMomentPressed) {
                    onShareWeChatMomentClick();
                    weChatMomentPressed = false;
                }
            }

            btnShareWeChatMoment.onTouchEvent(event);
            return true;
        }

        btnShareDouYin.getGlobalVisibleRect(touchRect);
        if (isPointInRect(x, y, touchRect)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                douYinPressed = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (douYinPressed) {
                    onShareDouYinClick();
                    douYinPressed = false;
                }
            }

            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // An ACTION_UP outside every button cancels any pending press, so a later ACTION_UP
            // over a button cannot fire a click from an old ACTION_DOWN.
            weChatMomentPressed = weChatPressed = douYinPressed = false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }

        surfaceHolder = holder;
        holder.setSizeFromLayout();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }

        surfaceHolder = holder;
        LogHelper.info(TAG, "surface changed: width %d, height %d", width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Static, holding only a weak reference to the activity, so a pending delete does not keep a
     * closed activity alive. The delete removes the files first and then the stored record.
     */
    static class RemoveNotesTask extends PooledAsyncTask<Void, Void, Boolean> {

        private WeakReference<AdvancedVideoNotesActivity> activityRef;

        private VideoNote noteData;

        RemoveNotesTask(AdvancedVideoNotesActivity context, VideoNote noteData) {
            this.activityRef = new WeakReference<>(context);
            this.noteData = noteData;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Activity context = activityRef.get();
            // If the activity is already gone, nothing is deleted and the task reports failure.
            if (null == context) {
                return false;
            }

            // type 1: video note, which also has a cover file
            if (noteData.getType() == 1) {
                String cover = noteData.getCover();
                if (ContainerUtil.isNotEmpty(cover)) {
                    FileUtil.deleteFile(new File(cover));
                }
            }

            // The main file is deleted for every type. The task's result comes only from
            // VideoNotesHelper.delete, and the file deletions are not checked.
            FileUtil.deleteFile(new File(noteData.getFilePath()));

            boolean success = new VideoNotesHelper(context).delete(noteData);

            return success;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // If the activity went away while the delete ran, the result is only logged.
            AdvancedVideoNotesActivity context = this.activityRef.get();
            if (context == null) {
                LogHelper.error(TAG, "Activity context is null when removing notes");
                return;
            }

            if (success != null && success) {
                UiUtils.showLongToastById(context, R.string.notes_remove_success);

                context.returnResult();
            } else {
                UiUtils.showLongToastById(context, R.string.notes_remove_failure);
            }
        }
    }

    /**
     * Runs on the shared executor and ticks every 200 ms. Each tick posts message 2 (subtitle),
     * and message 1 (progress) only when at least 1000 ms have passed since the last one.
     * lastProgressUpdate starts at 0, so progress is posted on the first tick and then about every
     * fifth tick.
     */
    class RefreshRunnable implements Runnable {
        /**
         * Volatile because stop() is called from another thread while run() reads the flag on the
         * executor thread.
         */
        private volatile boolean stopped = false;

        private RefreshHandler handler;

        RefreshRunnable(RefreshHandler handler) {
            this.handler = handler;
        }

        public void stop() {
            this.stopped = true;
        }

        @Override
        public void run() {
            long lastProgressUpdate = 0;

            while (!stopped) {
                try {
                    // Interruption is swallowed, so the loop ends only through stop().
                    Thread.sleep(200);
                } catch (Exception e) {
                    // Do nothing
                }

                // The flag is checked again after sleeping, so a stop during the sleep ends the
                // loop without posting another message.
                if (stopped) {
                    LogHelper.error(TAG, "Advanced refresh, stop by user");
                    return;
                }

                long current = System.currentTimeMillis();
                if (current - lastProgressUpdate >= 1000) {
                    // 1: refresh play progress
                    handler.sendEmptyMessage(1);
                    lastProgressUpdate = current;
                }

                // 2: refresh subtitle
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds it, here
     * the thread running onPrepared. The controllers are held weakly, so queued messages do not
     * keep them alive.
     */
    static class RefreshHandler extends Handler {

        private WeakReference<SimpleVideoPlayController> playerRef;
        private WeakReference<VideoScriptController> scriptRef;

        RefreshHandler(SimpleVideoPlayController playController, VideoScriptController scriptController) {
            super();

            this.playerRef = new WeakReference<>(playController);
            this.scriptRef = new WeakReference<>(scriptController);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes 1 and 2 match what RefreshRunnable posts; any other code is logged and
            // ignored.
            if (msg.what == 1) {
                SimpleVideoPlayController controller = playerRef.get();
                if (controller == null) {
                    LogHelper.error(TAG, "Advanced refresh, null play controller");
                    return;
                }
                controller.updateProgress();
            } else if (msg.what == 2) {
                VideoScriptController controller = scriptRef.get();
                if (controller == null) {
                    LogHelper.error(TAG, "Advanced refresh, null script controller");
                    return;
                }

                controller.updateSubtitle();
            } else {
                LogHelper.error(TAG, "Advanced refresh, unknown msg %d, ignore", msg.what);
            }
        }
    }
}
