/*
 * Hosts an HTML5 homework page in a WebView and lets the page drive native features through a
 * JavaScript bridge: speech recording and scoring, local and remote audio playback, recording
 * upload, statistics events and a share-to-WeChat check-in flow. onCreate reads the launch extras,
 * rewrites and loads the URL, builds the evaluator and starts an upload thread. Page calls then
 * arrive on the bridge, and results go back to the page as javascript: URLs posted to the WebView.
 * A regular class is keyed by category, issue and class ids; a mini class skips sharing, most
 * statistics and the share receiver. Score and check-in state are written into the shared
 * LiveClassState lists when the activity pauses.
 */
package com.cyvofen.liveclass.html5homework;

import urlparams.AspectRatioDefaults;
import audio.PcmPlayer;
import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;
import app.evaluation.EngineSelector;
import app.evaluation.EvaluationView;
import app.evaluation.Evaluator;
import pelvano.BooleanPelvaNo;
import app.lesson.LiveClassState;
import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;
import com.cyvofen.liveclass.wxapi.ShareUtil;
import tasks.CleanupTask;
import app.tasks.LoadClassesTask;
import upload.qiniu.TicketQueue;
import app.user.UserNickname;
import app.web.WebViewHelper;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.LiveBaseActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.AppVersionUtil;
import com.cyvofen.liveclass.utils.BaseReceiver;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DateUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.PermissionUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.WebViewUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements EvaluationView so the evaluator can report scores and errors back through setResult
 * and showMessage, which forward them to the page.
 */
public class PracticeActivity extends LiveBaseActivity implements EvaluationView {
    public static final double LOG_UPPER_BOUND = Math.log(20000);
    public static final double LOG_LOWER_BOUND = Math.log(5000);

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.page_loading_progress_bar)
    ProgressBar pageLoadingProgressBar;

    /**
     * Player for remote audio requested by the page; only one exists at a time, because each new
     * request stops and releases the previous one.
     */
    private MediaPlayer mediaPlayer = null;

    private GetShareImageTask shareTask = null;

    /**
     * Launch mode read from the intent; onCreate accepts only 0, 1 or 2 and finishes otherwise.
     * Mode 2 skips duration statistics in onStop, and only mode 1 yields an evaluation user id.
     */
    private int passMode = -1;

    private String url = null;

    /**
     * Ids of the homework being practiced. classId and cateId default to -1 and issueId to 0 when
     * the intent lacks them.
     */
    private int classId = -1;
    private int issueId = 0;

    private int cateId = -1;

    /**
     * Wall-clock millis captured in onStart; onStop subtracts it to get the visible study
     * duration.
     */
    private long startTime = 0;

    public String shareTitle = "";

    public String shareImageUrl = "";

    public String shareWebUrl = "";

    /**
     * Check-in share type sent by the page; value 3 is the only one that also reads a draw
     * alignment.
     */
    public int dakaType = 1;

    public String drawAlign = "";

    /**
     * Cached result of the last successful share-image fetch, reused by a later share request so
     * the image is not downloaded again.
     */
    private Bitmap shareBitmap = null;
    private String shareImagePath = null;

    /**
     * Becomes true after the first onStop, so onStart records a return event only on later starts,
     * not on the first launch.
     */
    private boolean statStarted = false;

    /**
     * -1 means no engine has been chosen yet, so initAudioEvaluator asks EngineSelector for the
     * default.
     */
    private int engineType = -1;

    private Evaluator audioEvaluator;
    private QiNiuUploadThread audioUploader;

    private PcmPlayer pcmPlayer = null;

    private MiniClass miniClass;

    /**
     * Set once the share receiver sees a completed check-in; it guards against handling that
     * result twice and makes updateClassInfo adjust the check-in status.
     */
    private boolean practiceFinished = false;
    /**
     * Last score from the page, or -1 if its update could not be parsed; scoreTime is in seconds,
     * as the log in updateClassInfo multiplies it by 1000.
     */
    private int score;
    private long scoreTime;

    private ViewGroup container; // workaround for webview destroying
    private TaskSubmitter homeworkSubmitter;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 2:
                UiUtils.showToast(PracticeActivity.this, msg.obj.toString());
                break;
            case 9: // 更新页面加载进度
                int progress = (int) msg.obj;
                // At 100 the bar is hidden for good; lower values only move it, so a reload after
                // completion shows no bar.
                if (progress >= 100) {
                    pageLoadingProgressBar.setVisibility(View.GONE);
                } else {
                    pageLoadingProgressBar.setProgress(progress);
                }
                break;
            }
        }
    };

    /**
     * Downloads the share image for shareImageUrl and caches the bitmap and file path. When
     * startShare is true it also opens the WeChat share right after. Nothing happens if no image
     * URL has been passed by the page yet.
     */
    private void fetchShareInfo(boolean startShare) {
        if (ContainerUtil.isEmptyString(shareImageUrl))
            return;
        // Only one fetch may run at a time; a new request cancels the running one so its late
        // result cannot overwrite the newer cache.
        if (null != shareTask && shareTask.isRunning()) {
            shareTask.cancel(true);
        }
        shareTask = new GetShareImageTask(shareImageUrl, startShare,
                new GetShareImageTask.ShareImageCallback() {
                    @Override
                    public void onSuccess(boolean shareNow, Bitmap bitmap, String path) {
                        shareBitmap = bitmap;
                        shareImagePath = path;
                        if (!shareNow) {
                            return;
                        }
                        shareToWeChat(shareTitle, shareWebUrl, bitmap, path, dakaType);
                    }

                    @Override
                    public void onFailure() {
                        // The activity may already be gone when the download fails, and a dialog
                        // cannot be shown on a detached activity.
                        if (!isAttached()) {
                            return;
                        }
                        UiUtils.showDialog(PracticeActivity.this, "错误", "获取分享信息失败", "重试",
                                v -> {
                                    UiUtils.showProgress(PracticeActivity.this, ResourceUtil.getString(R.string.toast_share_resubmit));
                                    // The retry keeps the original startShare flag, so a prefetch
                                    // that failed stays a prefetch.
                                    fetchShareInfo(startShare);
                                }, "放弃", null, true);
                    }
                }, drawAlign);
        shareTask.executeOnPool();
    }

    /**
     * Builds the evaluator for the chosen engine type. isInvalid calls this again after remapping
     * engineType, replacing the previous evaluator instance.
     */
    private void initAudioEvaluator() {
        if (engineType == -1) {
            engineType = EngineSelector.getEngineType();
        }

        audioEvaluator = Evaluator.create(this, engineType);
    }

    /**
     * Mini-class mode uploads recordings to a queue keyed only by the mini-class id, and it
     * registers no share receiver because sharing is disabled for mini classes.
     */
    private void startM4aRecordingForMiniClass() {
        if (miniClass == null) {
            return;
        }

        audioUploader = new QiNiuUploadThread(new TicketQueue(miniClass.getMiniClassId(), ".m4a"), this);
        audioUploader.start();
    }

    private void startM4aRecording() {
        // The flag is set before registering so onDestroy knows it must unregister; the mini-class
        // path never sets it.
        shareReceiver.registered = true;
        registerReceiver(shareReceiver, new IntentFilter("ACTION_SHARE_WEIXIN_RESULT"));

        // Upload queue keyed by category, issue and class ids for .m4a files; the thread runs
        // until onDestroy calls quit.
        audioUploader = new QiNiuUploadThread(new TicketQueue(cateId, issueId, classId, ".m4a"), this);
        audioUploader.start();

        StatisticsUtil.getInstance().recordEnter(cateId, issueId, classId);
    }

    /**
     * Object exposed to page scripts as ReallNativeJSObj. Its annotated methods are invoked on a
     * WebView background thread, which is why UI work goes through mHandler or evaluateJs.
     */
    private class JsBridge {
        /**
         * Declared but not read by any shown method; recording goes through audioEvaluator
         * instead.
         */
        private MediaRecorder recorder = null;

        @JavascriptInterface
        public int reallGetClassId() {
            return classId;
        }

        @JavascriptInterface
        public int reallGetIssueId() {
            return issueId;
        }

        @JavascriptInterface
        public String reallGetUserToken() {
            return LoginPrefs.getLoginString(PracticeActivity.this.getApplicationContext(), "user_token");
        }

        @JavascriptInterface
        public void reallClose() {
            PracticeActivity.this.finish();
        }

        /**
         * Stops any local PCM playback and remote audio so nothing keeps playing into the next
         * question.
         */
        @JavascriptInterface
        public void reallCompleteCurrentQuestion() {
            if (null != pcmPlayer) {
                pcmPlayer.stop();
                pcmPlayer = null;
            }

            // mediaPlayer is not cleared here, so a later release in reallPlayAudioRemote or
            // onDestroy may act on an already released player; the empty catches absorb that.
            if (null != mediaPlayer) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception e) {
                }
            }
        }

        @JavascriptInterface
        public int reallStartRecord(String tag, String sentence) {
            startRecord(tag, sentence, null, null, null);
            return 0;
        }

        /**
         * The argument must be a JSON object with a tag key, or parsing throws and the upload is
         * only logged. The record enqueued is the one registered for the evaluator's current eval
         * id.
         */
        @JavascriptInterface
        public void reallUploadVoice(String tag) {
            try {
                JSONObject obj = new JSONObject(tag);
                obj.getString("tag");
                VoiceUploadRecord callback = Evaluator.getCallback(audioEvaluator.getEvalId());
                if (callback != null) {
                    audioUploader.enqueueRecord(callback);
                } else {
                    LogHelper.error("PracticeActivity", "reallUploadVoice : did not find amr record");
                }

            } catch (JSONException e) {
                LogHelper.exception("PracticeActivity", "Error upload voice", e);
            }

        }

        /**
         * Returns a JSON string the page reads at startup. class_id holds the mini-class id in
         * mini-class mode. super_user is true only in debug builds with fast practice enabled. A
         * JSON failure returns an empty string.
         */
        @JavascriptInterface
        public String reallGetInitDataObj(String str) {
            try {
                JSONObject obj = new JSONObject();
                String nickname = LoginPrefs.getLoginString(PracticeActivity.this, "user_nickname");
                // In debug builds the nickname comes from UserNickname instead of the stored login
                // value.
                obj.put("nickname", DebugSwitch.isDebugEnabled() ? UserNickname.getInstance().getNickname() : nickname);
                obj.put("cate_id", cateId);
                obj.put("issue_id", issueId);
                obj.put("class_id", miniClass == null ? classId : miniClass.getMiniClassId());
                obj.put("token", RequestParam.getUserToken());
                obj.put("cur_ver", AppVersionUtil.getVersionName());
                obj.put("avatar", LoginPrefs.getAvatarUrl());
                if (miniClass != null) {
                    obj.put("mini_class_id", miniClass.getMiniClassId());
                    ClassLinkInfo miniInfo = LiveClassState.getInstance().getMiniClass();
                    List<MiniClass> list = miniInfo != null ? miniInfo.getMiniClasses() : null;
                    // Only mini classes of type 1 contribute their category ids; the array key is
                    // omitted entirely when the shared list is null or empty.
                    if (ContainerUtil.isNotEmptyList(list)) {
                        JSONArray arr = new JSONArray();
                        for (MiniClass item : list) {
                            if (item.getMiniClassType() == 1) {
                                arr.put(item.getCatId());
                            }
                        }
                        obj.put("mini_class_cat_arr", arr);
                    }
                }

                if (DebugSwitch.isDebugEnabled() && CommonPrefUtil.isFastPractice()) {
                    obj.put("super_user", true);
                } else {
                    obj.put("super_user", false);
                }

                return obj.toString();
            } catch (JSONException e) {
                LogHelper.info("PracticeActivity", "Error creating init data object", e);
                return "";
            }
        }

        @JavascriptInterface
        public void commonDataUpdate(String str) {
            LogHelper.info("PracticeActivity", "commonDataUpdate %s", str);
        }

        @JavascriptInterface
        public void commonLogInsert(String str) {
            LogHelper.info("PracticeActivity", "Html5_log %s", str);
        }

        /**
         * Routes page statistics events by their id. The message must be a JSON object with a
         * non-empty string id and a non-empty data object, or it is only logged. Mini classes
         * ignore all events.
         */
        @JavascriptInterface
        public void commonEventTrigger(String str) {
            if (miniClass != null) {
                return;
            }

            if (null == str) {
                LogHelper.error("PracticeActivity", "Invalid commonEventTrigger data in practiceActivity null");
                return;
            }

            if (DebugSwitch.isDebugEnabled()) {
                LogHelper.info("PracticeActivity", "CommonEventTrigger data %s", str);
            }

            String type;
            JSONObject data;
            try {
                JSONObject obj = new JSONObject(str);
                type = obj.getString("id");
                data = obj.getJSONObject("data");
            } catch (JSONException e) {
                LogHelper.error("PracticeActivity", "Invalid commonEventTrigger data in practiceActivity %s", str);
                return;
            }

            if (ContainerUtil.isEmptyString(type) || ContainerUtil.isEmptyJson(data)) {
                LogHelper.error("PracticeActivity", "Invalid commonEventTrigger data in practiceActivity %s", str);
                return;
            }

            switch (type) {
                case "/stat/app/user_error_report": {
                    int errorType;
                    try {
                        errorType = data.getInt("error_type");
                    } catch (JSONException e) {
                        LogHelper.error("PracticeActivity", "Invalid error type data %s", data.toString());
                        break;
                    }
                    // Accepts 100 through 700 inclusive; for example 99 or 701 is logged and
                    // dropped, while 100 and 700 are recorded.
                    if (errorType < 100 || errorType > 700) {
                        LogHelper.error("PracticeActivity", "Invalid error type data %s", data.toString());
                        break;
                    }
                    StatisticsUtil.getInstance().recordProgress(cateId, issueId, classId, errorType);
                    break;
                }
                case "/stat/app/app_btn_click":
                    try {
                        // All four keys must be integers; the ids used come from the page data,
                        // not from this activity's fields.
                        int cate = data.getInt("cat_id");
                        int issue = data.getInt("issue_id");
                        int clazz = data.getInt("class_id");
                        int btn = data.getInt("btn_id");
                        StatisticsUtil.getInstance().recordLessonSegment(cate, issue, clazz, btn, 0);
                    } catch (JSONException e) {
                        LogHelper.error("PracticeActivity", "Invalid commonEventTrigger data in practiceActivity %s", str, e);
                    }
                    break;
                // These four ids each map to a fixed result-type code and pass the raw data JSON
                // through unchanged.
                case "/stat/app/homework_word_correct":
                    StatisticsUtil.getInstance().recordHomeworkResult(cateId, issueId, classId, 102, data.toString());
                    break;
                case "/stat/app/homework_culture_correct":
                    StatisticsUtil.getInstance().recordHomeworkResult(cateId, issueId, classId, 101, data.toString());
                    break;
                case "/stat/app/homework_oral_practice_time":
                    StatisticsUtil.getInstance().recordHomeworkResult(cateId, issueId, classId, 103, data.toString());
                    break;
                case "/stat/app/homework_scence_review_time":
                    StatisticsUtil.getInstance().recordHomeworkResult(cateId, issueId, classId, 9001, data.toString());
                    break;
                case "/stat/app/homework_weekend_report_time_spent":
                    try {
                        int secId = data.getInt("section_id");
                        int timeSpent = data.getInt("time_spent");
                        StatisticsUtil.getInstance().recordInteraction(cateId, issueId, classId, secId, timeSpent);
                    } catch (JSONException e) {
                        LogHelper.error("PracticeActivity", "Invalid commonEventTrigger data in practiceActivity %s", str);
                    }
                    break;
                case "homework_time_start":
                    StatisticsUtil.getInstance().recordCustomEvent(cateId, issueId, classId, data.toString());
                    break;
                case "homework_time_end":
                    StatisticsUtil.getInstance().recordCustomValue(cateId, issueId, classId, data.toString());
                    break;
                default:
                    LogHelper.error("PracticeActivity", "Invalid commonEventTrigger data in practiceActivity %s", str);
                    break;
            }
        }

        /**
         * Shares the check-in image when the page asks. If neither a cached bitmap nor an existing
         * cached file is available, it fetches first with sharing enabled. Otherwise it shares on
         * the main thread via the handler.
         */
        @JavascriptInterface
        public void reallShareKnowledge(String str) {
            if (miniClass != null) {
                return;
            }

            if (null == shareBitmap && (null == shareImagePath || !new File(shareImagePath).exists())) {
                fetchShareInfo(true);
            } else {
                mHandler.post(this::retryShare);
            }
        }

        private void retryShare() {
            shareToWeChat(shareTitle, shareWebUrl, shareBitmap, shareImagePath, dakaType);
        }

        /**
         * Receives the check-in share details. title, image_url, web_url and daka_type are all
         * required, and draw_align is required when daka_type is 3. On success it prefetches the
         * image without sharing, so a later share request can reuse it.
         */
        @JavascriptInterface
        public void reallPassDakaInfo(String str) {
            if (ContainerUtil.isEmptyString(str) || miniClass != null) {
                return;
            }
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(str);

                shareTitle = jsonObj.getString("title");
                shareImageUrl = jsonObj.getString("image_url");
                shareWebUrl = jsonObj.getString("web_url");
                dakaType = jsonObj.getInt("daka_type");
                if (dakaType == 3) {
                    drawAlign = jsonObj.getString("draw_align");
                }

                fetchShareInfo(false);
            } catch (JSONException e) {
                LogHelper.exception("PracticeActivity", "Error passing DaKA info", e);
                // A failure leaves earlier share fields partly overwritten, and the user is warned
                // through the main-thread toast.
                mHandler.obtainMessage(2, "获取打卡信息失败，可能导致结果无法及时分享到朋友圈").sendToTarget();
                return;
            }
        }

        @JavascriptInterface
        public void reallAlert(String str) {
            if (ContainerUtil.isEmptyString(str))
                return;

            UiUtils.showAlert(PracticeActivity.this, null, str);
        }

        /**
         * Expects a JSON object with the string keys tag, sentence, seq, class_id and dialog_id.
         * Any missing key aborts with a toast and no recording, and the return value is 0 either
         * way.
         */
        @JavascriptInterface
        public int reallStartRecord2(String obj) {
            try {
                JSONObject jsonObj = new JSONObject(obj);

                startRecord(jsonObj.getString("tag"), jsonObj.getString("sentence"),
                        jsonObj.getString("seq"), jsonObj.getString("class_id"), jsonObj.getString("dialog_id"));
            } catch (JSONException e) {
                LogHelper.exception("PracticeActivity", "Error start record 2", e);
                mHandler.obtainMessage(2, "参数错误，无法录音").sendToTarget();
                return 0;
            }

            return 0;
        }

        @JavascriptInterface
        public int reallStopRecord() {
            stopRecord();
            return 0;
        }

        /**
         * Plays the recording registered under the given eval id. An empty file reports an error
         * to the page. .pcm files use PcmPlayer, and any other file uses a fresh MediaPlayer that
         * releases itself on completion.
         */
        @JavascriptInterface
        public int reallPlay(String str) {
            VoiceUploadRecord callback = Evaluator.getCallback(str);
            if (callback == null || ContainerUtil.isEmptyString(callback.getFileKey())) {
                return 0;
            }

            if (new File(callback.getFileKey()).length() == 0) {
                // The error is reported under the evaluator's current eval id, not the id passed
                // in.
                showMessage(audioEvaluator.getEvalId(), true, "");
                return 0;
            }

            if (null != pcmPlayer) {
                pcmPlayer.stop();
                pcmPlayer = null;
            }

            if (callback.getFileKey().endsWith(".pcm")) {
                // PcmPlayer arguments stay as given; the 16000 is passed alongside the file path
                // for raw PCM playback.
                pcmPlayer = new PcmPlayer(4, 16000, 2, callback.getFileKey());
                pcmPlayer.start();
            } else {
                // A local player separate from mediaPlayer, so playing a recording does not stop
                // remote audio that is running.
                final MediaPlayer player = new MediaPlayer();
                player.setOnCompletionListener(mp -> stopPlayer(player, mp));

                try {
                    player.setDataSource(callback.getFileKey());
                    player.prepare();
                    player.setVolume(1.0f, 1.0f);
                    player.start();
                } catch (Exception e) {
                    LogHelper.exception("PracticeActivity", "Error setting data source for media player", e);
                }
            }

            return 0;
        }

        /**
         * Streams a remote file into the shared mediaPlayer. prepare runs synchronously on the
         * bridge thread. When playback completes the page gets reallAudioEnded with status 0; if
         * setup throws, it gets status 1.
         */
        @JavascriptInterface
        public void reallPlayAudioRemote(final String file) {
            if (null != mediaPlayer) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception e) {
                    // in case stop a released mediaPlayer
                }
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> {
                onAudioEnded(file, mp);
            });

            try {
                mediaPlayer.setDataSource(file);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                LogHelper.exception("PracticeActivity", "Error setting data source for media player", e);

                // Locale.CHINA fixes the digit formatting of %d regardless of the device locale.
                String cmd = String.format(Locale.CHINA, "javascript:exposed.methods.reallAudioEnded(%d,\"%s\")", 1, file);
                PracticeActivity.this.evaluateJs(cmd);
            }
        }

        /**
         * Unregisters the result callback before cancelling, so a cancelled session leaves no
         * callback for the id.
         */
        private void cancelRecord(String evalId) {
            Evaluator.unregister(evalId);
            audioEvaluator.cancel();
        }

        @JavascriptInterface
        public void reallCancleRecord(String evalId) {
            cancelRecord(evalId);
        }

        /**
         * Stores the page's latest score and marks the activity active, so onPause writes it into
         * the shared class list. A missing server_time or one of 0 falls back to the server clock
         * in seconds. Unparseable input sets score to -1, which updateClassInfo treats as needing
         * a refresh.
         */
        @JavascriptInterface
        public void reallScoreUpdate(String obj) {
            LiveClassState.getInstance().setTrialFlag(true);
            active = true;

            try {
                JSONObject jsonObj = new JSONObject(obj);
                score = jsonObj.optInt("score", 0);
                scoreTime = jsonObj.optInt("server_time", 0);
                if (scoreTime == 0) {
                    scoreTime = ServerClock.getInstance().now(TimeUnit.SECONDS);
                }
            } catch (JSONException e) {
                LogHelper.error("PracticeActivity", "Invalid score update %s", obj);
                score = -1;
            }
        }

        /**
         * index, classId and dialogId are null when called from the single-argument
         * reallStartRecord.
         */
        private void startRecord(String evalId, String text, String index, String classId, String dialogId) {
            audioEvaluator.start(evalId, text, index, classId, dialogId);
        }

        /**
         * If no result callback is registered for the current eval id, the page receives an error
         * instead, and the evaluator is not stopped.
         */
        private void stopRecord() {
            VoiceUploadRecord callback = Evaluator.getCallback(audioEvaluator.getEvalId());
            if (callback == null) {
                final String cmd = String.format(Locale.CHINA, "javascript:exposed.methods.reallError(%s,%d,%s)", audioEvaluator.getEvalId(), 1, "\"\"");
                LogHelper.error("PracticeActivity", "audio evaluator result file is empty");
                PracticeActivity.this.evaluateJs(cmd);
                return;
            }

            audioEvaluator.stop();
        }

        /**
         * Releases the shared mediaPlayer rather than the mp argument, then nulls it so the next
         * remote request starts clean.
         */
        private void onAudioEnded(final String file, MediaPlayer mp) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                // in case stop a released mediaPlayer
            }

            final String cmd = String.format(Locale.CHINA, "javascript:exposed.methods.reallAudioEnded(%d,\"%s\")", 0, file);
            PracticeActivity.this.evaluateJs(cmd);
        }

        private void stopPlayer(MediaPlayer player, MediaPlayer mp) {
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
                // in case stop a released mediaPlayer
            }
        }

        /**
         * Marks the session active before finishing, so the onPause that follows still writes the
         * score.
         */
        @JavascriptInterface
        public void reallFinish(String str) {
            LiveClassState.getInstance().setTrialFlag(true);
            active = true;
            finish();
        }
    }

    private void setupWebView() {
        if (CommonPrefUtil.isUseSafeLink()) {
            url = url.replaceFirst("http://", "https://");
        } else {
            url = url.replaceFirst("https://", "http://");
        }

        WebChromeClient webChromeClient = new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is posted as message 9 because the handler owns the progress bar
                // updates.
                mHandler.obtainMessage(9, newProgress).sendToTarget();
                super.onProgressChanged(view, newProgress);
            }
        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(PracticeActivity.this.url).getHost())) {
                    LogHelper.error("PracticeActivity", "Blocked navigation to %s", url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (error == null) {
                    return;
                }

                LogHelper.error("PracticeActivity", "WebResourceError detected: code %d, description %s",
                        error.getErrorCode(), error.getDescription());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                if (null == errorResponse) {
                    return;
                }

                LogHelper.error("PracticeActivity", "HttpError detected: status code %d, reason %s",
                        errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient implementation cancels the request, so a page with a
                // certificate error does not load; the override adds logging only.
                super.onReceivedSslError(view, handler, error);

                if (null == error) {
                    return;
                }

                LogHelper.error("PracticeActivity", "SSLError detected: primary error %d, url %s",
                        error.getPrimaryError(), error.getUrl());
            }
        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        // Configuration happens before the bridge is added and before onCreate loads the URL, so
        // the first page load already sees both.
        WebViewHelper.configureWebView(webView, this);

        JsBridge bridge = new JsBridge();
        webView.addJavascriptInterface(bridge, "ReallNativeJSObj");
    }

    private void loadScript(String js) {
        webView.loadUrl(js);
    }

    /**
     * Posts to the WebView's thread because callers include bridge methods on a background thread.
     * The script runs by loading a javascript: URL.
     */
    public void evaluateJs(String js) {
        webView.post(() -> loadScript(js));
    }

    @Override
    public void setResult(String index, String result) {
        // index and result are inserted as raw JavaScript expressions, so callers must pass values
        // the page can parse as arguments.
        final String cmd = String.format("javascript:exposed.methods.reallSetScore(%s,%s)", index, result);
        evaluateJs(cmd);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getRequestId() {
        return cateId;
    }

    @Override
    public void showMessage(String index, boolean errorFlag, String code) {
        // errorFlag becomes 1 or 0 in the call, and code is inserted unquoted.
        final String cmd = String.format(Locale.CHINA, "javascript:exposed.methods.reallError(%s,%d,%s)", index, errorFlag ? 1 : 0, code);
        LogHelper.info("PracticeActivity", "CallURL: %s", cmd);
        evaluateJs(cmd);
    }

    /**
     * Called when the class load completes. The lists are ignored; it only posts a
     * BooleanPelvaNo(true) event on the shared event bus.
     */
    private static void postRefreshEvent(List list, List wordGates, List reviewGates) {
        EventBusHelper.getEventBus().post(new BooleanPelvaNo(true));
    }

    /**
     * Reloads the classes of the last selected category in the background, so screens listening on
     * the bus see the updated stars and check-in status.
     */
    private void refreshClassList() {
        new LoadClassesTask(LiveClassState.getInstance().getLastCategory(),
                PracticeActivity::postRefreshEvent).executeOnPool();
    }

    /**
     * Shows a waiting toast, then launches WeChat sharing and reports a failure toast if it could
     * not be launched. Callers on a background thread are fine because both toasts go through
     * mHandler.
     */
    private void shareToWeChat(String title, String webUrl, Bitmap bitmap, String imagePath, int type) {
        mHandler.obtainMessage(2, "请稍候，正在跳转到微信朋友圈...").sendToTarget();

        // prefer the downloaded image file, fall back to the bitmap
        boolean launched;
        if (imagePath != null && new File(imagePath).exists()) {
            launched = ShareUtil.shareImageFileToWeChat(title, webUrl, imagePath, type, null, null);
        } else {
            launched = ShareUtil.shareBitmapToWeChat(title, webUrl, bitmap, type, null);
        }

        if (!launched) {
            LogHelper.error("PracticeActivity", "WeChat not launched");
            mHandler.obtainMessage(2, "Oops, 打开微信失败了...").sendToTarget();
        } else {
            LogHelper.info("PracticeActivity", "Jumped to WeChat");
        }
    }

    private static final String TAG = "PracticeActivity";

    /**
     * Only pass modes 0 and 1 report; mode 2 returns false.
     */
    @Override
    public boolean shouldReport() {
        if (passMode == 1 || passMode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Limits the engine fallback in isInvalid to a single attempt per activity.
     */
    private boolean recorderRetried = false;

    @Override
    public boolean isInvalid() {
        if (!recorderRetried) {
            recorderRetried = true;
            engineType = EngineSelector.mapEngine(engineType);
            initAudioEvaluator();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_html5);
        // Kept so onDestroy can detach the WebView from its parent before destroying it.
        this.container = findViewById(R.id.practice_html5_root);

        ButterKnife.bind(this);

        homeworkSubmitter = new TaskSubmitter();

        passMode = getIntent().getIntExtra("key_pass_mode", -1);
        url = getIntent().getStringExtra("key_url");
        classId = getIntent().getIntExtra("key_class_id", -1);
        issueId = getIntent().getIntExtra("key_issue_id", 0);
        cateId = getIntent().getIntExtra("key_cate_id", -1);
        // A mini class overrides key_url with its own practice link.
        miniClass = getIntent().getParcelableExtra("key_mini_class");

        if (miniClass != null) {
            url = miniClass.getPracticeLink();
        }

        // Saved state is used only when the intent carried neither a valid pass mode, a mini class
        // nor a URL. It uses the same keys onSaveInstanceState writes.
        if (savedInstanceState != null && passMode < 0 && miniClass == null && ContainerUtil.isEmptyString(url)) {
            passMode = savedInstanceState.getInt("key_pass_mode", -1);
            url = savedInstanceState.getString("key_url", null);
            classId = savedInstanceState.getInt("key_class_id", -1);
            issueId = getIntent().getIntExtra("key_issue_id", 0);
            cateId = getIntent().getIntExtra("key_cate_id", -1);
            miniClass = getIntent().getParcelableExtra("key_mini_class");

            if (miniClass != null) {
                url = miniClass.getPracticeLink();
            }
        }

        // Both checks finish the activity with a toast; onDestroy still runs, so the fields it
        // touches must be set up before these returns.
        if (passMode != 0 && passMode != 1 &&
                passMode != 2) {
            UiUtils.showToast(this, "载入数据错误，请重新进入");
            finish();
            return;
        }

        if (ContainerUtil.isEmptyString(url)) {
            UiUtils.showToast(this, "载入数据错误，请重新进入");
            finish();
            return;
        }

        setupWebView();

        initAudioEvaluator();

        // Default parameters are added after the scheme rewrite in setupWebView, so the logged and
        // loaded URL includes both changes.
        url = AspectRatioDefaults.applyDefaultParams(url);

        webView.loadUrl(url);

        PermissionUtil.requestMediaPermissions(this);

        LogHelper.info("PracticeActivity", "UserAgent Info: %s", WebViewUtil.getUserAgent(webView));
        LogHelper.info("PracticeActivity", "Webview version: %s, url is %s", WebViewUtil.getWebViewVersion(), url);

        if (miniClass == null) {
            // Exactly one upload thread is started, keyed by class ids or by mini-class id,
            // depending on the mode.
            startM4aRecording();
        } else {
            startM4aRecordingForMiniClass();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only the result for request code 990. It always dismisses the pending progress
        // dialog, then warns if media permissions are still missing.
        if (requestCode == 990) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (PermissionUtil.hasMediaPermissions(this)) {
                return;
            }

            UiUtils.showNotice(this, "提示", "在做作业的时候，需要写文件和录音的权限。检测到您取消了写文件或者录音授权，这将使得app使用受到限制，您可以稍后到 设置-应用-权限 中开启权限",
                    null, false);
        }
    }

    /**
     * Tears down in a fixed order: the WebView, the share receiver, background cleanups, the share
     * fetch, the remote player, the uploader and the evaluator. The base onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        LogHelper.info("PracticeActivity", "Practice Activity destroyed");

        if (null != container) {
            // Removing the view from its parent before destroy is the ordering the existing field
            // comment refers to.
            container.removeView(webView);
        }
        webView.destroy();

        // Nulling the receiver after unregistering prevents a second unregister if this path is
        // reached again.
        if (null != shareReceiver && shareReceiver.registered) {
            unregisterReceiver(shareReceiver);
            shareReceiver = null;
        }

        ExecutorHolder.getInstance().getExecutor().submit(new CleanupTask());

        if (null != shareTask) {
            shareTask.cancel(true);
        }

        try {
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }

        if (null != audioUploader) {
            audioUploader.quit();
        }

        if (null != audioEvaluator) {
            // The evaluator is released before its files are cleared, so no recording session is
            // writing them when they are removed.
            audioEvaluator.release();
            audioEvaluator.clearFiles();
        }

        ExecutorHolder.getInstance().getExecutor().submit(FileUtil::clearMscDir);

        super.onDestroy();
    }


    /**
     * WebView timers are paused while in the background. If the page marked the session active,
     * the latest score is pushed into the shared class data, regular or mini.
     */
    @Override
    protected void onPause() {
        super.onPause();

        webView.onPause();
        // pauseTimers is process-wide for all WebViews, which is why onResume must call
        // resumeTimers.
        webView.pauseTimers();
        LogHelper.info("PracticeActivity", "Practice Activity paused");

        if (active) {
            if (miniClass == null) {
                updateClassInfo();
            } else {
                updateMiniClassScore();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
        webView.resumeTimers();
        LogHelper.info("PracticeActivity", "Practice Activity resumed");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogHelper.info("PracticeActivity", "Practice Activity onRestart");

    }

    /**
     * Writes the same keys onCreate reads back, including the mini class as a Parcelable.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("key_pass_mode", passMode);
        outState.putString("key_url", url);
        outState.putInt("key_class_id", classId);
        outState.putInt("key_issue_id", issueId);
        outState.putInt("key_cate_id", cateId);
        outState.putParcelable("key_mini_class", miniClass);

        LogHelper.info("PracticeActivity", "Practice Activity onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    /**
     * startTime is reset on every start, so each visible stretch is measured separately in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
        LogHelper.info("PracticeActivity", "Practice Activity started");

        if (statStarted && miniClass == null) {
            StatisticsUtil.getInstance().recordCustomEvent(cateId, issueId, classId, null);
        }
    }

    /**
     * Submits the visible time since onStart as homework study duration, keyed by class ids or by
     * mini-class id. For example, a start at 10,000 ms and a stop at 70,000 ms submit 60,000 ms.
     * Pass mode 2 submits nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogHelper.info("PracticeActivity", "Practice Activity stopped");

        if (passMode == 2) {
            return;
        }

        if (miniClass == null) {
            StatisticsUtil.getInstance().submitKeyedStudyDuration(new StatisticsUtil.StudyKey(cateId, issueId, classId),
                    System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.HOMEWORK);
        } else {
            StatisticsUtil.getInstance().submitStudyDuration(miniClass.getMiniClassId(), System.currentTimeMillis() - startTime,
                    TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.HOMEWORK);
        }

        if (miniClass == null) {
            StatisticsUtil.getInstance().recordPlayPause(cateId, issueId, classId);
            StatisticsUtil.getInstance().recordSeek(cateId, issueId, classId);
            StatisticsUtil.getInstance().recordPlayStart(cateId, issueId, classId);
        }

        statStarted = true;
    }

    /**
     * Writes the latest score and check-in state into the matching lesson in the shared category
     * data, then refreshes the class list if anything changed. It returns early, only logging,
     * when the category or lesson cannot be found.
     */
    private void updateClassInfo() {
        CategoryInfo category = LiveClassState.getInstance().getLastCategory();
        if (category == null) {
            LogHelper.error(TAG, "Current category is null when trying to updateClassInfo");
            // Without a selected category, the one matching both cateId and issueId is found in
            // the full list and becomes the selection.
            List<CategoryInfo> categoryList = LiveClassState.getInstance().getCategories();
            if (ContainerUtil.isEmptyList(categoryList)) {
                LogHelper.error(TAG, "My category is null when trying to updateClassInfo, return");
                return;
            }

            for (CategoryInfo ci: categoryList) {
                if (ci.getCategoryId() == this.cateId && ci.getCategoryIssueId() == this.issueId) {
                    category = ci;
                    LiveClassState.getInstance().selectCategory(category);
                    break;
                }
            }
        }

        if (category == null) {
            LogHelper.error(TAG, "Didn't find the proper category in the list, return directly");
            return;
        }

        List<ModelClass> classList = category.getLessons();
        if (ContainerUtil.isEmptyList(classList)) {
            LogHelper.error(TAG, "Empty class list when trying to updateClassInfo");
            return;
        }

        ModelClass target = null;
        for (ModelClass mc: classList) {
            if (mc.getClassId() == this.classId) {
                target = mc;
                break;
            }
        }

        if (target == null) {
            LogHelper.error(TAG, "Didn't find class info for practice when trying to updateClassInfo");
            return;
        }

        boolean scoreUpdated = false;

        // Stars are raised only, never lowered. For example, an existing level of 2 with a new
        // score mapping to level 3 updates, while a new score mapping to level 2 leaves the lesson
        // unchanged.
        if (target.getHomeworkStarLevel() < ModelClass.toStarLevel(score)) {
            scoreUpdated = true;
            target.setHomeworkStars(score);
            ModelClass.HomeworkStarsInfo bean = target.getHomeworkStarsInfo();
            if (bean == null) {
                bean = new ModelClass.HomeworkStarsInfo();
                target.setHomeworkStarsInfo(bean);

            }
            // The timestamp stored depends on the new level and uses scoreTime in seconds.
            switch (ModelClass.toStarLevel(score)) {
                case 3:
                    bean.setStar3GotSec(scoreTime);
                    break;
                case 2:
                    bean.setStar1GotSec(scoreTime);
                    break;
                case 1:
                    bean.setStar1GotSec(scoreTime);
                    break;
            }
        } else if (!ModelClass.hasHomeworkProgress(target) && score == 0) {
            scoreUpdated = true;
            ModelClass.HomeworkStarsInfo bean = new ModelClass.HomeworkStarsInfo();
            bean.setStar0GotSec(scoreTime);
            target.setHomeworkStarsInfo(bean);
        } else if (score < 0) {
            scoreUpdated = true;
        }

        // After a completed check-in, status 3 turns into 1 when the server day equals the lesson
        // start day (startFrom in seconds), and into 2 otherwise.
        if (practiceFinished) {
            if (target.getDakaStatus() == 3) {
                if (DateUtil.dayDiff(ServerClock.getInstance().now(TimeUnit.MILLISECONDS), target.getStartFrom() * 1000L) == 0) {
                    target.setDakaStatus(1);
                } else {
                    target.setDakaStatus(2);
                }

                scoreUpdated = true;
            }
        }

        LogHelper.info(TAG, "New score is %s, score time is %s", score,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(scoreTime * 1000L)));

        if (scoreUpdated) {
            refreshClassList();
        }
    }

    /**
     * Applies the score to the subscribed mini class if it matches and stops there. Otherwise it
     * updates every entry with the same id in the shared mini-class list.
     */
    private void updateMiniClassScore() {
        if (miniClass == null) {
            return;
        }

        // update mine subscribed at first
        MiniClass mine = LiveClassState.getInstance().getSubscription();
        if (mine != null && mine.getMiniClassId() == miniClass.getMiniClassId()) {
            mine.setStars(score);
            return;
        }

        ClassLinkInfo miniClassList = LiveClassState.getInstance().getMiniClass();
        List<MiniClass> classList = miniClassList == null ? null : miniClassList.getMiniClasses();

        if (ContainerUtil.isEmptyList(classList)) {
            return;
        }

        for (MiniClass iter: classList) {
            if (iter.getMiniClassId() == miniClass.getMiniClassId()) {
                iter.setStars(score);
            }
        }
    }

    /**
     * Only pass mode 1 identifies the evaluation user, by mini-class id when present, otherwise by
     * class id. Other modes return null.
     */
    @Override
    public String getEvalUserId() {
        if (passMode == 1) {
            return String.valueOf(miniClass == null ? classId : miniClass.getMiniClassId());
        }

        return null;
    }

    /**
     * Receives WeChat share results, registered only for regular classes. result 0 submits the
     * check-in, and 11004 completes it once and finishes the activity. 11005 offers a resubmit, -2
     * reports a cancel, and other codes offer to fetch and share again. The suppress flag silences
     * the failure dialogs.
     */
    private BaseReceiver shareReceiver = new BaseReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_SHARE_WEIXIN_RESULT".equals(action)) {
                int result = intent.getIntExtra("key_result_code", 0);
                boolean suppressWarning = intent.getBooleanExtra("key_suppress_warning", false);
                String message = intent.getStringExtra("key_result_msg");
                LogHelper.info(TAG, "Share to wx result %s, suppressWarning %s, message %s", result, suppressWarning, message);

                switch (result) {
                    case 11004:
                        // A duplicate completion is ignored, so the activity does not finish
                        // twice.
                        if (practiceFinished) {
                            return;
                        }

                        // active makes the onPause during finish run updateClassInfo, which then
                        // sees practiceFinished and updates the check-in status.
                        active = true;
                        practiceFinished = true;

                        UiUtils.hideProgress(PracticeActivity.this);

                        LiveClassState.getInstance().setAutoRenew(true);
                        finish();
                        break;
                    case 11005:
                        if (suppressWarning) {
                            return;
                        }

                        UiUtils.hideProgress(PracticeActivity.this);

                        UiUtils.showDialog(PracticeActivity.this, "错误", "提交打卡信息失败，是否重试?", "重新提交",
                                v -> retrySubmit(v), "放弃", null, false);
                        break;
                    case 0:
                        UiUtils.showProgress(PracticeActivity.this, "正在提交打卡结果");
                        // Submits with the regular classId; the progress shown here is hidden by
                        // the later 11004 or 11005 result.
                        homeworkSubmitter.submitTask(classId);
                        break;
                    case -2:
                        UiUtils.showToast(PracticeActivity.this, "已取消打卡");
                        break;
                    default:
                        if (suppressWarning) {
                            return;
                        }

                        UiUtils.showDialog(PracticeActivity.this, "错误", message, "重试", v  -> {
                            retryShareInfo(v);
                        }, "放弃", null, false);
                        break;
                }
            }
        }

        // Shows progress, then fetches the share image again with sharing enabled, so success
        // opens WeChat directly.
        private void retryShareInfo(View v) {
            UiUtils.showProgress(PracticeActivity.this, ResourceUtil.getString(R.string.toast_share_resubmit));
            fetchShareInfo(true);
        }

        // Resubmits the check-in for the same class id, showing the same progress as the first
        // submit.
        private void retrySubmit(View v) {
            UiUtils.showProgress(PracticeActivity.this, "正在提交打卡结果");
            homeworkSubmitter.submitTask(classId);
        }
    };
}
