/*
 * Fetches the banner list from the server. getBanners sends the valid-banners request through
 * HttpUtils.requestWithRetry and parses the reply with BannerResponseParser. The parser checks the
 * reply's "code" and turns the "banners" array into a list of plain objects with Gson. Any
 * exception along the way is logged and becomes a null result, so callers cannot tell a failed
 * request from a reply that has no banners.
 */
package app.lesson;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;
import com.google.gson.reflect.TypeToken;

import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.json.GsonHolder;
import app.web.JsonResultParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerManager {
    public static List<Object> getBanners() {
        try {
            return HttpUtils.requestWithRetry(
                    RequestParam.createValidBannersRequest(),
                    new BannerResponseParser(),
                    "BannerManager"
            );
        } catch (Exception err) {
            // Only a fixed message is logged; the caught exception is not passed to the log.
            LogHelper.E("BannerManager", "Error occurred when getting banner from remote");
        }

        return null;
    }

    private static class BannerResponseParser implements JsonResultParser<List<Object >> {
        @Override
        public List<Object> parse(JSONObject root) throws ResultCodeException, ParseException {
            if (root == null) {
                return null;
            }

            // A response without "code" counts as malformed. Code 1 is raised as
            // ResultCodeException and any other non-zero code as ParseException.
            if (!root.has("code")) {
                throw new ParseException("Didn't find code");
            }

            final int code = root.optInt("code");
            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            // try to get banners
            final JSONArray bannerList = root.optJSONArray("banners");
            if (bannerList != null) {
                // The array is turned back into a string so Gson can read it. Because the target
                // type is List<Object>, JSON objects come back as Gson's generic map types, not as
                // model classes.
                return GsonHolder.getGson().fromJson(bannerList.toString(), new TypeToken<List<Object >>(){}.getType());
            }

            // A successful reply without a "banners" array yields null, not an empty list.
            return null;
        }
    }
}
