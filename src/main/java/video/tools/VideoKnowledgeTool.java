/*
 * Loads a list of timed test points, either for a lesson, unit and section or for a stage, first
 * from a JSON cache file and then from the server when the device is online. The server list
 * replaces the cached one only when its version is higher. Applying a list sorts it by timestamp,
 * prefetches option images, and picks the first point not yet shown as pending. During playback,
 * getTriggeredTestPoint returns the pending point when the position is near its timestamp, marks
 * it shown and rewrites the cache. lessonId and unitId set by the load methods choose the cache
 * file that writeCache uses.
 */
package video.tools;

import android.graphics.Bitmap;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.cyvofen.liveclass.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import exceptions.NetworkException;
import exceptions.ParseException;
import app.json.GsonHolder;
import app.web.JsonObjectParser;

public class VideoKnowledgeTool {
    /**
     * Sent as one of the arguments of the lesson test-point request.
     */
    public final int noValue = -1;
    // 每个小节的知识点集合
    private final ArrayList<TestPoint> testPoints = new ArrayList<>();
    // 指向下一个等待弹出的知识点
    private TestPoint pending = null;

    /**
     * lessonId and unitId also form the cache file key. loadStage sets them to (0, stageId), so
     * stage data is written and read under the same name.
     */
    private int lessonId;
    private int unitId;
    private int sectionId;
    private int stageId;

    public VideoKnowledgeTool() { }

    /**
     * Picks the first point not yet shown, in timestamp order, or null when every point has been
     * shown or the list is empty.
     */
    private void refreshPending() {
        int n = testPoints.size();
        for (int i = 0; i < n; ++i) {
            TestPoint test = testPoints.get(i);
            if (!test.isShowed()) {
                pending = test;
                return;
            }
        }
        pending = null;
    }

    private static String cacheFileName(int left, int right) {
        // For example (0, 7) gives "video_knowledge_0_7.txt".
        return String.format(Locale.CHINA, "%s_%d_%d.txt", "video_knowledge", left, right);
    }

    /**
     * Any exception while reading or parsing the file gives null, which the load methods treat as
     * having no cache.
     */
    public static JSONObject readCache(int left, int right) {
        try {
            File parent = FileUtil.getHomeworkCacheDir();
            File cache = new File(parent, cacheFileName(left, right));
            final String text = StringUtil.readFileUtf8(cache.getAbsolutePath());
            return new JSONObject(text);
        }
        catch (Exception e) { return null; }
    }

    private KnowledgeResponse loadCachedKnowledge() {
        JSONObject json = readCache(lessonId, unitId);
        if (json == null) return null;
        return GsonHolder.getGson().fromJson(json.toString(), KnowledgeResponse.class);
    }

    private KnowledgeResponse fetchKnowledge() throws NetworkException, ParseException {
        JSONObject json = HttpUtils.requestWithRetry(
                RequestParam.createVideoTestPointsRequest(lessonId, unitId, noValue, sectionId),
                new JsonObjectParser(), "VideoKnowledgeTool");
        // Only responses whose code is 0 are cached and parsed. A response with a missing or other
        // code gives null.
        if (json != null && json.has("code") && json.optInt("code", -1) == 0) {
            writeCache(json.toString());
            return GsonHolder.getGson().fromJson(json.toString(), KnowledgeResponse.class);
        }
        else return null;
    }

    private KnowledgeResponse loadCachedStage() {
        // Reads the key (0, stageId). writeCache writes under (lessonId, unitId), which loadStage
        // sets to the same pair.
        JSONObject json = readCache(0, stageId);
        if (json == null) return null;
        return GsonHolder.getGson().fromJson(json.toString(), KnowledgeResponse.class);
    }

    private KnowledgeResponse fetchStage() throws NetworkException, ParseException {
        JSONObject json = HttpUtils.requestWithRetry(
                RequestParam.createMiniClassVideoTestPointRequest(stageId, sectionId),
                new JsonObjectParser(), "VideoKnowledgeTool");
        if (json != null && json.has("code") && json.optInt("code", -1) == 0) {
            writeCache(json.toString());
            return GsonHolder.getGson().fromJson(json.toString(), KnowledgeResponse.class);
        }
        else return null;
    }

    /**
     * Replaces the current points with the new list. For image-option points, each option's answer
     * is loaded through Picasso into its cache, at height 240 with the width scaled to match and
     * in RGB_565. fetch() only warms the cache, so later displays can load faster.
     */
    public void applyTestPoints(List<TestPoint> testList) {
        testPoints.clear();
        testPoints.addAll(testList);
        for (TestPoint test : testList) {
            if (test.getType() == TestPoint.IMAGE_OPTIONS && ContainerUtil.isNotEmpty(test.getOptions())) {
                for (TestOption opt : test.getOptions()) {
                    Picasso.with(LiveApplication.appContext)
                            .load(opt.getAnswer())
                            .config(Bitmap.Config.RGB_565)
                            .resize(0, 240)
                            .fetch();
                }
            }
        }
        // Sorting must come before refreshPending, which takes the first unshown point in list
        // order.
        Collections.sort(testPoints, new TimestampComparator());
        refreshPending();
    }

    /**
     * With no cache the version stays -1, so any fetched version of 0 or more is applied. With
     * cached version 2, a fetched version 3 is applied and a fetched version 2 is not, although
     * fetchStage has already written it to the cache file.
     */
    public void loadStage(int sid) throws NetworkException, ParseException {
        stageId = sid;
        lessonId = 0;
        unitId = sid;

        KnowledgeResponse cache = loadCachedStage();
        int version = -1;
        if (cache != null) {
            version = cache.getVersion();
            applyTestPoints(cache.getTestPoints());
        }

        if (NetworkUtil.isNetworkConnected()) {
            KnowledgeResponse fetch = fetchStage();
            if (fetch != null && fetch.getVersion() > version) {
                applyTestPoints(fetch.getTestPoints());
            }
        }
    }

    /**
     * Same cache-then-network order as loadStage, with the cache keyed by (lessonId, unitId). It
     * can throw the request exceptions after the cached points have already been applied.
     */
    public void loadKnowledge(int lessonId, int sectionId, int unitId) throws NetworkException, ParseException {
        this.lessonId = lessonId;
        this.sectionId = sectionId;
        this.unitId = unitId;

        KnowledgeResponse cache = loadCachedKnowledge();
        int version = -1;
        if (cache != null) {
            version = cache.getVersion();
            applyTestPoints(cache.getTestPoints());
        }

        if (NetworkUtil.isNetworkConnected()) {
            KnowledgeResponse fetch = fetchKnowledge();
            if (fetch != null && fetch.getVersion() > version) {
                applyTestPoints(fetch.getTestPoints());
            }
        }
    }

    /**
     * Writes under the current (lessonId, unitId) key. It deletes any old file first, and failures
     * are logged or printed rather than thrown.
     */
    public void writeCache(String json) {
        try {
            File parent = FileUtil.getHomeworkCacheDir();
            File cache = new File(parent, cacheFileName(lessonId, unitId));
            if (cache.exists() && !cache.delete()) {
                LogHelper.E("VideoKnowledgeTool", "delete knowledge file failed");
            }

            if (!cache.createNewFile()) {
                LogHelper.E("VideoKnowledgeTool", "create knowledge cache file failed, file already exists");
            }

            FileOutputStream fos = new FileOutputStream(cache);
            fos.write(json.getBytes("UTF-8"));
            fos.close();
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * 在视频播放时获取当前位置是否需要蹦测试
     *
     * @param position : 当前时间 (ms)
     * @return 当前应该弹出的测试点或null
     */
    public TestPoint getTriggeredTestPoint(long position) {
        // A point fires only when the position is within 200 ms of its timestamp on either side.
        // With a timestamp of 30000, position 29850 fires and 30250 does not. A point whose window
        // is passed stays pending, and later points wait behind it.
        if (pending == null) return null;
        else if (Math.abs(position - pending.getTimestamp()) <= 200L) {
            pending.setShowed(true);
            Gson gson = new Gson();
            // Saves the shown flags with version -1. On the next load, any server response with a
            // non-negative version replaces these cached points.
            writeCache(gson.toJson(new KnowledgeResponse(-1, testPoints), KnowledgeResponse.class));
            TestPoint cur = pending;
            refreshPending();
            return cur;
        }
        return null;
    }

    /**
     * 知识点实体类
     */
    public static class TestPoint {
        /**
         * Points of this type have options whose answers are loaded as images in applyTestPoints.
         */
        public static final int IMAGE_OPTIONS = 1;

        // 问题题目
        @SerializedName("title")
        private String title;

        // 已处理标记
        @SerializedName("hasshowed")
        private boolean hasShowed = false;

        /**
         * Compared with IMAGE_OPTIONS to decide whether the option answers are prefetched as
         * images.
         */
        @SerializedName("type")
        private int type = 0;

        // 选项, 包含cid和文本答案
        @SerializedName("options")
        private ArrayList<TestOption> options = new ArrayList<>();

        // 正确答案, 多选题可以有多个正确选项
        @SerializedName("correct")
        private int[] correct = null;

        // 时间戳, ms
        @SerializedName("timestamp")
        private long timestamp = 0;

        public int[] getCorrect() {
            return correct;
        }

        public ArrayList<TestOption> getOptions() {
            return options;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isShowed() {
            return hasShowed;
        }

        public void setShowed(boolean shown) {
            this.hasShowed = shown;
        }
    }

    /**
     * The answer is the option's text, or the image location that is prefetched for IMAGE_OPTIONS
     * points.
     */
    public static class TestOption {
        @SerializedName("cid")
        private int cid = 0;
        @SerializedName("answer")
        private String answer = "";

        public String getAnswer() {
            return answer;
        }
    }

    /**
     * Used both to parse server or cache JSON and, through the constructor, to serialize the
     * current points back into the cache.
     */
    public static class KnowledgeResponse {
        @SerializedName("test_points")
        List<TestPoint> testPoints;
        @SerializedName("version")
        private int version;

        public KnowledgeResponse(int version, List<TestPoint> futures) {
            this.version = version;
            this.testPoints = futures;
        }

        public List<TestPoint> getTestPoints() {
            return testPoints;
        }

        public int getVersion() {
            return version;
        }
    }

    /**
     * Long.signum keeps the result in the -1..1 range, so a large difference between two long
     * timestamps cannot overflow an int.
     */
    private static class TimestampComparator implements Comparator<TestPoint> {
        @Override
        public int compare(TestPoint me, TestPoint other) {
            return Long.signum(me.getTimestamp() - other.getTimestamp());
        }
    }
}
