/*
 * Loads caption data for a video from a JSON cache file or from the server, and turns the caption
 * text into timed cues that can be looked up by playback position. The static methods fetch a
 * response, keep it only when its version is newer than the caller's, and save it under a cache
 * file keyed by two integers. The instance side holds the cue list and a cursor. parseSubtitles
 * fills and sorts the cues, so findCueIndex, getCues and getCurrentCue return nothing useful until
 * it has run.
 */
package video.tools;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import exceptions.NetworkException;
import exceptions.ParseException;
import app.json.GsonHolder;
import app.web.JsonObjectParser;

import org.json.JSONObject;

public class VideoCaptionTool {
    public static String captionFileName(int groupId, int lessonId) {
        // Builds the cache file name from both keys, for example groupId -1 and lessonId 42 give
        // "video_caption_-1_42.txt"; the fixed locale keeps the digits in the same form on every
        // device.
        return String.format(Locale.CHINA, "%s_%d_%d.txt", "video_caption", groupId, lessonId);
    }

    private static String readCacheFile(int groupId, int lessonId) {
        File parent = FileUtil.getHomeworkCacheDir();
        File cache = new File(parent, captionFileName(groupId, lessonId));
        // Callers treat an empty result as "no cache" and return null.
        return StringUtil.readFileUtf8(cache.getAbsolutePath());
    }

    public static CaptionResponse loadLocalCaption(int classId) {
        // Class captions are stored with group -1, the same key fetchCaption saves under, so the
        // two methods share one file per class.
        final String json = readCacheFile(-1, classId);
        if (ContainerUtil.isEmptyString(json)) return null;
        else return GsonHolder.getGson().fromJson(json, CaptionResponse.class);
    }

    public static CaptionResponse fetchCaption(int classId, int version) throws NetworkException, ParseException {
        JSONObject o = HttpUtils.requestWithRetry(RequestParam.createMiniClassVideoScriptRequest(classId, version),
                new JsonObjectParser(), "VideoCaptionTool");
        if (o == null) return null;
        else {
            CaptionResponse resp = GsonHolder.getGson().fromJson(o.toString(), CaptionResponse.class);
            // The response is saved only when its version beats the caller's: with version 3
            // passed in, a response of version 4 is written to disk, while version 3 is not
            // written but is still returned.
            if (resp != null && resp.getVersion() > version) {
                saveCaption(o.toString(), -1, classId);
            }
            return resp;
        }
    }

    public static CaptionResponse loadCachedCaption(int groupId, int videoId) {
        final String json = readCacheFile(groupId, videoId);
        if (ContainerUtil.isEmptyString(json)) return null;
        else return GsonHolder.getGson().fromJson(json, CaptionResponse.class);
    }

    /**
     * lastEndId and version are passed to the request along with the group and video; a newer
     * response is saved under (groupId, videoId), which loadCachedCaption reads.
     */
    public static CaptionResponse fetchCaptionRange(int groupId, int lastEndId,
                                               int videoId, int version) throws NetworkException, ParseException {
        JSONObject o = HttpUtils.requestWithRetry(RequestParam.createVideoCaptionRequest(groupId, videoId, version, lastEndId),
                new JsonObjectParser(), "VideoCaptionTool");
        if (o == null) return null;
        else {
            CaptionResponse resp = GsonHolder.getGson().fromJson(o.toString(), CaptionResponse.class);
            if (resp != null && resp.getVersion() > version) {
                saveCaption(o.toString(), groupId, videoId);
            }
            return resp;
        }
    }

    /**
     * Reads fixed character positions of an "HH:MM:SS.mmm" string, for example "00:01:02.500"
     * gives 60000 + 2000 + 500 = 62500 ms; the digits after position 9 are used as milliseconds
     * exactly as written.
     */
    private long parseTimestamp(String timestamp) throws Exception {
        int hour = 0;
        int min = 0;
        int sec = 0;
        int msec = 0;
        try {
            hour = Integer.parseInt(timestamp.substring(0, 2));
            min = Integer.parseInt(timestamp.substring(3, 5));
            sec = Integer.parseInt(timestamp.substring(6, 8));
            msec = Integer.parseInt(timestamp.substring(9));
        }
        catch (Exception e) {
            // Any parse failure, such as a short string or non-digit characters, becomes a plain
            // Exception, and parseSubtitles then skips that cue.
            throw new Exception();
        }
        return hour * 3600L * 1000L + min * 60L * 1000L + sec * 1000 + msec;
    }

    /**
     * Orders cues by start time ascending, for the sort at the end of parseSubtitles.
     */
    private static int compareCues(Cue a, Cue b) {
        return (int) (a.start - b.start);
    }

    /**
     * Synchronized on the class, so saves made by the static fetch methods from different threads
     * do not interleave on the same file. It deletes any old file, creates a new one, then writes
     * the whole string as UTF-8. Failures are logged or printed and never reach the caller.
     */
    public static synchronized void saveCaption(String caption, int groupId, int videoId) {
        try {
            File parent = FileUtil.getHomeworkCacheDir();
            File cache = new File(parent, captionFileName(groupId, videoId));
            if (cache.exists() && !cache.delete()) {
                LogHelper.E("VideoCaptionTool", "delete caption file failed");
            }
            if (!cache.createNewFile()) {
                LogHelper.E("VideoCaptionTool", "create caption file failed, file already exists");
            }

            FileOutputStream fos = new FileOutputStream(cache);
            fos.write(caption.getBytes("utf-8"));
            fos.close();
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Sorted by start time after parseSubtitles. cursor is the index of the cue last returned by
     * getCurrentCue.
     */
    private final ArrayList<Cue> cues = new ArrayList<>();
    private int cursor = 0;

    /**
     * Binary search over the sorted cues for one whose [start, end] contains position, both ends
     * included. This assumes the cues do not overlap.
     */
    public int findCueIndex(long position) {
        int start = 0;
        int end = cues.size() - 1;

        // 使用二分查找找到字幕
        while (start <= end) {
            int pivot = (start + end) / 2;
            Cue current = cues.get(pivot);
            if (current.start <= position && current.end >= position) {
                return pivot;
            }

            if (current.start > position) {
                // This item is to our right
                end = pivot - 1;
            } else {
                start = pivot + 1;
            }
        }

        // 没找到对应的字幕, 返回最接近的
        int closest = start < cues.size() ? start : end < 0 ? -1 : end;
        // When no cue contains the position, the result is the first cue starting after it, or the
        // last cue if none does, or -1 for an empty list. With cues 0–1000 and 2000–3000, position
        // 1500 gives 1 and position 5000 also gives 1.
        return closest;
    }

    public List<Cue> getCues() {
        // An empty list gets a fresh mutable list. Otherwise the result is a read-only view of the
        // live list, which changes when parseSubtitles runs again.
        if (ContainerUtil.isEmpty(cues)) return new ArrayList<>();
        return Collections.unmodifiableList(cues);
    }

    /**
     * 客户端对字幕数据进行预处理, 方便展示
     * @param caption 原始字幕数据
     */
    public void parseSubtitles(String caption, boolean isDuo) {
        // Returns before clearing, so an empty caption leaves the previous cues in place.
        if (ContainerUtil.isEmptyString(caption)) return;

        cues.clear();
        try {
            String[] lines = caption.split("\n");
            if (!isDuo) {
                for (int i = 0; i < lines.length; ++i) {
                    final String line = lines[i];
                    // In the single-language format, a timestamp line is followed by one text
                    // line. A timestamp on the last line is skipped.
                    if (line.contains("-->")) {
                        if (i + 1 < lines.length) {
                            final String timestamp = lines[i];
                            final String text = lines[i + 1];
                            Cue cue = new Cue();
                            try {
                                final String[] times = timestamp.split("-->");
                                cue.start = parseTimestamp(times[0].trim());
                                cue.end = parseTimestamp(times[1].trim());
                                cue.text = text;
                                // Cue.equals compares only start and end, so a second cue with the
                                // same time range is dropped and the first text is kept.
                                if (!cues.contains(cue)) cues.add(cue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Together with the loop's increment, this moves past the text line so it
                        // is never tested for "-->".
                        ++i;
                    }
                }
            } else {
                for (int i = 0; i < lines.length; ++i) {
                    final String line = lines[i];
                    if (line.contains("-->")) {
                        // In the two-language format, the timestamp needs two following lines: the
                        // primary text and then the secondary text.
                        if (i + 2 < lines.length) {
                            final String timestamp = lines[i];
                            final String text = lines[i + 1];
                            final String textDuo = lines[i + 2];
                            Cue cue = new Cue();
                            try {
                                final String[] times = timestamp.split("-->");
                                cue.start = parseTimestamp(times[0].trim());
                                cue.end = parseTimestamp(times[1].trim());
                                cue.text = text;
                                cue.textSecondary = textDuo;
                                if (!cues.contains(cue)) cues.add(cue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Skips both text lines.
                        i += 2;
                    }
                }
            }

            // The sort is needed because findCueIndex's binary search and getCurrentCue's forward
            // scan both depend on start order.
            Collections.sort(cues, VideoCaptionTool::compareCues);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * 获取当前指定时间下的一条词条
     *
     * @param time : 当前时间
     * @return 当前时间的词条, 不存在返回null
     */
    public Cue getCurrentCue(long time) {
        // Scans forward from the cursor so that steady playback finds its cue in one or two steps.
        // The cursor resets to 0 when it is out of range or when time is earlier than the cue at
        // the cursor, as after a backward seek.
        int n = cues.size();
        if (n <= 0) { return null; }
        else {
            final Cue last = n > cursor ? cues.get(cursor) : null;
            if (last == null || time < last.start) cursor = 0;
            for (int i = cursor; i < n; ++i) {
                Cue cue = cues.get(i);
                // Cues are sorted, so once a cue starts after time no later cue can contain it. A
                // time that falls in a gap returns null and leaves the cursor where it was.
                if (cue.start > time) break;
                if (cue.end >= time) {
                    cursor = i;
                    return cue;
                }
            }
        }
        return null;
    }

    /**
     * Two cues are equal when their start and end match, whatever their text. parseSubtitles
     * relies on this to drop duplicates.
     */
    public static class Cue {
        public long start = 0L;
        public long end = 0L;
        public String text = "";
        public String textSecondary = "";

        @Override
        public boolean equals(Object o) {
            if (o instanceof Cue) {
                Cue other = (Cue) o;
                return other.start == start && other.end == end;
            }
            return super.equals(o);
        }
    }

    /**
     * Gson maps the fields from the JSON keys caption, caption_duo and version. The version is
     * compared against the caller's version to decide whether to save.
     */
    public static class CaptionResponse {
        @SerializedName("caption_duo")
        private String captionDuo;
        @SerializedName("caption")
        private String caption;
        @SerializedName("version")
        private int version;

        public String getCaptionDuo() {
            return captionDuo;
        }

        public String getCaption() {
            return caption;
        }

        public int getVersion() {
            return version;
        }
    }
}
