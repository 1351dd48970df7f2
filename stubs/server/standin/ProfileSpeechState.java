// Stand-in backend (test scope): the state of the profile and speech area: evaluator tokens, scored recordings and their pending async results, speak time reports, user analysis (persona) answers.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Kept beside a {@link State} (one ProfileSpeechState per State, see {@link #of}); every method
 * locks this object. Profiles and phone bindings live in the State's {@link Account}s (nickname,
 * gender, phone; captchas in State). Tests arrange and inspect this with
 * ProfileSpeechState.of(server.state()).
 */
public class ProfileSpeechState {

    private static final Map<State, ProfileSpeechState> ALL = new WeakHashMap<>();

    /** How long an evaluator token from get_bcz_audio_evaluate_token.json is accepted. */
    public static final long TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;

    private final State state;
    /** evaluator token -> time it stops being accepted */
    private final Map<String, Long> evaluatorTokens = new LinkedHashMap<>();
    /** Keys built into the app (webview/bridge/RecorderBridge sends its own); never expire. */
    private final Set<String> appKeys = new LinkedHashSet<>();
    private final List<Evaluation> evaluations = new ArrayList<>();
    /** query id -> evaluation scored asynchronously */
    private final Map<String, Evaluation> pending = new LinkedHashMap<>();
    private final List<SpeakTime> speakTimes = new ArrayList<>();
    /** uid -> the answers the user analysis page committed */
    private final Map<Long, String> personas = new LinkedHashMap<>();

    private ProfileSpeechState(State state) {
        this.state = state;
    }

    public static ProfileSpeechState of(State state) {
        synchronized (ALL) {
            ProfileSpeechState s = ALL.get(state);
            if (s == null) {
                s = new ProfileSpeechState(state);
                // the key webview/bridge/RecorderBridge is built with
                s.addAppKey("YOUR_ASR_TOKEN");
                ALL.put(state, s);
            }
            return s;
        }
    }

    // ---- evaluator tokens

    public synchronized String issueEvaluatorToken() {
        String token = state.newToken();
        evaluatorTokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        return token;
    }

    public synchronized void addAppKey(String key) {
        appKeys.add(key);
    }

    /** An issued token that has not expired, or a key built into the app. */
    public synchronized boolean acceptsToken(String token) {
        if (token == null) {
            return false;
        }
        if (appKeys.contains(token)) {
            return true;
        }
        Long until = evaluatorTokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    /** Ends every issued token at once, as if their lifetime had passed. */
    public synchronized void expireEvaluatorTokens() {
        for (Map.Entry<String, Long> e : evaluatorTokens.entrySet()) {
            e.setValue(0L);
        }
    }

    public synchronized List<String> evaluatorTokens() {
        return new ArrayList<>(evaluatorTokens.keySet());
    }

    // ---- evaluations

    synchronized void addEvaluation(Evaluation e) {
        evaluations.add(e);
    }

    /** Every recording scored so far, in order. */
    public synchronized List<Evaluation> evaluations() {
        return Collections.unmodifiableList(new ArrayList<>(evaluations));
    }

    synchronized void putPending(String queryId, Evaluation e) {
        pending.put(queryId, e);
    }

    synchronized Evaluation pending(String queryId) {
        return pending.get(queryId);
    }

    // ---- speak time

    synchronized void addSpeakTime(SpeakTime t) {
        speakTimes.add(t);
    }

    public synchronized List<SpeakTime> speakTimes() {
        return Collections.unmodifiableList(new ArrayList<>(speakTimes));
    }

    // ---- user analysis

    public synchronized boolean isPersonaCommitted(long uid) {
        return personas.containsKey(uid);
    }

    public synchronized String personaAnswers(long uid) {
        return personas.get(uid);
    }

    public synchronized void commitPersona(long uid, String answers) {
        personas.put(uid, answers == null ? "" : answers);
    }

    /** One recording the evaluator scored, with what it was computed from. */
    public static class Evaluation {
        public final String logicId;
        public final String transcript;
        /** "mp4", "adts", "wav" or "pcm", as read from the bytes. */
        public final String format;
        public final int audioBytes;
        public final long durationMs;
        /** Milliseconds of the recording that are not silence. */
        public final long speechMs;
        public final List<String> words;
        /** 0 to 100 per word, in the transcript's order. */
        public final List<Integer> wordScores;
        public final int score;
        /** When an async result may be fetched (0 for a sync one). */
        public final long readyAt;

        Evaluation(String logicId, String transcript, String format, int audioBytes, long durationMs, long speechMs,
                   List<String> words, List<Integer> wordScores, int score, long readyAt) {
            this.logicId = logicId;
            this.transcript = transcript;
            this.format = format;
            this.audioBytes = audioBytes;
            this.durationMs = durationMs;
            this.speechMs = speechMs;
            this.words = Collections.unmodifiableList(new ArrayList<>(words));
            this.wordScores = Collections.unmodifiableList(new ArrayList<>(wordScores));
            this.score = score;
            this.readyAt = readyAt;
        }
    }

    /** One homework_speak_time.json report. */
    public static class SpeakTime {
        public final long uid;
        public final int duration;
        public final int cateId;
        public final String deviceId;

        SpeakTime(long uid, int duration, int cateId, String deviceId) {
            this.uid = uid;
            this.duration = duration;
            this.cateId = cateId;
            this.deviceId = deviceId;
        }
    }
}
