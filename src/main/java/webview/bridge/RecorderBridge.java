/*
 * Records microphone audio for a task id into an AAC file, plays it back, and uploads it for
 * scoring, all driven by JSON commands from page script. The recorder and player are held in
 * fields, and a new playback always releases the previous player first. Every action finds its
 * file through recordFile, so a task has to be recorded before it can be played or scored. Results
 * go back through window.onRecordStarted, onStoppedPlayRecord, onCompletedPlayRecord,
 * onPausedPlayRecord, onResumedPlayRecord and onRecordScore.
 */
package webview.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.PermissionUtil;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecorderBridge {

    /**
     * Path of the most recent recording, set by startRecording.
     */
    private String recordPath;
    private MediaRecorder recorder;
    private MediaPlayer player;

    private WebView webView;
    private Activity activity;

    private static String asrBaseUrl = "https://asr.example";

    /**
     * Retrofit description of the scoring upload: a multipart POST to /syncquery, with the task
     * settings sent as request headers and the audio as one file part.
     */
    public interface AsrService {
        @Multipart
        @POST("/syncquery")
        Call<ResponseBody> syncQuery(
                @Header("headerMode") String headerMode,
                @Header("token") String token,
                @Header("mediaType") String mediaType,
                @Header("Accept") String accept,
                @Header("Content-Type") String contentType,
                @Header("logicId") String logicId,
                @Header("transcript") String keywords,
                @Header("accent") int accent,
                @Part MultipartBody.Part filePart
        );
    }

    public RecorderBridge(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
        // Registering stopAllMedia as a destroy task stops and releases the recorder and player
        // when the activity is destroyed; other activity types get no such cleanup.
        if (activity instanceof AAReallBaseActivity) {
            ((AAReallBaseActivity) activity).addOnDestroyTask(() -> stopAllMedia());
        }
    }

    private void stopAllMedia() {
        stopRecording();
        stopPlayback();
    }

    private void evaluateJs(String js) {
        webView.evaluateJavascript(js, RecorderBridge::discardResult);
    }

    private static void discardResult(String v) {
    }

    /**
     * Builds <record dir>/record_<taskId>.aac and returns it only if its canonical path stays
     * inside the record directory. For example, a taskId of "../x" resolves outside it and yields
     * null, as does an IOException. Every caller treats null as "do nothing".
     */
    private static File recordFile(String taskId) {
        String dir = String.valueOf(FileUtil.getJsRecordDir());
        File file = new File(dir + "/record_" + taskId + ".aac");
        try {
            // The trailing separator keeps a sibling directory whose name only starts with the
            // same prefix from passing the startsWith check.
            String base = new File(dir).getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void notifyRecordStopped() {
        webView.evaluateJavascript("window.onStoppedPlayRecord()", null);
    }

    private void notifyPlayPaused() {
        webView.evaluateJavascript("window.onPausedPlayRecord()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private void notifyPlayResumed() {
        webView.evaluateJavascript("window.onResumedPlayRecord()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private void notifyPlaybackStopped() {
        webView.evaluateJavascript("window.onStoppedPlayRecord()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private void notifyStopRecordDone() {
        webView.evaluateJavascript("window.onStoppedPlayRecord()", null);
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.getString("type");

            if (type.toLowerCase().equals("start_record".toLowerCase())) {
                // Without microphone permission, any active recording is stopped, the permission
                // request is posted to the UI thread, and onRecordStarted is not sent.
                if (!PermissionUtil.hasRecordPermission(activity)){
                    stopRecording();

                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            PermissionUtil.requestRecordPermission(activity);
                        }
                    });

                    return;
                }
                String taskId = jsonObject.getJSONObject("payload").getString("taskId");
                startRecording(taskId);

                JSONObject result = new JSONObject();
                result.put("code", 0);
                result.put("msg", "开始录音");
                // For example, taskId t1 gives window.onRecordStarted("t1",{"code":0,"msg":...}),
                // with the result inlined as a JS object literal.
                String js = String.format("window.onRecordStarted(\"%s\",%s)", taskId, result.toString());
                webView.post(() -> evaluateJs(js));

            } else if (type.equalsIgnoreCase("stop_record")) {
                stopRecording();
                webView.post(() -> notifyRecordStopped());
            } else if (type.equalsIgnoreCase("play_record")) {
                final String taskId = jsonObject.getJSONObject("payload").getString("taskId");
                // The completion runnable is called from MediaPlayer's listener and posts the JS
                // call to the UI thread.
                playRecording(taskId, new Runnable() {
                    @Override
                    public void run() {
                        String js = String.format("window.onCompletedPlayRecord('%s')", taskId);
                        webView.post(() -> webView.evaluateJavascript(js, null));
                    }
                });

            } else if (type.equalsIgnoreCase("pause_play_record")) {
                pausePlayback();
                webView.post(() -> notifyPlayPaused());
            } else if (type.equalsIgnoreCase("resume_play_record")) {
                resumePlayback();
                webView.post(() -> notifyPlayResumed());
            } else if (type.equalsIgnoreCase("stop_play_record")) {
                stopPlayback();
                webView.post(() -> notifyPlaybackStopped());
            } else if (type.equalsIgnoreCase("score_record")) {
                // 评分
                JSONObject payload = jsonObject.getJSONObject("payload");
                String taskId = payload.getString("taskId");
                String keywords = payload.getString("transcript");
                // accent defaults to 0; a missing "transcript" throws, and the catch below drops
                // the message.
                int accent = payload.optInt("accent", 0);
                scoreRecording(taskId, keywords, accent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void playRecording(final String taskId, final Runnable onComplete) {
        File recordFile = recordFile(taskId);
        if (recordFile == null) {
            return;
        }
        String localPath = recordFile.getPath();
        // Any earlier player is stopped and released first, so a new playback cuts off the old
        // one.
        stopPlayback();
        player = new MediaPlayer();
        try {
            player.setDataSource(localPath);
            // prepare is synchronous and blocks the calling thread until the file is ready to
            // start.
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onComplete.run();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // If the data source fails, the half-built player is released and cleared, so pause,
            // resume and stop find no player.
            player.release();
            player = null;
        }
    }

    public void resumePlayback() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void startRecording(String taskId) {
        File recordFile = recordFile(taskId);
        if (recordFile == null) {
            return;
        }
        recordPath = recordFile.getPath();
        // A new MediaRecorder is created for each call, and its setters must run in this order
        // (source, format, encoder, output file) before prepare.
        this.recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(6);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopPlayback() {
        if (this.player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // right after start; catching it here lets release still run.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        // Posted on every call, even when no recorder was active, so the page always gets
        // window.onStoppedPlayRecord.
        webView.post(() -> notifyStopRecordDone());
    }

    public void scoreRecording(final String taskId, final String keywords, final int accent) {
        File mediaFile = recordFile(taskId);
        if (mediaFile == null) {
            return;
        }
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("audio/aac"),
                        mediaFile
                        );
        // The form field is "file", and the part's file name is the record file's name, for
        // example record_t1.aac.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mediaFile.getName(), requestFile);

        Call<ResponseBody> apiCall = new Retrofit.Builder().baseUrl(asrBaseUrl)
                .build()
                .create(AsrService.class)
                .syncQuery(
                        "true",
                        "YOUR_ASR_TOKEN",
                        "aac",
                        "application/json;charset=utf-8",
                        "audio/x-mei-aac",
                        taskId,
                        keywords,
                        accent,
                        body
                );
        try {
            // enqueue runs the request on OkHttp's threads, and Retrofit delivers the callbacks on
            // the Android main thread by default.
            apiCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only logged; the page gets no onRecordScore.
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String ret = null;
                    try {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            ret = responseBody.string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The body text is inlined unquoted as the second argument, so it is read as a
                    // JS value such as a JSON object. If the body is null (Retrofit gives a null
                    // body for non-2xx responses) or cannot be read, ret stays null and the call
                    // becomes window.onRecordScore('t1',null).
                    final String js = String.format("window.onRecordScore('%s',%s)", taskId, ret);
                    webView.post(() -> webView.evaluateJavascript(js, null));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
