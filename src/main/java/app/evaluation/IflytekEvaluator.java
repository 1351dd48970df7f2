/*
 * Scores reading aloud with the SpeechEvaluator library. init creates the engine from the view's
 * context and configures English sentence reading with pcm audio and no voice detection. start
 * fills the record, registers it and starts evaluating the cleaned text with a fresh
 * IflytekListener. The listener appends each volume callback's bytes to the record's per-run pcm
 * file. On the last result, it parses the JSON, hands the formatted result to the view and may
 * report the maximum score. Errors, timeouts and recordings that are too short show a message
 * instead; when init found no view or the engine failed to load, engine stays null and start, stop
 * and cancel do nothing with it.
 */
package app.evaluation;

import android.os.Bundle;

import app.result.ResultParser;
import app.tasks.SubmitSpeakTimeTask;

import com.cyvofen.liveclass.html5homework.VoiceUploadRecord;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import java.io.File;
import java.io.FileOutputStream;

import score.EvalResult;
import score.ScoreUtil;

public class IflytekEvaluator extends Evaluator {

    private SpeechEvaluator engine = null;

    @Override
    public void cancel() {
        if (engine != null && engine.isEvaluating()) {
            engine.cancel();
        }
    }

    @Override
    public void release() {
        try {
            if (engine != null) {
                if (engine.isEvaluating()) {
                    engine.cancel();
                }

                engine.destroy();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void init() {
        final EvaluationView view = getView();
        if (view == null) {
            return;
        }

        engine = SpeechEvaluator.createEvaluator(view.getContext(), null);
        if (engine == null) {
            UiUtils.showSimpleAlert(view.getContext(), "科大讯飞评分系统加载失败", "请尝试重新进入，如重新进入此问题继续出现，请联系老师上报该问题");
            return;
        }

        engine.setParameter("language", "en_us");
        engine.setParameter("category", "read_sentence");
        engine.setParameter("text_encoding", "utf-8");
        engine.setParameter("vad_enable", "false");
        // Speech timeout of 30000 ms, 30 seconds.
        engine.setParameter("speech_timeout", "30000");
        engine.setParameter("result_level", "complete");
        engine.setParameter("audio_format", "pcm");

        File file = new File(dir, "output.pcm");
        // The engine's own audio copy goes to the fixed output.pcm in dir; the per-run file from
        // start is filled by the listener instead.
        engine.setParameter("ise_audio_path", file.getAbsolutePath());
    }

    @Override
    public void start(String evalId, String audioName, String resultUrl, String title, String description) {
        super.start(evalId, audioName, resultUrl, title, description);
        record.setPcmFilePath(ScoreUtil.cleanText(audioName));

        File file = new File(dir, System.currentTimeMillis() + ".pcm");
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    LogHelper.error("KeDaXunFeiEvaluator", "create file %s failed, file already exists", file.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a path: no .m4a file is created here.
        record.setAmrFilePath(new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath());
        record.setFileKey(file.getAbsolutePath());

        register(this.evalId, record);

        IflytekListener listener = new IflytekListener();
        listener.record = record;
        listener.evalId = this.evalId;

        if (engine == null) {
            return;
        }
        // The text to evaluate is the cleaned audioName, which is stored in the pcm-path field.
        engine.startEvaluating(record.getPcmFilePath(), null, listener);
    }

    @Override
    public void stop() {
        if (engine == null || !engine.isEvaluating()) {
            return;
        }

        try {
            // Blocks the calling thread for 400 ms; an interruption is ignored, and stopEvaluating
            // still runs.
            Thread.sleep(400);
        } catch (Exception ignored) {

        }

        engine.stopEvaluating();
    }

    class IflytekListener implements EvaluatorListener {

        VoiceUploadRecord record = null;
        String evalId = null;
        long startTime = 0L;
        /**
         * Captured when the listener is built in start, so a later setView does not reach it;
         * onError reads the current view instead.
         */
        EvaluationView view = getView();

        private FileOutputStream output = null;
        private boolean failed = false;

        @Override
        public void onBeginOfSpeech() {
            record.setStartTime(System.currentTimeMillis());

            try {
                // A failure to open the file sets failed, so the final result is dropped and no
                // score is shown.
                output = new FileOutputStream(record.getFileKey());
            } catch (Exception e) {
                failed = true;
                // 打开文件出错
                if (view != null) {
                    view.showMessage(evalId, true, "");
                }
            }

            startTime = System.currentTimeMillis();
        }

        @Override
        public void onEndOfSpeech() {
            if (view == null) {
                return;
            }

            view.showMessage(evalId, true, "");
            UiUtils.showLongToast(view.getContext(), "超时，请重新录音(按下按钮后尽快开始录音哦)");
            try {
                // The end of speech is treated as a timeout: the view gets a message and a toast,
                // and writing stops.
                output.close();
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            try {
                final EvaluationView view = this.view;
                if (view == null) {
                    return;
                }

                // 总语音时长时长太短
                long now = System.currentTimeMillis();
                // Applies to every result call: a result 250 ms after speech began shows "too
                // short" and returns, and the finally block still closes the stream.
                if (now - startTime <= 300) {
                    view.showMessage(evalId, true, "");
                    UiUtils.showLongToast(view.getContext(), "录音时长太短");
                    return;
                }

                // Results that are not the last one, and runs that failed, are dropped after the
                // length check.
                if (!isLast || failed) {
                    return;
                }

                if (record == null) {
                    LogHelper.error("KeDaXunFeiEvaluator", "amr record is null");
                    return;
                }

                record.setDuration(now - startTime);

                // 如果文件长度为 0
                File out = new File(record.getFileKey());
                // A zero length means no volume bytes reached the file.
                if (out.length() == 0) {
                    LogHelper.error("KeDaXunFeiEvaluator", "audio evaluator result file is empty");
                    view.showMessage(evalId, true, "");
                    return;
                }

                final String jsonString = result.getResultString();

                // 获得结果，回调推送
                ResultParser parser = new ResultParser();
                EvalResult json = parser.parse(jsonString);

                String message = ScoreUtil.buildResultJson(record.getPcmFilePath(), json);
                view.setResult(evalId, message);

                if (view.shouldReport()) {
                    // The reported value is the maximum score from the parsed result.
                    int score = ScoreUtil.maxScore(json);
                    ExecutorProvider.getInstance().getIoExecutor().submit(new SubmitSpeakTimeTask(score, view.getRequestId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs after every result call, including early returns, so the stream is
                    // closed after the first result.
                    output.close();
                } catch (Exception ignored) {

                }
            }

        }

        @Override
        public void onError(SpeechError speechError) {
            failed = true;

            EvaluationView view = IflytekEvaluator.this.getView();
            if (view == null) {
                return;
            }

            if (speechError != null) {
                // When the view reports the recording as invalid, no alert, statistic or message
                // is shown.
                if (view.isInvalid()) {
                    // 录音无效
                    return;
                }

                UiUtils.showSimpleAlert(view.getContext(), "Oops", speechError.getPlainDescription(true));
                StatisticsUtil.getInstance().reportEvaluateError(speechError.getErrorCode(), speechError.getErrorDescription(), 1);
            }

            view.showMessage(evalId, true, "");

            try {
                output.close();
            } catch (Exception ignored) {

            }

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            try {
                // The bytes from each volume callback are appended to the per-run file; write
                // failures, such as no stream having been opened, are ignored.
                output.write(bytes);
            } catch (Exception ignored) {

            }
        }

    }
}
