package app.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.login.ResultListener;
import com.cyvofen.liveclass.utils.LoginUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.lesson.LiveClassState;
import standin.ProfileSpeechState;
import standin.StandInServer;
import userinfo.BaseUserInfo;

/**
 * A sentence "recorded" as a 16 kHz PCM file (no microphone here) and fed through the evaluator
 * that EngineSelector picks, scored by the stand-in from the bytes it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechEvaluationTest {

    /**
     * Four words, so every scored result below carries exactly four per-word entries; the
     * assertions on 4 rely on this.
     */
    private static final String SENTENCE = "How are you today";

    private StandInServer server;
    private RecordingView view;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        login();
        // the home screen, where the user comes from, fetches the evaluator token
        Robolectric.buildActivity(HomePageActivity2.class).setup();
        waitFor(() -> speech().evaluatorTokens().contains(LiveClassState.getInstance().getRecommendUrl()));
        view = new RecordingView();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        LoginUtil.logout();
        server.stop();
    }

    @Test
    public void scoresRecordingOverallAndPerWord() throws Exception {
        // Only with shouldReport() true is a speaking time sent; the long-recording test keeps the
        // default false and expects none.
        view.report = true;
        // The same engine choice the app makes, so the test drives the evaluator the app would
        // use.
        Evaluator evaluator = Evaluator.create(view, EngineSelector.getEngineType());
        // loud 200-1100 ms, a pause to 1500 ms (inside "you"), loud again to 2100 ms
        record(evaluator, "t1", 2300, new int[][]{{200, 1100}, {1500, 2100}});
        // Stopping ends the recording and starts the evaluation; the result arrives later on the
        // main looper.
        evaluator.stop();

        waitFor(() -> view.result != null);
        assertEquals("t1", view.resultTag);
        List<ProfileSpeechState.Evaluation> got = speech().evaluations();
        assertEquals(1, got.size());
        ProfileSpeechState.Evaluation e = got.get(0);
        assertEquals(SENTENCE, e.transcript);
        assertEquals(2300, e.durationMs);

        JSONObject shown = new JSONObject(view.result);
        JSONArray words = shown.getJSONArray("score");
        assertEquals(4, words.length());
        float sum = 0;
        for (int i = 0; i < 4; i++) {
            assertEquals(e.words.get(i), words.getJSONObject(i).getString("word"));
            assertEquals(e.wordScores.get(i) / 10.0, words.getJSONObject(i).getDouble("score"), 1e-6);
            sum += e.wordScores.get(i) / 10.0f;
        }
        // The shown total is the mean of the four shown word scores, e.g. (8.5 + 9 + 6 + 7) / 4 =
        // 7.625; the sum is kept in float, hence the 1e-4 tolerance.
        assertEquals(sum / 4, shown.getDouble("total"), 1e-4);
        // the pause is heard: "you" scores below "how"
        assertTrue(e.wordScores.get(2) < e.wordScores.get(0));

        // the speaking time is reported for the view's request id
        waitFor(() -> speech().speakTimes().size() == 1);
        assertEquals(e.speechMs, speech().speakTimes().get(0).duration);
        // cateId carries the view's getRequestId(), which is 7.
        assertEquals(7, speech().speakTimes().get(0).cateId);
    }

    // ---- rules and error paths

    @Test
    public void tooShortRecordingShowsMessageAndSendsNothing() throws Exception {
        Evaluator evaluator = Evaluator.create(view, EngineSelector.getEngineType());
        // A zero-length recording: no samples and a registered duration of 0.
        record(evaluator, "t2", 0, new int[][]{});
        evaluator.stop();
        // Idling once is enough: this path shows its message without any network round trip.
        ShadowLooper.idleMainLooper();

        assertEquals("t2", view.messageTag);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.evaluation_too_short), view.message);
        assertNull(view.result);
        assertTrue(speech().evaluations().isEmpty());
    }

    @Test
    public void longRecordingIsPolledUntilScored() throws Exception {
        Evaluator evaluator = Evaluator.create(view, EngineSelector.getEngineType());
        record(evaluator, "t3", 9000, new int[][]{{500, 3000}});
        evaluator.stop();

        waitFor(() -> view.result != null || view.message != null);
        assertNull(view.message);
        ProfileSpeechState.Evaluation e = speech().evaluations().get(0);
        assertTrue(e.readyAt > 0);
        JSONObject shown = new JSONObject(view.result);
        assertEquals(4, shown.getJSONArray("score").length());
        // Looser tolerance, since the overall score is compared with a total derived from per-word
        // scores.
        assertEquals(e.score / 10.0, shown.getDouble("total"), 0.05);
        // report is false here, so no speaking time is sent.
        assertTrue(speech().speakTimes().isEmpty());
    }

    @Test
    public void unreachableEvaluatorShowsEmptyMessage() throws Exception {
        Evaluator evaluator = Evaluator.create(view, EngineSelector.getEngineType());
        record(evaluator, "t4", 2300, new int[][]{{200, 2100}});
        server.stop();
        evaluator.stop();

        waitFor(() -> view.message != null);
        assertEquals("t4", view.messageTag);
        // The message is the two-character JSON literal of an empty string.
        assertEquals("\"\"", view.message);
        assertNull(view.result);
    }

    // ---- helpers

    private ProfileSpeechState speech() {
        return ProfileSpeechState.of(server.state());
    }

    /**
     * Starts the evaluator on the sentence and writes what the microphone would have captured:
     * 16-bit 16 kHz mono PCM of the given length with a 440 Hz tone over the loud spans.
     */
    private static void record(Evaluator evaluator, String tag, int durationMs, int[][] loud) throws IOException {
        // start() creates the callback whose file key gives the path the audio must be written to,
        // so it has to come first.
        evaluator.start(tag, SENTENCE, "", "100001", "homework");
        String path = Evaluator.getCallback(tag).getFileKey();
        assertNotNull(path);
        // 16 samples per millisecond at 16 kHz, two bytes each: 2300 ms gives 36800 samples and
        // 73600 bytes.
        int samples = durationMs * 16;
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            int ms = i / 16;
            short v = 0;
            for (int[] span : loud) {
                // Spans are half-open, [start, end) in milliseconds; samples outside every span
                // stay 0, which is silence.
                if (ms >= span[0] && ms < span[1]) {
                    // Amplitude 12000 of the 16-bit range 32767, a 440 Hz sine sampled at 16000
                    // Hz.
                    v = (short) (12000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
                }
            }
            // Little-endian: the low byte comes first, as 16-bit PCM is stored.
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(pcm);
        }
        // The duration the app reads through MediaMetadataRetriever comes from this shadow entry,
        // not from decoding the file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs));
    }

    private static void login() {
        // -1 means no callback yet; waitFor below stops on any value of 0 or more.
        AtomicInteger result = new AtomicInteger(-1);
        LoginUtil.loginWithAccount(new ResultListener() {
            @Override
            public void onResult(int code, BaseUserInfo user) {
                result.set(code);
            }

            @Override
            public void onMessage(int code, String error) {
                // Error codes are offset by 100 to keep them apart from onResult codes.
                result.set(100 + code);
            }
        }, "student@wordapp.example", "secret123");
        waitFor(() -> result.get() >= 0);
        // Only code 0 from onResult counts as a successful login.
        assertEquals(0, result.get());
    }

    /**
     * Polls for up to 10 s, running posted main-thread work each round so callbacks can fire, and
     * sleeping so background threads can progress.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the evaluator reports to (a homework page in the app). */
    private static class RecordingView implements EvaluationView {
        /**
         * volatile so the polling in waitFor sees writes made on other threads.
         */
        volatile String resultTag;
        volatile String result;
        volatile String messageTag;
        volatile String message;
        boolean report;

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public boolean isInvalid() {
            // Never invalid, so the evaluator always delivers its results here.
            return false;
        }

        @Override
        public void showMessage(String tag, boolean show, String message) {
            this.messageTag = tag;
            this.message = message;
        }

        @Override
        public void setResult(String reference, String message) {
            this.resultTag = reference;
            this.result = message;
        }

        @Override
        public boolean shouldReport() {
            return report;
        }

        @Override
        public int getRequestId() {
            // Matches the cateId asserted on the reported speaking time.
            return 7;
        }

        @Override
        public String getEvalUserId() {
            return null;
        }
    }
}
