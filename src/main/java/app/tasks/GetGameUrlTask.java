/*
 * Fetches the game center entrance list and rebuilds the game link cache in LiveClassState from
 * it. GameUrlCallback, used as the parser for the retrying request, does all the work and returns
 * nothing, so run ignores the result. Subscribers get a GameUrlChangedEvent only when at least one
 * link was stored.
 */
package app.tasks;

import app.lesson.LiveClassState;
import app.web.JsonResultParser;

import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import pelvano.GameUrlChangedEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGameUrlTask implements Runnable{

    private class GameUrlCallback implements JsonResultParser<Void> {

        @Override
        public Void parse(JSONObject result) {
            if (null == result) {
                LogHelper.error(GetGameUrlTask.class.getSimpleName(),
                            "Error getting game url: empty response");
                return null;
            }

            // optInt yields 0 when "code" is absent, so a response without it is handled as
            // success.
            int code = result.optInt("code");
            if (code != 0) {
                LogHelper.error(GetGameUrlTask.class.getSimpleName(),
                            "Error getting game url: %s", result.toString());
                return null;
            }

            JSONArray games = result.optJSONArray("games");
            if (null == games) {
                LogHelper.error(GetGameUrlTask.class.getSimpleName(),
                            "Error getting game url: empty game array");
                return null;
            }

            // Only a response with a game list replaces the cached links.
            LiveClassState.getInstance().clearCache();
            // The cache has already been cleared at this point, so a list with no usable entry
            // leaves it empty and no event is posted.
            boolean valid = false;
            for (int i = 0; i < games.length(); ++i) {
                JSONObject game = games.optJSONObject(i);
                if (null == game) {
                    continue;
                }

                String key = game.optString("game_key");
                String url = game.optString("game_link");
                // optString returns an empty string for a missing field, so entries lacking either
                // the key or the link are skipped.
                if (ContainerUtil.isEmpty(key)
                        || ContainerUtil.isEmpty(url)) {
                    continue;
                }

                LiveClassState.getInstance().putCacheValue(key, url);
                valid = true;
            }

            if (valid) {
                EventBusHelper.getEventBus().post(new GameUrlChangedEvent());
            }

            return null;
        }
    }

    @Override
    public void run() {
        try {
            HttpUtils.requestWithRetry(
                    RequestParam.createGameCenterEntranceRequest(),
                    new GameUrlCallback(),
                    GetGameUrlTask.class.getSimpleName()
            );
        } catch (Exception ex) {
            // Failures are only logged as warnings. The cache is untouched if parsing never
            // reached the clear.
            LogHelper.warn(GetGameUrlTask.class.getSimpleName(),
                    "Error getting game url", ex);
        }
    }
}
