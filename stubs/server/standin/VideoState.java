// Stand-in backend (test scope): the class video data (subtitles, in-video quiz) and the video ratings of the stand-in server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The subtitles and quiz of each class video (by category, issue and class id) and of each mini
 * class video (by mini class id), and the ratings users gave. Subtitles use the app's format: a
 * "HH:MM:SS.mmm --> HH:MM:SS.mmm" line followed by the English line, and in the bilingual form by
 * the Chinese line too. Every change of a video's subtitles or quiz raises that part's version,
 * which the app compares with the version it cached.
 */
public class VideoState {

    private static final Map<State, VideoState> ALL = new WeakHashMap<>();

    private final Map<String, VideoInfo> videos = new LinkedHashMap<>();
    private final List<Rating> ratings = new ArrayList<>();

    /** The video state of this State; made on first use with the videos of the shop's classes. */
    public static VideoState of(State state) {
        synchronized (ALL) {
            VideoState v = ALL.get(state);
            if (v == null) {
                v = base(ShopState.of(state));
                ALL.put(state, v);
            }
            return v;
        }
    }

    /**
     * Every class of the shop's catalogue gets a bilingual script of three lines (the first names
     * the class) and one quiz question at 6 seconds.
     */
    static VideoState base(ShopState shop) {
        VideoState s = new VideoState();
        for (ShopState.Category c : shop.categories()) {
            for (ShopState.LessonClass lesson : c.classes) {
                VideoInfo v = s.classVideo(c.id, c.issueId, lesson.id);
                v.addLine(0, 3000, "Welcome to " + lesson.name + ".", "欢迎来到" + lesson.name + "。");
                v.addLine(3000, 6000, "Listen and repeat after me.", "请跟我读。");
                v.addLine(6000, 9000, "How are you today?", "你今天好吗？");
                v.addTestPoint(6000, "How do you answer \"How are you?\"", 0,
                        Arrays.asList("I'm fine, thank you.", "I'm ten years old.", "It's a cat."), 0);
            }
        }
        return s;
    }

    private static String key(int categoryId, int issueId, int classId) {
        return categoryId + "/" + issueId + "/" + classId;
    }

    private static String miniKey(int miniClassId) {
        return "mini/" + miniClassId;
    }

    /** The video of a class, made empty on first use. */
    public synchronized VideoInfo classVideo(int categoryId, int issueId, int classId) {
        return videos.computeIfAbsent(key(categoryId, issueId, classId), k -> new VideoInfo());
    }

    /** The video of a mini class, made empty on first use. */
    public synchronized VideoInfo miniClassVideo(int miniClassId) {
        return videos.computeIfAbsent(miniKey(miniClassId), k -> new VideoInfo());
    }

    /** The video of a class if it has one, else null. */
    public synchronized VideoInfo findClassVideo(int categoryId, int issueId, int classId) {
        return videos.get(key(categoryId, issueId, classId));
    }

    public synchronized VideoInfo findMiniClassVideo(int miniClassId) {
        return videos.get(miniKey(miniClassId));
    }

    public synchronized Rating addRating(long uid, int categoryId, int issueId, int classId, int score) {
        Rating r = new Rating(uid, categoryId, issueId, classId, score, System.currentTimeMillis());
        ratings.add(r);
        return r;
    }

    public synchronized List<Rating> ratings() {
        return new ArrayList<>(ratings);
    }

    /** One video's subtitles and quiz; its methods lock the VideoInfo. */
    public static class VideoInfo {
        private final List<Line> lines = new ArrayList<>();
        private final List<TestPoint> testPoints = new ArrayList<>();
        private int captionVersion = 0;
        private int testPointVersion = 0;

        /** Adds a subtitle line from startMs to endMs; chinese may be null for English only. */
        public synchronized VideoInfo addLine(long startMs, long endMs, String english, String chinese) {
            lines.add(new Line(startMs, endMs, english, chinese));
            captionVersion++;
            return this;
        }

        public synchronized VideoInfo clearLines() {
            lines.clear();
            captionVersion++;
            return this;
        }

        /**
         * A question shown when playback reaches timestampMs; type 1 means the options are image
         * urls; correct is the index of the right option.
         */
        public synchronized VideoInfo addTestPoint(long timestampMs, String title, int type, List<String> options, int correct) {
            testPoints.add(new TestPoint(timestampMs, title, type, new ArrayList<>(options), correct));
            testPointVersion++;
            return this;
        }

        public synchronized int captionVersion() {
            return captionVersion;
        }

        public synchronized int testPointVersion() {
            return testPointVersion;
        }

        public synchronized List<Line> lines() {
            return new ArrayList<>(lines);
        }

        public synchronized List<TestPoint> testPoints() {
            return new ArrayList<>(testPoints);
        }

        /** True when every line has a Chinese line, so the script goes out as caption_duo. */
        synchronized boolean bilingual() {
            if (lines.isEmpty()) {
                return false;
            }
            for (Line l : lines) {
                if (l.chinese == null) {
                    return false;
                }
            }
            return true;
        }

        /** The script in the app's format, with or without the Chinese lines. */
        synchronized String script(boolean withChinese) {
            StringBuilder sb = new StringBuilder();
            for (Line l : lines) {
                sb.append(time(l.startMs)).append(" --> ").append(time(l.endMs)).append('\n');
                sb.append(l.english).append('\n');
                if (withChinese) {
                    sb.append(l.chinese).append('\n');
                }
            }
            return sb.toString();
        }

        private static String time(long ms) {
            return String.format(Locale.US, "%02d:%02d:%02d.%03d",
                    ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
        }
    }

    public static class Line {
        public final long startMs;
        public final long endMs;
        public final String english;
        public final String chinese;

        Line(long startMs, long endMs, String english, String chinese) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.english = english;
            this.chinese = chinese;
        }
    }

    public static class TestPoint {
        public final long timestampMs;
        public final String title;
        public final int type;
        public final List<String> options;
        public final int correct;

        TestPoint(long timestampMs, String title, int type, List<String> options, int correct) {
            this.timestampMs = timestampMs;
            this.title = title;
            this.type = type;
            this.options = options;
            this.correct = correct;
        }
    }

    /** A score (0 to 4) a user gave a class video in the rating dialog. */
    public static class Rating {
        public final long uid;
        public final int categoryId;
        public final int issueId;
        public final int classId;
        public final int score;
        public final long timeMs;

        Rating(long uid, int categoryId, int issueId, int classId, int score, long timeMs) {
            this.uid = uid;
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.score = score;
            this.timeMs = timeMs;
        }
    }
}
