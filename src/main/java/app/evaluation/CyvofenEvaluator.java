/*
 * Records microphone audio to an .m4a file with MediaRecorder and has it scored by a remote
 * service. start builds the upload record through the base class, registers it under the
 * evaluation id and begins recording. stop ends recording, checks the file's duration and hands
 * off to CyvofenCallback, which runs SyncQueryTask. That task uploads the file with a token and
 * transcript, and polls a second endpoint when the first reply carries code 1. It returns the JSON
 * to the callback, which formats a score for the view and may report a speaking time. init must
 * run before start, because start uses the recorder that init creates.
 */
package app.evaluation;

import android.media.MediaRecorder;

import app.http.HttpResult;
import app.http.MultipartBody;
import app.http.MultipartBodyBuilder;
import app.http.OkHttp2Helper;
import app.lesson.LiveClassState;
import app.prefs.LoginPrefs;
import app.scoring.SpeechScorer;
import app.tasks.PooledAsyncTask;
import app.tasks.RefreshEvaluatorTokenTask;
import app.tasks.SubmitSpeakTimeTask;
import app.web.ParamBuilder;

import score.ScoreUtil;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.html5homework.VoiceUploadRecord;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.MediaUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.squareup.okhttp.CacheControl;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CyvofenEvaluator extends Evaluator {

    /**
     * Created by init and set to null by release. start uses it without a null check, so init must
     * have run and release must not have run since.
     */
    private MediaRecorder recorder;

    /**
     * One callback per evaluator: its task field lets a new stop cancel an upload that is still
     * running from the previous stop.
     */
    private EvaluatorCallback callback = new CyvofenCallback();

    @Override
    public void cancel() {
        if (recorder != null) {
            // stop throws if the recorder was never started; cancel ignores that exception.
            try {
                recorder.stop();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void release() {
        if (recorder == null) {
            return;
        }

        // Stopping an idle recorder throws; catching it keeps release from crashing, and the
        // recorder is still released.
        try {
            recorder.stop();
        } catch (Exception ignored) {

        }
        // Setting the field to null makes a later stop show an error instead of touching a
        // released recorder, and makes a second release do nothing.
        recorder.release();
        recorder = null;
    }

    @Override
    public void init() {
        recorder = new MediaRecorder();
        // start calls reset and sets these values again, so the settings here only hold until the
        // first start.
        recorder.setAudioSamplingRate(16000);
        recorder.setAudioEncodingBitRate(22000);
    }

    @Override
    public void start(String evalId, String audioName, String resultUrl, String title, String description) {
        super.start(evalId, audioName, resultUrl, title, description);
        // Registers the record created by super.start under the evaluation id so
        // Evaluator.getCallback can find it; a repeated id replaces the older entry.
        register(this.evalId, record);

        // The cleaned audioName is stored in the record's pcm-path field; SyncQueryTask sends it
        // as the transcript, and onResult passes it to SpeechScorer.
        final String key = ScoreUtil.cleanText(audioName);
        record.setPcmFilePath(key);

        // 开始录音
        recorder.reset();

        // Each run writes to a new file in dir, named after the current time in milliseconds; if
        // createNewFile fails, the recorder still writes to this path.
        File file = new File(dir, System.currentTimeMillis() + ".m4a");
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    LogHelper.error("CyvofenEvaluator", "create file %s failed, file already exists", file.getAbsolutePath());
                }
            } catch (Exception ignored) {

            }
        }

        // 录音文件设置
        record.setAmrFilePath(file.getAbsolutePath());
        // The same absolute path is both the amr path and the file key; stop reads the duration
        // from the key, and the upload sends that file.
        record.setFileKey(file.getAbsolutePath());

        // After reset, the recorder is back in its initial state, so source, format, encoder,
        // rate, bit rate and output file must be set again, in this order, before prepare.
        recorder.reset();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(16000);
        recorder.setAudioEncodingBitRate(22000);
        recorder.setOutputFile(file.getAbsolutePath());

        // Replaces the start time set by super.start with the moment the recorder is configured.
        record.setStartTime(System.currentTimeMillis());

        try {
            recorder.prepare();
        } catch (IOException e) {
            LogHelper.error("CyvofenEvaluator", "Error preparing recorder");
            // When prepare fails, the recorder is never started, so the next stop throws and shows
            // the too-short message.
            return;
        }

        recorder.start();
    }

    @Override
    public void stop() {
        if (recorder == null) {
            callback.showError();
            return;
        }

        try {
            recorder.stop();
        } catch (Exception e) {
            callback.showError();
            return;
        }

        // Duration is read from the recorded file (the file key); zero or negative means nothing
        // usable was captured.
        long duration = MediaUtil.getDurationMs(record.getFileKey());
        if (duration <= 0) {
            callback.showError();
            return;
        }

        // This stores the length measured above.
        record.setDuration(duration);
        // Only a recording with a positive duration reaches the upload.
        callback.start();
    }

    private interface EvaluatorCallback {
        /**
         * 开始检查分析
         */
        void start();

        /**
         * 录音出错，显示错误提示
         */
        void showError();
    }

    public interface EvaluationListener {
        /**
         * 评测结果视图消息回调
         */
        void onResult(JSONObject result);

        /**
         * 评测失败
         */
        void onFailure();
    }

    /**
     * Handles both the recorder outcomes (start, showError) and the network outcomes (onResult,
     * onFailure); each handler does nothing once the view has been collected.
     */
    class CyvofenCallback implements EvaluatorCallback, EvaluationListener {
        private SyncQueryTask task;

        @Override
        public void start() {
            // Cancelling the previous task makes its onPostExecute skip the listener, so only the
            // newest upload reports to the view.
            if (task != null && task.isRunning()) {
                task.cancel(true);
            }

            task = new SyncQueryTask(record, this);
            task.executeOnPool();
        }

        @Override
        public void showError() {
            final EvaluationView view = getView();
            if (view == null) {
                return;
            }

            view.isInvalid();
            // Shows the too-short message against evalId, which Evaluator.start sets to the same
            // tag the record carries.
            view.showMessage(evalId, true, ResourceUtil.getString(R.string.evaluation_too_short));
        }

        @Override
        public void onFailure() {
            final EvaluationView view = getView();
            if (view == null) {
                return;
            }

            view.showMessage(record.getTag(), true, "\"\"");
        }

        @Override
        public void onResult(JSONObject result) {
            final EvaluationView view = getView();
            if (view == null) {
                return;
            }

            // The score string is built from the transcript text and the server JSON. The
            // speaking-time report uses the length SpeechScorer derives from the same JSON, and it
            // is submitted to the IO executor.
            String score = SpeechScorer.buildScoreResult(record.getPcmFilePath(), result);
            view.setResult(record.getTag(), score);

            if (view.shouldReport()) {
                int duration = SpeechScorer.getNosilLen(result);
                ExecutorProvider.getInstance().getIoExecutor().submit(new SubmitSpeakTimeTask(duration, view.getRequestId()));
            }
        }
    }

    /**
     * Static, so it keeps no reference to the evaluator and works only on the record and listener
     * passed in; the field named view holds the upload record.
     */
    private static class SyncQueryTask extends PooledAsyncTask<Void, Void, JSONObject> {
        private final String url = "https://asr.example/syncquery";
        private VoiceUploadRecord view;
        private EvaluationListener listener;

        SyncQueryTask(VoiceUploadRecord view, EvaluationListener listener) {
            this.view = view;
            this.listener = listener;
        }

        /**
         * @return 如果成功返回结果，否则返回空
         */
        private JSONObject pollResult(JSONObject result) {
            // Needs data.queryId from the first reply; without it there is nothing to poll, and
            // the task fails.
            JSONObject data = result.optJSONObject("data");
            if (data == null) {
                return null;
            }

            String queryId = data.optString("queryId");
            if (ContainerUtil.isEmpty(queryId)) {
                return null;
            }

            ParamBuilder builder = new ParamBuilder();
            builder.put("queryId", queryId);

            // waitingTime from the reply is used as milliseconds for Thread.sleep; when it is
            // missing it is 0, and the tries follow each other with no pause.
            final long waitTime = data.optInt("waitingTime");

            // Up to three POSTs, and the first reply with code 0 is returned. With waitingTime 500
            // and no success, the loop sleeps 500 ms after each try, 1.5 s in total. An exception
            // from the request or the parsing skips that try's sleep.
            for (int i = 0; i < 3; i++) {
                // Checked before every try, so a cancelled task stops polling.
                if (isCancelled()) {
                    return null;
                }

                try {
                    HttpResult httpResult = OkHttp2Helper.post("https://asr.example/asyncget", builder);

                    if (httpResult != null) {
                        JSONObject json = new JSONObject(httpResult.body);
                        if (json.optInt("code") == 0) {
                            return json;
                        }
                    }

                    Thread.sleep(waitTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // The token is read from LiveClassState; when it is empty, the refresh task runs
            // synchronously inside this method and the value is read again.
            String token = LiveClassState.getInstance().getRecommendUrl();
            if (ContainerUtil.isEmpty(token)) {
                new RefreshEvaluatorTokenTask().run();
                token = LiveClassState.getInstance().getRecommendUrl();
            }

            if (ContainerUtil.isEmpty(token)) {
                LogHelper.info("CyvofenEvaluator", "Evaluator token is null, cannot continue");
                return null;
            }

            final String file = view.getFileKey();
            final long userId = LoginPrefs.getUserUniqId(LiveApplication.getAppContext());
            // logicId joins tag, user id and current time with no separator: tag "q1", user 42 and
            // time 1000 give "q1421000".
            final String logicId = view.getTag() + userId + System.currentTimeMillis();

            final String fileName = new File(file).getName();

            HttpResult result = new HttpResult();
            try {
                final MultipartBodyBuilder multipartBuilder = new MultipartBodyBuilder();
                multipartBuilder.addFormField("token", token);
                multipartBuilder.addFormField("logicId", logicId);
                multipartBuilder.addFormField("transcript", view.getPcmFilePath());
                multipartBuilder.addFormField("mediaType", "m4a");
                multipartBuilder.addFilePart("audio", fileName, OkHttp2Helper.buildFileBody(file));

                final MultipartBody multipartBody = multipartBuilder.build();

                Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).post(multipartBody).build();

                // A new client for each upload, with 5-second connect and read timeouts; a timeout
                // throws, and the task returns null, which becomes onFailure.
                OkHttpClient client = new OkHttpClient();
                TimeUnit unit = TimeUnit.SECONDS;
                client.setConnectTimeout(5L, unit);
                client.setReadTimeout(5L, unit);

                Response r = client.newCall(request).execute();
                // The status code is stored but not checked; the outcome below depends only on the
                // body.
                result.code = r.code();
                result.body = r.body().string();

                LogHelper.debug("CyvofenEvaluator", "Acme Evaluating result, code %s\tbody %s", result.code, result.body);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // Checked after the upload: an empty recording file fails the task even when the
            // server replied.
            if (new File(file).length() == 0) {
                return null;
            }

            JSONObject json;
            try {
                json = new JSONObject(result.body);
            } catch (JSONException e) {
                LogHelper.info("CyvofenEvaluator", "Error parsing result %s", result, e);
                return null;
            }
            LogHelper.debug("CyvofenEvaluator", "Raw result is %s", json);

            // code is -1 when absent. Code 1 sends the reply to pollResult, and a null from it
            // turns into onFailure; any other value is returned as it is and goes to onResult.
            final int code = json.optInt("code", -1);
            if (code == 1) {
                json = pollResult(json);
            }

            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            // A cancelled task, or one without a listener, delivers nothing, so an upload that has
            // been replaced never reaches the view.
            if (listener == null || isCancelled()) {
                return;
            }

            if (json != null) {
                listener.onResult(json);
            } else {
                listener.onFailure();
            }
        }
    }
}
