// Stand-in backend (test scope): the state of the web pages' area: game urls, free videos, upload tickets and uploaded recordings, homework submissions and check-ins.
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
 * Kept beside a {@link State} (one WebState per State, see {@link #of}); every method locks this
 * object. Tests arrange and inspect it with WebState.of(server.state()).
 */
public class WebState {

    private static final Map<State, WebState> ALL = new WeakHashMap<>();

    private final Map<String, Game> games = new LinkedHashMap<>();
    private final Map<Integer, FreeVideo> videos = new LinkedHashMap<>();
    private final Map<String, UploadTicket> tickets = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<HomeworkSubmission> submissions = new ArrayList<>();
    private final List<CheckIn> checkIns = new ArrayList<>();
    private int nextVideoId = 1;

    /** The web state of this State; made with the base games and videos on first use. */
    public static WebState of(State state) {
        synchronized (ALL) {
            WebState w = ALL.get(state);
            if (w == null) {
                w = base();
                ALL.put(state, w);
            }
            return w;
        }
    }

    /**
     * The two free games the app knows (word_puzzle opens CrossWordActivity, situational_dialog
     * SmallTalkActivity) and six free videos in three classifications.
     */
    static WebState base() {
        WebState w = new WebState();
        w.putGame("word_puzzle", "单词填字", "apple,banana,cherry,grape,lemon,mango");
        w.putGame("situational_dialog", "情景对话", "Nice to meet you.|How are you today?|See you tomorrow.");
        w.addVideo("口语", 1, "Ordering coffee", "Three phrases for ordering at a cafe.");
        w.addVideo("口语", 1, "Asking the way", "How to ask for and give directions.");
        w.addVideo("语法", 1, "Present perfect", "When to say \"have done\".");
        w.addVideo("语法", 2, "Articles a and the", "A longer lesson on articles.");
        w.addVideo("听力", 1, "Numbers at speed", "Hearing numbers said fast.");
        w.addVideo("听力", 2, "Weather report", "A full weather report, slowly and at speed.");
        return w;
    }

    // ---- games

    /** A free game; its link changes with its version, as a new release of the game page would. */
    public static class Game {
        public final String key;
        public String name;
        /** The game's content: crossword words (comma separated) or dialog lines ("|" separated). */
        public String content;
        public int version = 1;

        Game(String key, String name, String content) {
            this.key = key;
            this.name = name;
            this.content = content;
        }
    }

    /** Adds the game, or replaces its name and content and raises its version. */
    public synchronized Game putGame(String key, String name, String content) {
        Game g = games.get(key);
        if (g == null) {
            g = new Game(key, name, content);
            games.put(key, g);
        } else {
            g.name = name;
            g.content = content;
            g.version++;
        }
        return g;
    }

    public synchronized void removeGame(String key) {
        games.remove(key);
    }

    public synchronized Game game(String key) {
        return games.get(key);
    }

    public synchronized List<Game> games() {
        return new ArrayList<>(games.values());
    }

    // ---- free videos

    public static class FreeVideo {
        public final int id;
        public String classification;
        /** Kind of video the list can be narrowed to (1 short, 2 long). */
        public int type;
        public String title;
        public String desc;
        /** Times the app reported the video played (video_clicked.json). */
        public int clicks;
        /** Times the video file was requested. */
        public int fileRequests;

        FreeVideo(int id, String classification, int type, String title, String desc) {
            this.id = id;
            this.classification = classification;
            this.type = type;
            this.title = title;
            this.desc = desc;
        }
    }

    public synchronized FreeVideo addVideo(String classification, int type, String title, String desc) {
        FreeVideo v = new FreeVideo(nextVideoId++, classification, type, title, desc);
        videos.put(v.id, v);
        return v;
    }

    public synchronized FreeVideo video(int id) {
        return videos.get(id);
    }

    public synchronized List<FreeVideo> videos() {
        return new ArrayList<>(videos.values());
    }

    /** The classifications of the videos, in order of first appearance. */
    public synchronized List<String> classifications() {
        Set<String> tags = new LinkedHashSet<>();
        for (FreeVideo v : videos.values()) {
            tags.add(v.classification);
        }
        return new ArrayList<>(tags);
    }

    public synchronized boolean recordClick(int id) {
        FreeVideo v = videos.get(id);
        if (v == null) {
            return false;
        }
        v.clicks++;
        return true;
    }

    public synchronized void recordFileRequest(int id) {
        FreeVideo v = videos.get(id);
        if (v != null) {
            v.fileRequests++;
        }
    }

    // ---- upload tickets and uploads

    /** An upload credential: the object key (name) it is good for, for one upload. */
    public static class UploadTicket {
        public final String ticket;
        public final String name;
        public final long uid;
        /** What the recording belongs to: "class:cate/issue/class" or "mini:id". */
        public final String scope;
        public boolean used;

        UploadTicket(String ticket, String name, long uid, String scope) {
            this.ticket = ticket;
            this.name = name;
            this.uid = uid;
            this.scope = scope;
        }
    }

    public synchronized UploadTicket issueTicket(String ticket, String name, long uid, String scope) {
        UploadTicket t = new UploadTicket(ticket, name, uid, scope);
        tickets.put(ticket, t);
        return t;
    }

    public synchronized UploadTicket ticket(String ticket) {
        return ticket == null ? null : tickets.get(ticket);
    }

    public synchronized List<UploadTicket> tickets() {
        return new ArrayList<>(tickets.values());
    }

    /** A stored object of the upload host. */
    public static class Upload {
        public final String key;
        public final long uid;
        public final String scope;
        public final String fileName;
        public final byte[] content;
        public final long time;

        Upload(String key, long uid, String scope, String fileName, byte[] content, long time) {
            this.key = key;
            this.uid = uid;
            this.scope = scope;
            this.fileName = fileName;
            this.content = content;
            this.time = time;
        }
    }

    /** Stores the file under the ticket's name and uses the ticket up. */
    public synchronized Upload storeUpload(UploadTicket t, String fileName, byte[] content) {
        t.used = true;
        Upload u = new Upload(t.name, t.uid, t.scope, fileName, content, System.currentTimeMillis());
        uploads.put(u.key, u);
        return u;
    }

    public synchronized Upload upload(String key) {
        return key == null ? null : uploads.get(key);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads.values());
    }

    // ---- homework

    /** One answer of a homework: the sentence, its score and the uploaded recording. */
    public static class Answer {
        public final String tag;
        public final String sentence;
        public final int score;
        public final String recordingKey;

        public Answer(String tag, String sentence, int score, String recordingKey) {
            this.tag = tag;
            this.sentence = sentence;
            this.score = score;
            this.recordingKey = recordingKey;
        }
    }

    public static class HomeworkSubmission {
        public final long uid;
        public final String scope;
        public final int classId;
        public final List<Answer> answers;
        /** The average of the answers' scores. */
        public final int score;
        public final long time;

        HomeworkSubmission(long uid, String scope, int classId, List<Answer> answers, int score, long time) {
            this.uid = uid;
            this.scope = scope;
            this.classId = classId;
            this.answers = Collections.unmodifiableList(new ArrayList<>(answers));
            this.score = score;
            this.time = time;
        }
    }

    public synchronized HomeworkSubmission addSubmission(long uid, String scope, int classId, List<Answer> answers) {
        int sum = 0;
        for (Answer a : answers) {
            sum += a.score;
        }
        int score = answers.isEmpty() ? 0 : Math.round((float) sum / answers.size());
        HomeworkSubmission s = new HomeworkSubmission(uid, scope, classId, answers, score, System.currentTimeMillis());
        submissions.add(s);
        return s;
    }

    public synchronized List<HomeworkSubmission> submissions() {
        return new ArrayList<>(submissions);
    }

    /** The latest submission of the user for the class, or null. */
    public synchronized HomeworkSubmission latestSubmission(long uid, int classId) {
        HomeworkSubmission found = null;
        for (HomeworkSubmission s : submissions) {
            if (s.uid == uid && s.classId == classId) {
                found = s;
            }
        }
        return found;
    }

    // ---- check-ins (daka)

    public static class CheckIn {
        public final long uid;
        public final int classId;
        public final long time;

        CheckIn(long uid, int classId, long time) {
            this.uid = uid;
            this.classId = classId;
            this.time = time;
        }
    }

    public synchronized CheckIn addCheckIn(long uid, int classId) {
        CheckIn c = new CheckIn(uid, classId, System.currentTimeMillis());
        checkIns.add(c);
        return c;
    }

    public synchronized List<CheckIn> checkIns() {
        return new ArrayList<>(checkIns);
    }
}
