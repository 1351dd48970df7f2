/*
 * Loads the little-class banner list for a given version, either through the cached loader or
 * through a retrying request. Both paths use LittleClassParser, which checks the result code and
 * maps the "little_classes" array to Banner objects with a new Gson. After a retrying load that
 * returns at least one banner, the newest lastModified among the banners is saved for that
 * version.
 */
package app.lesson;

import app.prefs.LatestTimePrefUtil;
import app.norvavik.Banner;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.web.JsonResultParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LittleClassManager {

    /**
     * Any exception, including parser failures, is printed and turned into null. Callers therefore
     * see the same null for an error and for a null reply.
     */
    public static List<Banner> fetchLittleClasses(int version) {
        try {
            final String url = RequestParam.getLittleClassesPath(version);
            return HttpUtils.loadCachedResult(url,
                    new LittleClassParser());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike fetchLittleClasses, result-code and parse failures reach the caller. The timestamp is
     * saved only when parsing succeeded with at least one banner.
     */
    public static List<Banner> loadLittleClasses(int version) throws ResultCodeException, ParseException {
        final List<Banner> banners = HttpUtils.requestWithRetry(
                RequestParam.createLittleClassesV3Request(version),
                new LittleClassParser(), "LittleClassManager");

        // If everything's OK, store its latest modification timestamp
        if (!ContainerUtil.isEmpty(banners)) {
            // Because the value starts at 0, the stored time is at least 0. For example, banners
            // with lastModified 1500 and 1700 store 1700.
            long latestmodifiedTime = 0;
            for (Banner banner: banners) { // find out latest modification timestamp
                latestmodifiedTime = Math.max(latestmodifiedTime, banner.getLastModified());
            }
            LatestTimePrefUtil.setLatestTime(LiveApplication.getAppContext(),
                    latestmodifiedTime, version);
        }

        return banners;
    }

    private static class LittleClassParser implements JsonResultParser<List<Banner>> {

        @Override
        public List<Banner> parse(JSONObject jsonObject) throws ResultCodeException, ParseException {

            if (jsonObject == null) {
                return null;
            }

            // Without this check, optInt would read a missing code as 0 and accept the reply.
            if (!jsonObject.has("code")) {
                throw new ParseException("Didn't find code");
            }

            int code = jsonObject.optInt("code");
            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            JSONArray jsonAarray = jsonObject.optJSONArray("little_classes");

            // Here a missing list is an error rather than a null result.
            if (jsonAarray == null) {
                throw new ParseException("Didn't find class list");
            }

            Gson gson = new Gson();
            return gson.fromJson(jsonAarray.toString(), new TypeToken<List<Banner>>(){}.getType());
        }
    }
}
