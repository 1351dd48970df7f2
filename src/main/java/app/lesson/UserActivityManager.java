/*
 * Fetches the user's activity list and can filter out activities whose ids are in the watched set
 * kept in preferences. Both fetch methods send the same retrying request through
 * UserActivityParser, which checks the result code and maps the "activities" array. They differ
 * only in whether failures reach the caller. filterHiddenActivities is separate from fetching and
 * works on whatever list it is given.
 */
package app.lesson;

import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.prefs.UserActivityWatchedPrefs;
import app.norvavik.ActivityInfo;
import app.web.JsonResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserActivityManager {

    /**
     * Result-code and parse failures reach the caller as exceptions. A null reply or a missing
     * "activities" array yields null.
     */
    public static List<ActivityInfo> fetchUserActivities() throws ResultCodeException, ParseException {
        return HttpUtils.requestWithRetry(
                RequestParam.createUserActivitiesRequest(), new UserActivityParser(), "UserActivityManager");
    }

    /**
     * Any exception becomes null, so a null result here can mean failure as well as no list.
     */
    public static List<ActivityInfo> fetchUserActivitiesSafe() {
        try {
            return HttpUtils.requestWithRetry(
                    RequestParam.createUserActivitiesRequest(), new UserActivityParser(), "UserActivityManager");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a new list in both branches and leaves the input untouched. For example, watched ids
     * {3} with activities 1, 3 and 5 give 1 and 5. activityInfos must be non-null, since both
     * branches read it.
     */
    public static ArrayList<ActivityInfo> filterHiddenActivities(List<ActivityInfo> activityInfos) {
        Set<Integer> watchedIds = UserActivityWatchedPrefs.getWatchedIds();
        if (ContainerUtil.isEmpty(watchedIds)) {
            return new ArrayList<>(activityInfos);
        }

        ArrayList<ActivityInfo> filteredInfos = new ArrayList<>();
        for (ActivityInfo activityInfo: activityInfos) {
            if (!watchedIds.contains(activityInfo.getActivityId())) {
                filteredInfos.add(activityInfo);
            }
        }

        return filteredInfos;
    }

    private static class UserActivityParser implements JsonResultParser<List<ActivityInfo>> {

        @Override
        public List<ActivityInfo> parse(JSONObject jsonObject) throws ResultCodeException, ParseException {
            if (jsonObject == null) {
                return null;
            }

            // This check is needed because optInt would read a missing code as 0, which is the
            // success value.
            if (!jsonObject.has("code")) {
                throw new ParseException("Didn't find code");
            }

            int code = jsonObject.optInt("code");

            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            JSONArray activityArray = jsonObject.optJSONArray("activities");

            List<ActivityInfo> retlist = null;
            // A missing array yields null rather than an exception, unlike LittleClassParser.
            if (activityArray != null) {
                Gson gson = new Gson();
                retlist = gson.fromJson(activityArray.toString(), new TypeToken<List<ActivityInfo>>(){}.getType());
            }

            return retlist;
        }
    }
}
