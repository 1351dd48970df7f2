/*
 * Asks the server for the user's profile. It either records that the analysis was already
 * submitted or posts the analysis link to the event bus. A committed flag wins over any link in
 * the same response.
 */
package app.tasks;

import app.prefs.CommonPrefUtil;
import app.web.JsonObjectParser;

import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import pelvano.StringPelvaNo;

import exceptions.LoggedInElsewhereException;
import exceptions.ParseException;

import org.json.JSONObject;

public class GetUserAnalysisUrlTask implements Runnable{

    @Override
    public void run() {
        try {
            JSONObject result = HttpUtils.requestWithRetry(RequestParam.createTomatoUserProfilesRequest(),
                    new JsonObjectParser(),
                    "GetUserAnalysisUrlTask");

            if (result == null) {
                LogHelper.error("GetUserAnalysisUrlTask", "Error getting user analysis");
                return;
            }

            // The preference is the only state kept in this case; no event is posted.
            if (result.optBoolean("persona_commited", false)) {
                LogHelper.info("GetUserAnalysisUrlTask", "User has committed analysis, don't show again");
                CommonPrefUtil.setUserAnalysis(true);
                return;
            }

            // optString gives an empty string when the link is missing, which the emptiness check
            // catches.
            String analysisUrl = result.optString("persona_link");
            if (ContainerUtil.isEmpty(analysisUrl)) {
                LogHelper.error("GetUserAnalysisUrlTask", "Failed to get user analysis url");
                return;
            }

            // The link travels in a StringPelvaNo event to subscribers.
            EventBusHelper.getEventBus().post(new StringPelvaNo(analysisUrl));

        } catch (LoggedInElsewhereException e) {
            // Only these two exception types are caught, so an unchecked exception leaves run.
            LogHelper.error("GetUserAnalysisUrlTask", "User has logged in some other device", e);
        } catch (ParseException e) {
            LogHelper.error("GetUserAnalysisUrlTask", "Exception happened when getting user analysis", e);
        }
    }
}
