/*
 * Fetches app settings from the server and copies up to three of them into local preferences: the
 * audio evaluation type, the preferred video source and a network speed test link. A null response
 * or a missing data object ends the task without changing anything, and any exception is only
 * logged.
 */
package app.tasks;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import app.prefs.AudioSettings;
import app.prefs.CommonPrefUtil;
import app.web.JsonObjectParser;

import org.json.JSONObject;

public class SyncOptionsTask implements Runnable {

    @Override
    public void run() {
        try {
            JSONObject root = HttpUtils.requestWithRetry(RequestParam.createTomatoAppSettingsRequest(), new JsonObjectParser(), "SyncOptionsTask");
            if (root == null) {
                return;
            }

            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                return;
            }

            // -1 marks a missing or non-numeric key, and the checks below keep the current setting
            // for any negative value.
            int asrType = data.optInt("AUDIO_EVALUATE_TYPE", -1);
            int videoSrc = data.optInt("CDN_PREFER", -1);
            String nst = data.optString("NET_SPEED_TEST_LINK");
            // optString yields an empty string for a missing key, so only a nonempty link is
            // stored.
            if (ContainerUtil.isNotEmpty(nst)) {
                CommonPrefUtil.set3rdPartyConnection(nst);
            }

            if (asrType >= 0) {
                AudioSettings.setAudioEvaluateType(asrType);
            }
            if(videoSrc >= 0){
                CommonPrefUtil.setVideoSourceFromServer(videoSrc);
            }
        } catch (Exception e) {
            LogHelper.logException("SyncOptionsTask", "Sync Options failed", e);
        }
    }
}
