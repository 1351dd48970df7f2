/*
 * Sends a game statistics string to the server as a free game record and logs the raw JSON reply.
 */
package app.tasks;

import app.web.JsonObjectParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

import org.json.JSONObject;

public class SubmitGameStatisticsTask implements Runnable {

    private String statistics;

    public SubmitGameStatisticsTask(String statistics) {
        this.statistics = statistics;
    }

    @Override
    public void run() {
        try {
            JSONObject result = HttpUtils.requestWithRetry(
                    RequestParam.createFreeGameRecordRequest(statistics),
                    new JsonObjectParser(),
                    SubmitGameStatisticsTask.class.getSimpleName()
            );
            // The result is logged as it is, so a null reply appears as null in the message rather
            // than as an error.
            LogHelper.info(SubmitGameStatisticsTask.class.getSimpleName(),
                    "Submit game statistics result: %s", result);
        } catch (Exception ex) {
            // Failures are only logged; the statistics are not kept for a later attempt.
            LogHelper.warn(SubmitGameStatisticsTask.class.getSimpleName(),
                    "Submit game statistics failed", ex);
        }
    }
}
