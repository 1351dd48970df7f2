/*
 * Hosts the situational-dialog web page and gives it native speech recording, scoring and audio
 * playback. The page drives everything through the ReallNativeJSObj bridge: it starts and stops
 * Evaluator recordings, asks for saved file paths, checks whether files exist and plays local or
 * remote audio. Results return through the EvaluationView callbacks, which build javascript: URLs
 * and post them to the WebView. onCreate sets up the WebView and evaluator before the page loads,
 * then requests media permissions. The evaluator, pcmPlayer and mediaPlayer fields hold the
 * current recording and players.
 */
package com.cyvofen.liveclass.freecontent;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import audio.PcmPlayer;

import app.evaluation.EvaluationView;
import app.evaluation.Evaluator;
import app.lesson.LiveClassState;
import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;
import app.web.WebViewHelper;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.html5homework.VoiceUploadRecord;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.PermissionUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.WebViewUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmallTalkActivity extends BaseFreeContentActivity implements EvaluationView {
    private final static String TAG = "SmallTalkActivity";
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created in initEvaluator during onCreate. Bridge methods that call it depend on that step
     * having run.
     */
    private Evaluator evaluator;

    /**
     * Holds the current PCM playback. playAudio and reallCompleteCurrentQuestion stop it and set
     * it to null before anything replaces it.
     */
    private PcmPlayer pcmPlayer = null;

    /**
     * Used only for remote URLs. Local non-PCM files get a new player on each call, and that
     * player is not kept here.
     */
    private MediaPlayer mediaPlayer = null;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getEvalUserId() {
        return null;
    }

    @Override
    public void setResult(String tag, String score) {
        // tag and score are inserted as raw script text, so each must already be a valid JS
        // literal; tag 3 and score 85 give javascript:window.reallSetScore(3,85).
        String callUrl = String.format("javascript:window.reallSetScore(%s,%s)", tag, score);
        runJavascript(callUrl);
    }

    @Override
    public void showMessage(String tag, boolean success, String message) {
        // The page receives 1 for success and 0 for failure.
        int succ = 0;
        if (success) {
            succ = 1;
        }
        // message is also inserted unquoted, which is why stopRecordAndSave passes the two
        // characters "" as an empty JS string.
        String callUrl = String.format(Locale.CHINA, "javascript:exposed.methods.reallError(%s,%d,%s)", tag, succ, message);
        LogHelper.info(TAG, "CallURL: %s", callUrl);
        runJavascript(callUrl);
    }

    @Override
    public boolean shouldReport() {
        return false;
    }

    public void runJavascript(final String url) {
        // Posting queues the load on the WebView's thread, so bridge threads and player callbacks
        // can call this.
        webView.post(() -> loadUrl(url));
    }

    @Override
    public int getRequestId() {
        return 0;
    }

    @Override
    public boolean isInvalid() {
        return false;
    }

    /**
     * Every method here runs on a WebView background thread, and the page reaches them by the
     * bridge name set in initWebView.
     */
    private class SmallTalkJsInterface {
        @JavascriptInterface
        public void commonDataUpdate(String jsonData) {

            LogHelper.info(TAG, "commonDataUpdate %s", jsonData);
        }

        @JavascriptInterface
        public void commonLogInsert(String jsonData) {
            LogHelper.info(TAG, "Html5_log %s", jsonData);
        }

        @JavascriptInterface
        public void reallAlert(String jsonData) {
            // Null or empty text shows no alert.
            if (ContainerUtil.isEmpty(jsonData)) {
                return;
            }
            UiUtils.showSimpleAlert(SmallTalkActivity.this, null, jsonData);
        }

        @JavascriptInterface
        public void reallCancleRecord(String evalId) {
            cancelRecord(evalId);
        }

        @JavascriptInterface
        public String reallCheckVoiceExist(String jsonData) {
            if(ContainerUtil.isEmpty(jsonData)){
                LogHelper.error(TAG,"Invalid empty jsonData in reallCheckVoiceExist");
                return null;
            }
            /*
            jsonData =
            {
                "pathArr": [
                  "123/456/a.mp3”,
                  “111/222/b.mp3”
                ]
                }
            return:
            {
                "pathExistArr":[
                      {"path":"123/456/a.mp3","exist":true},
                      {"path":"111/222/b.mp3","exist":false}
                ]
            }
             */
            try {
                JSONObject root = new JSONObject(jsonData);
                JSONArray pathArr = root.getJSONArray("pathArr");
                JSONArray pathExistArr = new JSONArray();
                for (int i = 0; i < pathArr.length(); i++) {
                    JSONObject file = new JSONObject();
                    String filePath = pathArr.getString(i);
                    file.put("path", filePath);
                    // Each path is checked exactly as given, and results come back in the same
                    // order as pathArr.
                    file.put("exist",FileUtil.isValidFilePath(filePath));
                    pathExistArr.put(file);
                }
                JSONObject result = new JSONObject();
                result.put("pathExistArr",pathExistArr);
                return result.toString();
            } catch (JSONException e) {
                LogHelper.error(TAG,"Exception happened when decoding jsonData in reallCheckVoiceExist",e);
            }
            // Malformed JSON or a missing pathArr returns null to the page instead of a partial
            // array.
            return null;
        }

        @JavascriptInterface
        public void reallClose(String jsonData) {
            SmallTalkActivity.this.finish();
        }

        // j    s call native code:ReallNativeJSObj.reallCompleteCurrentQuestion();
        @JavascriptInterface
        public void reallCompleteCurrentQuestion() {
            // Moving to the next question stops both the local PCM playback and the remote
            // playback.
            if (pcmPlayer != null) {
                pcmPlayer.stopPlayback();
                pcmPlayer = null;
            }
            if (mediaPlayer != null) {
                // Exceptions from stop or release are swallowed, so an idle or failed player does
                // not abort the call.
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception ignored) {
                }
            }
        }

        @JavascriptInterface
        public String reallGetInitDataObj(String jsonData) {
            /**
             return:
             {
             "token":"",
             "avatar":"", // may be null
             }
             */
            try {
                // avatar stays null unless the login type is 1 or 4. org.json's put with a null
                // value removes the key, so for other login types the result holds only token.
                JSONObject root = new JSONObject();
                int loginType = LoginPrefs.getLoginType(LiveApplication.getAppContext());
                String avatar = null;
                switch (loginType) {
                    // Weibo login
                    case 1:
                        avatar = LoginPrefs.getLoginString(SmallTalkActivity.this, "weibothumburl");
                        break;
                    // WeChat login
                    case 4:
                        avatar = LoginPrefs.getLoginString(SmallTalkActivity.this, "weixin_headimg_url");
                        break;
                    default:
                        break;
                }
                root.put("avatar", avatar);
                root.put("token", RequestParam.getUserToken());
                return root.toString();
            } catch (JSONException e) {
                LogHelper.info(TAG, "Error creating init data object", e);
            }
            // On failure the page gets an empty string, not null.
            return "";
        }

        // j    s call native code:ReallNativeJSObj.reallPlay(evalId
        @JavascriptInterface
        public int reallPlay(String evalId) {
            // Plays nothing when no record is registered for evalId or the record has no file key.
            // The method returns 0 in every case.
            VoiceUploadRecord uploadRecord = Evaluator.getCallback(evalId);
            if (uploadRecord != null && !ContainerUtil.isEmpty(uploadRecord.getFileKey())) {
                File fileRecord = new File(uploadRecord.getFileKey());
                // File.length() returns 0 for both an empty file and a missing one, so either case
                // is reported under the evaluator's current id instead of played.
                if (fileRecord.length() == 0) {
                    // 文件为空
                    showMessage(evaluator.getEvalId(), true, "");
                    return 0;
                }
                playAudio(fileRecord.getAbsolutePath());
            }
            return 0;
        }

        // j    s call native code:ReallNativeJSObj.reallPlayAudioRemote(jsonData);
        @JavascriptInterface
        public void reallPlayAudioRemote(final String url) {
            // Only one remote stream plays at a time, so any earlier one is stopped and released
            // first.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception ignored) {
                }
            }
            mediaPlayer = new MediaPlayer();
            // The listener captures url so the page learns which clip ended.
            mediaPlayer.setOnCompletionListener(mp -> onRemoteAudioEnded(url, mp));
            try {
                mediaPlayer.setDataSource(url);
                // prepare() is synchronous, so this bridge thread blocks while the remote source
                // buffers.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                LogHelper.warn(TAG, "Error setting data source for media player", e);
                // Status 1 tells the page that playback of url failed, and onRemoteAudioEnded
                // sends 0 for normal completion. The url goes inside quotes, for example
                // reallAudioEnded(1,"<url>").
                String callUrl = String.format(Locale.CHINA, "javascript:exposed.methods.reallAudioEnded(%d,\"%s\")",
                        1, url);
                runJavascript(callUrl);
            }
        }

        private void onRemoteAudioEnded(String url, MediaPlayer player) {
            // Resetting mediaPlayer to null lets the next remote call start fresh.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ignored) {
            }
            String callUrl = String.format(Locale.CHINA, "javascript:exposed.methods.reallAudioEnded(%d,\"%s\")",
                    0, url);
            runJavascript(callUrl);
        }

        @JavascriptInterface
        public void reallPlayVoiceByPath(String jsonData) {
            if (ContainerUtil.isEmpty(jsonData)) {
                LogHelper.error(TAG, "Invalid empty jsonData in reallPlayByPath");
                return;
            }
            String filePath;
            try {
                JSONObject root = new JSONObject(jsonData);
                // When path is absent the null fallback is returned, and the empty check below
                // catches it.
                filePath = root.optString("path", null);
            } catch (JSONException e) {
                LogHelper.error(TAG, "Exception in reallPlayByPath", e);
                return;
            }
            if (ContainerUtil.isEmpty(filePath)) {
                LogHelper.error(TAG, "Invalid empty path in reallPlayByPath");
                return;
            }
            playAudio(filePath);
        }

        @JavascriptInterface
        public void reallPlaygroundStatistic(String statisticData) {
            LogHelper.error("GameTest", statisticData);
            // Queued entries are joined and submitted by BaseFreeContentActivity.onStop.
            pendingStatistics.add(statisticData);
        }

        // j    s call native code:ReallNativeJSObj.reallSaveVoice(evalId
        @JavascriptInterface
        public String reallSaveVoice(String jsonData) {
            if (ContainerUtil.isEmpty(jsonData)) {
                LogHelper.error(TAG, "Invalid empty jsonData in reallSaveVoice");
                return null;
            }
            // 生成本地文件，并把获取返回。
            if (evaluator == null) {
                LogHelper.error(TAG, "Evaluator is null when calling reallSaveVoice");
                return null;
            }
            String moveFilePath = null;
            String eid;
            int requestId;
            JSONObject result = new JSONObject();
            try {
                JSONObject reqJson = new JSONObject(jsonData);
                // tag must be readable as an int. The value is echoed back and also turned into
                // the id compared with evaluator.getEvalId(); for example, tag 7 is compared
                // against "7".
                requestId = reqJson.getInt("tag");
                eid = String.valueOf(reqJson.getInt("tag"));
                moveFilePath = reqJson.optString("deletePath", null);
                result.put("tag", requestId);
            } catch (JSONException e) {
                LogHelper.error(TAG, "Error parsing json data in reallSaveVoice", e);
                try {
                    result.put("error", e.toString());
                } catch (JSONException ignored) {
                    LogHelper.error(TAG, "Error setting error field in reallSaveVoice");
                }
                // A parse failure returns only {"error": ...}, with no tag.
                return result.toString();
            }
            // Only the recording the evaluator currently holds can be saved. Any other tag gets an
            // error that names both ids.
            if (!ContainerUtil.isEmpty(eid) && TextUtils.equals(eid, evaluator.getEvalId())) {
                // 这个就是正在测的东西
                VoiceUploadRecord uploadRecord = Evaluator.getCallback(evaluator.getEvalId());
                if (uploadRecord == null) {
                    // 没找到记录
                    LogHelper.error(TAG, "Didn't find current record");
                    try {
                        result.put("error", "Didn't find current record");
                    } catch (JSONException ignored) {
                        LogHelper.error(TAG, "Error setting error field in reallSaveVoice");
                    }
                    return result.toString();
                }
                // path is the record's file key, the same value reallPlay opens as a file.
                String path = uploadRecord.getFileKey();
                // deletePath is handled only after the current record is found, and
                // deleteAudioFile removes it only from inside the audio dir.
                if (ContainerUtil.isNotEmpty(moveFilePath)) {
                    // 需要把录音文件删了
                    deleteAudioFile(moveFilePath);
                }
                try {
                    result.put("path", path);
                } catch (JSONException e) {
                    LogHelper.error(TAG, "Error setting path field in reallSaveVoice");
                    try {
                        result.put("error", "Error setting error field in reallSaveVoice");
                    } catch (JSONException ignored) {
                        LogHelper.error(TAG, "Error setting error in reallSaveVoice");
                    }
                }
                return result.toString();
            }
            String error = String.format("Invalid tag received, doesn't match current, received %s, current %s", eid, evaluator.getEvalId());
            LogHelper.error(TAG, error);
            try {
                result.put("error", error);
            } catch (JSONException ignored) {
                LogHelper.error(TAG, "Error setting error field in reallSaveVoice");
            }
            return result.toString();
        }

        @JavascriptInterface
        public void reallScoreUpdate(String json) {
            // Any score update sets the trial flag in LiveClassState.
            LiveClassState.getInstance().setTrialFlag(true);
        }

        @JavascriptInterface
        public int reallStartRecord(String tag, String sentence) {
            // Short form: seq, class_id and dialog_id are passed as null.
            startEvaluate(tag, sentence, null, null, null);
            return 0;
        }

        @JavascriptInterface
        public int reallStartRecord2(String jsonData) {
            /**
             * jsonData:
             {
             "tag": String 标记位,
             "sentence",
             String 评测句子,
             "seq",
             String 句子sentence_seq,
             "class_id",
             String 课程ID,
             "dialog_id",
             String 会话ID,
             "deletePath":"xxxx/yyy.amr", //可能没有
             }
             */
            try {
                JSONObject json = new JSONObject(jsonData);
                // All five keys are required, and getString throws on any missing one, which skips
                // deletion and shows the error toast. Recording starts before deletePath is read,
                // so a missing deletePath never stops it.
                startEvaluate(
                        json.getString("tag"),
                        json.getString("sentence"),
                        json.getString("seq"),
                        json.getString("class_id"),
                        json.getString("dialog_id")
                );
                String moveFilePath = json.optString("deletePath", null);
                if (ContainerUtil.isNotEmpty(moveFilePath)) {
                    deleteAudioFile(moveFilePath);
                }
            } catch (JSONException e) {
                LogHelper.warn(TAG, "Error start record 2", e);
                // this refers to the bridge, while runOnUiThread belongs to the enclosing
                // activity, so the toast shows on the UI thread.
                runOnUiThread(this::showParamError);
            }
            return 0;
        }

        @JavascriptInterface
        public int reallStopRecord() {
            stopRecordAndSave();
            return 0;
        }

        /**
         * 停止录音并存储
         */
        private void stopRecordAndSave() {
            // Without a record for the current id, the page gets reallError(id,1,"") and
            // evaluator.stop() is not called.
            VoiceUploadRecord voiceUploadRecord = Evaluator.getCallback(evaluator.getEvalId());
            if (voiceUploadRecord == null) {
                String callUrl = String.format(Locale.CHINA, "javascript:exposed.methods.reallError(%s,%d,%s)"
                        , evaluator.getEvalId(), 1, "\"\"");
                LogHelper.error(TAG, "audio evaluator result file is empty");
                runJavascript(callUrl);
                return;
            }
            //保存语音文件到本地
            evaluator.stop();
        }

        private void cancelRecord(String evalhId) {
            // The given id is unregistered first, then whatever the evaluator is recording is
            // cancelled.
            Evaluator.unregister(evalhId);
            evaluator.cancel();
        }

        private void deleteAudioFile(String filePath) {
            File file = new File(filePath);
            try {
                // Canonical paths resolve .. and symlinks, so <dir>/../x is refused. The added
                // separator also rejects sibling dirs that share the prefix, such as audio2 next
                // to audio.
                String base = new File(String.valueOf(FileUtil.getSmallTalkAudioDir())).getCanonicalPath();
                if (!file.getCanonicalPath().startsWith(base + File.separator)) {
                    LogHelper.error(TAG, "Refusing to delete file outside audio dir: %s", filePath);
                    return;
                }
            } catch (IOException e) {
                LogHelper.error(TAG, "Error resolving path for deletion", e);
                return;
            }
            FileUtil.deleteFile(file);
        }

        /**
         * Only the first argument is stopped and released. stop on a completed player may throw,
         * and that exception is ignored.
         */
        private void releasePlayer(MediaPlayer engine, MediaPlayer soundPlayer) {
            try {
                engine.stop();
                engine.release();
            } catch (Exception ignored) {
            }
        }

        private void playAudio(String filePath) {
            if (pcmPlayer != null) {
                pcmPlayer.stopPlayback();
                pcmPlayer = null;
            }
            // Files ending in .pcm go to PcmPlayer with fixed format arguments. Any other file
            // goes to a new MediaPlayer that reads the container itself.
            if (filePath.endsWith(".pcm")) {
                pcmPlayer = new PcmPlayer(
                        4,
                        16000,
                        2,
                        filePath);
                pcmPlayer.start();
            } else {
                MediaPlayer soundPlayer = new MediaPlayer();
                // Each local clip releases its own player when it completes.
                soundPlayer.setOnCompletionListener(engine -> releasePlayer(soundPlayer, engine));
                try {
                    soundPlayer.setDataSource(filePath);
                    soundPlayer.prepare();
                    soundPlayer.setVolume(1.0f, 1.0f);
                    soundPlayer.start();
                } catch (Exception e) {
                    LogHelper.warn(TAG, "Error setting data source for media player", e);
                }
            }
        }

        private void startEvaluate(String tag, String sentence, String seq, String classId, String dialogId) {
            evaluator.start(tag, sentence, seq, classId, dialogId);
        }

        private void showParamError() {
            UiUtils.showLongToast(SmallTalkActivity.this, "参数错误，无法录音");
        }
    }

    /**
     * The permission alert's dismiss callback does nothing beyond closing the alert.
     */
    private static void onDialogDismiss(View unused) {

    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first and leaves the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initEvaluator() {
        evaluator = Evaluator.create(this, 2);
        // Recordings are written under the small-talk audio dir, which is also the only dir
        // deleteAudioFile deletes from.
        evaluator.setDir(FileUtil.getSmallTalkAudioDir());
    }

    private void initWebView() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                SmallTalkActivity.this.runOnUiThread(() -> {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setProgress(newProgress);

                    }
                });

                super.onProgressChanged(view, newProgress);
            }
        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation is allowed only to the host of the cached situational_dialog URL,
                // compared case-insensitively. Other hosts and host-less URLs such as file: ones
                // are blocked by returning true without loading.
                String host = Uri.parse(url).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(LiveClassState.getInstance().getCacheValue("situational_dialog")).getHost())) {
                    LogHelper.error(TAG, "Blocked navigation to %s", url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Page resources are kept out of the WebView app cache. The shared helper then applies the
        // remaining settings.
        webView.getSettings().setAppCacheEnabled(false);
        WebViewHelper.configureWebView(webView, this);

        webView.addJavascriptInterface(new SmallTalkJsInterface(), "ReallNativeJSObj");
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_webview);
        ButterKnife.bind(this);

        // The bridge and evaluator must exist before loading, because page script can call the
        // bridge as soon as it runs.
        initWebView();
        initEvaluator();

        String situational_dialog = LiveClassState.getInstance().getCacheValue("situational_dialog");
        webView.loadUrl(situational_dialog);

        LogHelper.info(TAG, "UserAgent Info: %s", WebViewUtil.getUserAgent(webView));
        LogHelper.info(TAG, "Webview version: %s, url is %s", WebViewUtil.getWebViewVersion(), situational_dialog);

        // The outcome arrives in onRequestPermissionsResult under code 990.
        PermissionUtil.requestMediaPermissions(SmallTalkActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 990 is handled. Any progress dialog is closed, and if media permissions are
        // still missing an alert explains that recording and file writing will be limited.
        switch (requestCode) {
            // media permission request
            case 990: {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                if (!PermissionUtil.hasMediaPermissions(this)) {
                    UiUtils.showAlert(this,
                            "提示",
                            "在做作业的时候，需要写文件和录音的权限。检测到您取消了写文件或者录音授权，这将使得app使用受到限制，您可以稍后到 设置-应用-权限 中开启权限",
                            SmallTalkActivity::onDialogDismiss,
                            false);
                }
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The stored map is merged so that the crossword's entry survives. A missing map starts
        // out empty.
        Map<String, String> urlMap = CommonPrefUtil.getGameUrl();
        if (urlMap == null) {
            urlMap = new HashMap<>();
        }
        urlMap.put("situational_dialog", LiveClassState.getInstance().getCacheValue("situational_dialog"));

        CommonPrefUtil.setGameUrl(urlMap);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // super.onStop() has already turned stayStartTime into elapsed milliseconds, and the cast
        // holds about 24.8 days.
        StatisticsUtil.getInstance().recordEventWithCount(this, "stay_in_small_talk", null,(int)stayStartTime);
    }
}
