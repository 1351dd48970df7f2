/*
 * Fetches the recommended free-video list through the cached HTTP loader and turns the JSON reply
 * into VideoInfo objects. fetchFreeVideos hands the request path and a FreeVideoParser to
 * HttpUtils.loadCachedResult, which applies the parser to the response object. The parser checks
 * the result code and can optionally store the reply's tags in preferences. It then maps the
 * "videos" array with the shared Gson instance.
 */
package app.lesson;

import android.text.TextUtils;

import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.prefs.CommonPrefUtil;
import app.norvavik.VideoInfo;
import app.json.GsonHolder;
import app.web.JsonResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeVideoManager {

    /**
     * Turns one response object into the video list. A null object yields null, and code 1 or any
     * other non-zero code ends in an exception instead of a result.
     */
    private static class FreeVideoParser implements JsonResultParser<List<VideoInfo>> {

        // whether the "tags" field of the response is saved
        private boolean shouldSaveTags;

        FreeVideoParser(boolean shouldSaveTags) {
            this.shouldSaveTags = shouldSaveTags;
        }

        /**
         * Joins every string in the "tags" array with commas and stores the result through
         * CommonPrefUtil; for example, ["a","b"] becomes "a,b". A missing or empty array stores
         * nothing and still returns true. One unreadable element stops the loop and returns false
         * before anything is stored.
         */
        private boolean saveTags(JSONObject jsonObject) {
            JSONArray array = jsonObject.optJSONArray("tags");
            int idx = 0;
            if (array != null && array.length() > 0) {
                String[] tags = new String[array.length()];
                for (idx=0; idx<array.length(); ++idx) {
                    try {
                        tags[idx] = array.getString(idx);
                    } catch (JSONException e) {
                        LogHelper.E("FreeVideoManager", "Error retrieving tags %d in %s", idx,
                                array.toString());
                        return false;
                    }
                }
                CommonPrefUtil.setFreeVideoTags(TextUtils.join(",", tags));
            }
            return true;
        }

        @Override
        public List<VideoInfo> parse(JSONObject jsonObject) throws ResultCodeException,
                ParseException {
            if (jsonObject == null) {
                return null;
            }

            // Without this check, optInt would read a missing code as 0, which is the success
            // value.
            if (!jsonObject.has("code")) {
                throw new ParseException("Didn't find code");
            }

            int code = jsonObject.optInt("code");

            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            // A tag failure is only logged, and the video list is still parsed and returned.
            if (shouldSaveTags && !saveTags(jsonObject)) {
                LogHelper.E("FreeVideoManager", "Failed to save free video tags");
            }

            JSONArray videoList = jsonObject.optJSONArray("videos");
            // A missing "videos" array gives null rather than a ParseException, so callers must
            // check for null as well as catch exceptions.
            if (videoList == null) {
                LogHelper.E("FreeVideoManager", "No video array found in recommend free video");
                return null;
            }

            Gson gson = GsonHolder.getGson();
            // The anonymous TypeToken subclass keeps the generic List<VideoInfo> type, so Gson
            // builds VideoInfo elements.
            return gson.fromJson(videoList.toString(), new TypeToken<List<VideoInfo>>() {}.getType());
        }
    }

    public static List<VideoInfo> fetchFreeVideos() {
        // Passes false, so this path never saves tags.
        return HttpUtils.loadCachedResult(RequestParam.getRecommendVideoListPath(),
                new FreeVideoParser(false));
    }

}
