/*
 * Fetches the class list of a category issue and picks classes from it by server date. Both fetch
 * paths parse with ClassListParser, which checks the result code, stores the server time in
 * ServerClock and stamps each class with its list position. The other methods work on a fetched
 * list: counting classes with homework stars, choosing today's or the latest past class, keeping
 * classes from today on, finding a class by id, and computing the span of start times in seconds.
 */
package app.lesson;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ServerClock;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.web.JsonResultParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassManager {
    /**
     * 获取当前课件内完成作业的class数
     * @param classes 当前课件的class列表
     * @return class数
     */
    public static int countPaidClasses(List<ModelClass> classes) {
        // Counts only classes whose homework star level is above 0. A null or empty list gives 0.
        if (ContainerUtil.isEmpty(classes)) {
            return 0;
        }

        int completedCount = 0;
        for (ModelClass cls : classes) {
            if (cls.getHomeworkStarLevel() > 0) {
                ++completedCount;
            }
        }

        return completedCount;
    }

    /**
     * 选择当前应该呈现给用户的上课
     */
    public static ModelClass pickCurrentClass(List<ModelClass> classes) {
        if (ContainerUtil.isEmpty(classes)) {
            return null;
        }

        //寻找课件中是否有今天的课
        long nowZero = CommonUtil.startOfDayMillis(
                ServerClock.getInstance().getNowSec() * 1000L
        );
        // The first class dated today, in list order, wins even if several share the date.
        for (ModelClass cls : classes) {
            long classZero = CommonUtil.startOfDayMillis(cls.getStartFrom() * 1000L);
            if (nowZero == classZero) {
                //找到今天的课
                return cls;
            }
        }

        //没有今天的课，寻找比今天早而且最近的课
        ModelClass candidate = null;
        // A class on or before today replaces the current candidate only if it starts later. The
        // first such class is taken as the seed; classes in the future are skipped.
        for (ModelClass cls : classes) {
            long classZero = CommonUtil.startOfDayMillis(cls.getStartFrom() * 1000L);
            if (classZero <= nowZero
                    && (candidate == null || cls.getStartFrom() > candidate.getStartFrom())) {
                candidate = cls;
            }
        }

        if (candidate != null) {
            return candidate;
        }

        //找不到时返回列表中最后的课
        return classes.get(classes.size()-1);
    }

    public static List<ModelClass> getFutureClasses(int categoryId, int categoryIssueId) {
        // Returns null when the fetch gives nothing. It can still return an empty list when every
        // class is in the past.
        final List<ModelClass> allClasses = fetchClasses(categoryId, categoryIssueId);
        if (ContainerUtil.isEmpty(allClasses)) {
            return null;
        }

        final long now = ServerClock.getInstance().getNowIn(TimeUnit.MILLISECONDS);
        final List<ModelClass> result = new ArrayList<>();

        for (ModelClass cls: allClasses) {
            // Keeps classes that are zero or more days from now, so a class earlier today is kept.
            // now is already in milliseconds, and the start time is converted to match.
            if (CommonUtil.daysBetween(now, cls.getStartFrom() * 1000L) >= 0) {
                result.add(cls);
            }
        }

        return result;
    }

    public static ModelClass findClassById(int categoryId, int categoryIssueId, int classId) {
        List<ModelClass> classes = fetchClasses(categoryId, categoryIssueId);

        // If the loadCachedResult path yields nothing, one direct request is made. Any failure of
        // that request is swallowed and treated as not found.
        if (ContainerUtil.isEmpty(classes)) {
            // 缓存中没有时，从服务器拉取list一次
            classes = null;
            try {
                classes = fetchClassesStrict(categoryId, categoryIssueId);
            } catch (Exception e) {
                // 拉取失败时视为没有找到
            }
        }

        if (ContainerUtil.isEmpty(classes)) {
            return null;
        }

        for (ModelClass cls : classes) {
            if (cls.getClassId() == classId) {
                return cls;
            }
        }

        return null;
    }

    /**
     * Of the three fetch variants, fetchClasses returns null on any exception without logging,
     * fetchClassesStrict lets checked exceptions through, and fetchClassesSafe logs the error and
     * returns null.
     */
    public static List<ModelClass> fetchClasses(int categoryId, int categoryIssueId) {
        try {
            return HttpUtils.loadCachedResult(
                    RequestParam.getCategoryDetailPath(categoryId, categoryIssueId),
                    new ClassListParser()
            );
        } catch (Exception e) {
            return null;
        }
    }

    public static List<ModelClass> fetchClassesStrict(int categoryId, int categoryIssueId) throws ResultCodeException, ParseException {
        return HttpUtils.requestWithRetry(
                RequestParam.createCategoryDetailRequest(categoryId, categoryIssueId),
                new ClassListParser(),
                "ClassManager"
        );
    }

    public static List<ModelClass> fetchClassesSafe(int categoryId, int categoryIssueId) {
        try {
            return HttpUtils.requestWithRetry(
                    RequestParam.createCategoryDetailRequest(categoryId, categoryIssueId),
                    new ClassListParser(),
                    "ClassManager"
            );
        } catch (Exception err) {
            LogHelper.i("ClassManager", "Error fetching class from remote", err);
        }

        return null;
    }

    /**
     * Returns {earliest start, end of the day of the latest start}, both in seconds. A null or
     * empty list gives null.
     */
    public static long[] getTimeRange(List<ModelClass> classes) {
        if (ContainerUtil.isEmpty(classes)) {
            return null;
        }

        final long[] range = new long[2];

        // seed
        range[0] = range[1] = classes.get(0).getStartFrom();

        // Both bounds are seeded from the first class, so no start can be below the minimum and
        // above the maximum at once; the else-if therefore misses no update.
        for (ModelClass cls: classes) {
            if (cls.getStartFrom() < range[0]) {
                range[0] = cls.getStartFrom();
            } else if (cls.getStartFrom() > range[1]) {
                range[1] = cls.getStartFrom();
            }
        }

        // The latest start is turned into milliseconds, moved to the end of its day by CommonUtil,
        // and truncated back to whole seconds.
        range[1] = CommonUtil.endOfDayMillis(range[1] * 1000L) / 1000L;

        return range;
    }

    private static class ClassListParser implements JsonResultParser<List<ModelClass >> {
        @Override
        public List<ModelClass> parse(JSONObject root) throws ResultCodeException, ParseException {
            if (root == null) {
                return null;
            }

            if (!root.has("code")) {
                throw new ParseException("Didn't find code");
            }

            final int code = root.optInt("code");
            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            final long serverTimeSec = (long)root.optInt("server_time_sec");
            // Unlike CategoryListParser, the sync time is stored on every reply, even one that is
            // older, and stored as 0 when the field is absent.
            ServerClock.getInstance().setLastSyncSec(serverTimeSec);

            final JSONArray classList = root.optJSONArray("classes");
            List<ModelClass> answer = null;
            if (classList != null) {
                answer = new Gson().fromJson(classList.toString(), new TypeToken<List<ModelClass >>(){}.getType());
            }

            // 记录每个class在列表中的位置
            if (ContainerUtil.isNotEmpty(answer)) {
                for (int i = 0; i < answer.size(); i++) {
                    // The index is the zero-based position in server order, set only when the list
                    // is non-empty.
                    answer.get(i).setIndex(i);
                }
            }

            return answer;
        }
    }
}
