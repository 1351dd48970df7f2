// Stand-in backend (test scope): the state of the background jobs' area: app settings, NPS records, study time, watch records, mini class visits, mini course events, log uploads and notices, the network diagnosis' hosts.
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
 * Kept beside a {@link State} (one BackgroundState per State, see {@link #of}); every method locks
 * this object. Tests arrange and inspect it with BackgroundState.of(server.state()).
 */
public class BackgroundState {

    private static final Map<State, BackgroundState> ALL = new WeakHashMap<>();

    /** get_tomato_app_settings.json "data": AUDIO_EVALUATE_TYPE, CDN_PREFER, NET_SPEED_TEST_LINK. */
    private final Map<String, Object> appSettings = new LinkedHashMap<>();
    /** uid -> (category id -> issue id) of the graduate NPS popups the user has seen. */
    private final Map<Long, Map<Integer, Integer>> npsShown = new LinkedHashMap<>();
    private final List<NpsFeedback> npsFeedbacks = new ArrayList<>();
    private final List<StudyTime> studyTimes = new ArrayList<>();
    private final List<WatchRecord> watchRecords = new ArrayList<>();
    private final List<MiniClassVisit> miniClassVisits = new ArrayList<>();
    private final List<MiniCourseEvent> miniCourseEvents = new ArrayList<>();
    private final List<LogUpload> logUploads = new ArrayList<>();
    /** uid -> open id of the WeChat service account the user follows. */
    private final Map<Long, String> serviceOpenIds = new LinkedHashMap<>();
    /** way -> the notice shown there. */
    private final Map<String, Notice> notices = new LinkedHashMap<>();
    /** Hosts whose requests the stand-in answers with 503, as if they could not be reached. */
    private final Set<String> unreachableHosts = new LinkedHashSet<>();
    /** Requests to get_tomato_app_settings.json still to be answered with 503 before it answers again. */
    private int appSettingsFailures;
    /** Size of the download the speed tests measure. */
    private int speedTestBytes = 1024 * 1024;

    public static BackgroundState of(State state) {
        synchronized (ALL) {
            BackgroundState b = ALL.get(state);
            if (b == null) {
                b = base();
                ALL.put(state, b);
            }
            return b;
        }
    }

    /**
     * App settings that pick the app's own evaluator (type 1), the primary video host (1) and the
     * stand-in's speed test file; no notice.
     */
    static BackgroundState base() {
        BackgroundState b = new BackgroundState();
        b.appSettings.put("AUDIO_EVALUATE_TYPE", 1);
        b.appSettings.put("CDN_PREFER", 1);
        b.appSettings.put("NET_SPEED_TEST_LINK", "http://" + BackgroundRoutes.LIVE_HOST + BackgroundRoutes.SPEED_TEST_PATH);
        return b;
    }

    // ---- app settings

    public synchronized void setAppSetting(String key, Object value) {
        if (value == null) {
            appSettings.remove(key);
        } else {
            appSettings.put(key, value);
        }
    }

    public synchronized Map<String, Object> appSettings() {
        return new LinkedHashMap<>(appSettings);
    }

    /** The next count requests for the app settings fail with 503, as a busy server would answer. */
    public synchronized void failAppSettings(int count) {
        appSettingsFailures = count;
    }

    /** The failures of failAppSettings not yet used up. */
    public synchronized int appSettingsFailures() {
        return appSettingsFailures;
    }

    synchronized boolean takeAppSettingsFailure() {
        if (appSettingsFailures <= 0) {
            return false;
        }
        appSettingsFailures--;
        return true;
    }

    // ---- graduate NPS

    /** Records that the user saw the NPS popup of this category's issue (one issue per category). */
    public synchronized void markNpsShown(long uid, int categoryId, int issueId) {
        Map<Integer, Integer> shown = npsShown.get(uid);
        if (shown == null) {
            shown = new LinkedHashMap<>();
            npsShown.put(uid, shown);
        }
        shown.put(categoryId, issueId);
    }

    public synchronized Map<Integer, Integer> npsShown(long uid) {
        Map<Integer, Integer> shown = npsShown.get(uid);
        return shown == null ? Collections.<Integer, Integer>emptyMap() : new LinkedHashMap<>(shown);
    }

    public synchronized void addNpsFeedback(NpsFeedback feedback) {
        npsFeedbacks.add(feedback);
    }

    public synchronized List<NpsFeedback> npsFeedbacks() {
        return new ArrayList<>(npsFeedbacks);
    }

    // ---- study time, watch records, mini class visits, mini course events

    public synchronized void addStudyTime(StudyTime record) {
        studyTimes.add(record);
    }

    public synchronized List<StudyTime> studyTimes() {
        return new ArrayList<>(studyTimes);
    }

    public synchronized void addWatchRecord(WatchRecord record) {
        watchRecords.add(record);
    }

    public synchronized List<WatchRecord> watchRecords() {
        return new ArrayList<>(watchRecords);
    }

    public synchronized void addMiniClassVisit(MiniClassVisit visit) {
        miniClassVisits.add(visit);
    }

    public synchronized List<MiniClassVisit> miniClassVisits() {
        return new ArrayList<>(miniClassVisits);
    }

    public synchronized void addMiniCourseEvent(MiniCourseEvent event) {
        miniCourseEvents.add(event);
    }

    public synchronized List<MiniCourseEvent> miniCourseEvents() {
        return new ArrayList<>(miniCourseEvents);
    }

    // ---- uploads

    public synchronized void addLogUpload(LogUpload upload) {
        logUploads.add(upload);
    }

    public synchronized List<LogUpload> logUploads() {
        return new ArrayList<>(logUploads);
    }

    // ---- WeChat service account

    /** The user follows the service account with this open id (null: no longer). */
    public synchronized void setServiceOpenId(long uid, String openId) {
        if (openId == null) {
            serviceOpenIds.remove(uid);
        } else {
            serviceOpenIds.put(uid, openId);
        }
    }

    public synchronized String serviceOpenId(long uid) {
        return serviceOpenIds.get(uid);
    }

    // ---- notices

    public synchronized void putNotice(String way, Notice notice) {
        if (notice == null) {
            notices.remove(way);
        } else {
            notices.put(way, notice);
        }
    }

    public synchronized Notice notice(String way) {
        return notices.get(way);
    }

    // ---- the network diagnosis' hosts

    public synchronized void setReachable(String host, boolean reachable) {
        if (reachable) {
            unreachableHosts.remove(host.toLowerCase());
        } else {
            unreachableHosts.add(host.toLowerCase());
        }
    }

    public synchronized boolean isReachable(String host) {
        return !unreachableHosts.contains(host.toLowerCase());
    }

    public synchronized void setSpeedTestBytes(int bytes) {
        speedTestBytes = bytes;
    }

    public synchronized int speedTestBytes() {
        return speedTestBytes;
    }

    // ---- records

    public static final class NpsFeedback {
        public final long uid;
        public final int categoryId;
        public final int issueId;
        public final int stars;
        public final String feedback;

        NpsFeedback(long uid, int categoryId, int issueId, int stars, String feedback) {
            this.uid = uid;
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.stars = stars;
            this.feedback = feedback;
        }
    }

    /**
     * One study time report: kind "live" (live_time_spent.json, with category, issue and class)
     * or "mini_class" (mini_class_learn_time.json, classId holds the mini class id).
     */
    public static final class StudyTime {
        public final long uid;
        public final String kind;
        public final int categoryId;
        public final int issueId;
        public final int classId;
        public final long seconds;
        /** The app's study type code: 100 preview, 200 video, 300 homework, 400 little class. */
        public final int spendType;

        StudyTime(long uid, String kind, int categoryId, int issueId, int classId, long seconds, int spendType) {
            this.uid = uid;
            this.kind = kind;
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.seconds = seconds;
            this.spendType = spendType;
        }
    }

    /**
     * kind "viewed" (live_video_viewed.json: the class video was watched) or "percents"
     * (save_video_percents.json: the watched percents of the video).
     */
    public static final class WatchRecord {
        public final long uid;
        public final String kind;
        public final int categoryId;
        public final int issueId;
        public final int classId;
        public final List<Integer> percents;

        WatchRecord(long uid, String kind, int categoryId, int issueId, int classId, List<Integer> percents) {
            this.uid = uid;
            this.kind = kind;
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.percents = Collections.unmodifiableList(new ArrayList<>(percents));
        }
    }

    public static final class MiniClassVisit {
        public final long uid;
        public final int miniClassId;
        public final long timeMillis;

        MiniClassVisit(long uid, int miniClassId, long timeMillis) {
            this.uid = uid;
            this.miniClassId = miniClassId;
            this.timeMillis = timeMillis;
        }
    }

    public static final class MiniCourseEvent {
        public final long uid;
        public final String name;
        /** The timeStamp the app sent, in seconds. */
        public final long timeStamp;

        MiniCourseEvent(long uid, String name, long timeStamp) {
            this.uid = uid;
            this.name = name;
            this.timeStamp = timeStamp;
        }
    }

    /** A log file upload: the ID query parameter, the form field and file name, the bytes received. */
    public static final class LogUpload {
        public final String host;
        public final String id;
        public final String field;
        public final String fileName;
        public final int size;

        LogUpload(String host, String id, String field, String fileName, int size) {
            this.host = host;
            this.id = id;
            this.field = field;
            this.fileName = fileName;
            this.size = size;
        }
    }

    /** A user notice; type "popup_by_webview" with a "url" in content makes the app show a web popup. */
    public static final class Notice {
        public final String name;
        public final String type;
        public final Map<String, Object> content;

        public Notice(String name, String type, Map<String, Object> content) {
            this.name = name;
            this.type = type;
            this.content = Collections.unmodifiableMap(new LinkedHashMap<>(content));
        }
    }
}
