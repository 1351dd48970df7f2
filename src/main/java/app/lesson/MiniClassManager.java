/*
 * Fetches the user's mini classes, orders them, and picks the one that is current by server-side
 * date. MiniClassParser checks the result code and records the reply's server time in ServerClock.
 * It then maps "mini_classes", sorts the list with MiniClassComparator and numbers each item by
 * position. pickCurrentMiniClass reads that server time back, so "today" means the day of the last
 * parsed reply. fetchMiniClasses uses the cached loader and fetchMiniClassesSync the retrying
 * request; both log any exception and return null.
 */
package app.lesson;

import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.web.JsonResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ServerClock;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiniClassManager {

    private static class MiniClassParser implements JsonResultParser<List<MiniClass>> {

        @Override
        public List<MiniClass> parse(JSONObject jsonObject) throws ResultCodeException,
                ParseException {
            if (jsonObject == null) {
                return null;
            }

            if (!jsonObject.has("code")) {
                throw new ParseException("Didn't find code");
            }

            int code = jsonObject.optInt("code");

            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            // The server time is stored before the list is read, so the clock updates even when
            // "mini_classes" is absent. A missing field stores 0.
            long serverTimeSec = jsonObject.optInt("server_time_sec");

            ServerClock.getInstance().setServerTimeSec(serverTimeSec);

            JSONArray miniClassArray = jsonObject.optJSONArray("mini_classes");
            List<MiniClass> retList = null;
            if (miniClassArray != null) {
                Gson gson = new Gson();
                retList = gson.fromJson(miniClassArray.toString(), new TypeToken<List<MiniClass>>(){}.getType());
            }

            // After sorting, setSequence gives each class its index, so three classes get 0, 1 and
            // 2 in comparator order. A missing array returns null, and an empty one is returned
            // unchanged.
            if (ContainerUtil.isNotEmpty(retList)) {
                Collections.sort(retList, new MiniClassComparator());
                for (int i=0; i<retList.size(); ++i) {
                    retList.get(i).setSequence(i);
                }
            }

            return retList;
        }
    }

    /**
     * Compares start days, not exact instants: startFrom and the server time are in seconds and
     * are scaled to milliseconds before CommonUtil.startOfDayMillis. The first pass takes the
     * first class, in list order, that starts on the server's current day.
     */
    public static MiniClass pickCurrentMiniClass(List<MiniClass> miniClasses) {
        if (ContainerUtil.isEmpty(miniClasses)) {
            return null;
        }

        MiniClass retMiniClass = null;

        final long startOfTargetDayMillis = CommonUtil.startOfDayMillis(ServerClock.getInstance().getServerTimeSec() * 1000L);

        // try to find a mini class started today, then find the latest mini class
        // not later than today
        for (MiniClass miniClass : miniClasses) {
            if (startOfTargetDayMillis == CommonUtil.startOfDayMillis(miniClass.getStartFrom() *
                    1000L)) {
                retMiniClass = miniClass;
                break;
            }
        }

        if (retMiniClass == null) {
            // A class is taken only if it starts no later than today, and then only when nothing
            // is chosen yet or it starts later than the current choice.
            for (MiniClass miniClass : miniClasses) {
                // For example, if today is day D and classes start on D-3, D-1 and D+1, the first
                // two qualify and D-1 wins, while D+1 is skipped.
                if (CommonUtil.startOfDayMillis(miniClass.getStartFrom() *
                        1000L) <= startOfTargetDayMillis && (retMiniClass == null ||
                        miniClass.getStartFrom() > retMiniClass.getStartFrom())) {
                    retMiniClass = miniClass;
                }
            }
        }

        // Fallback: reached when every class starts after today.
        if (retMiniClass == null) {
            // Takes the last element of the list as given, which after MiniClassParser's sort is
            // the last by type and then start time.
            retMiniClass = miniClasses.get(miniClasses.size() - 1);
        }

        return retMiniClass;
    }

    public static List<MiniClass> fetchMiniClasses() {
        try {
            final String url = RequestParam.getMyMiniClassListCacheUrl();
            return HttpUtils.loadCachedResult(url,
                    new MiniClassParser());
        } catch (Exception e) {
            LogHelper.E("MiniClassManager", "Error getting mini class from remote", e);
            return null;
        }
    }

    /**
     * Uses the same parser as fetchMiniClasses but goes through HttpUtils.requestWithRetry. Both
     * paths therefore update ServerClock when a reply parses.
     */
    public static List<MiniClass> fetchMiniClassesSync() {
        try {
            return HttpUtils.requestWithRetry(RequestParam.createMyMiniClassListRequest(),
                    new MiniClassParser(), "MiniClassManager");
        } catch (Exception e) {
            LogHelper.E("MiniClassManager", "Error getting mini class from remote", e);
            return null;
        }
    }

    // 先按类型递增排列，类型相同时按StartFrom递增排列
    public static class MiniClassComparator implements Comparator<MiniClass> {

        /**
         * Orders first by type, then by start time. Types are compared by subtraction. Start times
         * use Long.signum of the long difference, so the result is -1, 0 or 1 instead of a
         * truncated int; for example, start times 100 and 40 give 1.
         */
        @Override
        public int compare(MiniClass lhs, MiniClass rhs) {
            if (lhs.getMiniClassType() != rhs.getMiniClassType()) {
                return lhs.getMiniClassType() - rhs.getMiniClassType();
            }
            return Long.signum(lhs.getStartFrom() - rhs.getStartFrom());
        }
    }
}
