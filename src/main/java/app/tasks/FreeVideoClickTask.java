/*
 * Reports a click on the given video id through a retrying request. It logs one error when the
 * parsed result is null or false and another when the request throws.
 */
package app.tasks;

import app.web.BooleanResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

public class FreeVideoClickTask implements Runnable{
    private int videoId;

    public FreeVideoClickTask(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public void run() {
        try {
            Boolean result = HttpUtils.requestWithRetry(RequestParam.createVideoClickedRequest(videoId),
                    new BooleanResultParser(),
                    "FreeVideoClickTask");

            // A null result is treated the same as false.
            if (result == null || !result) {
                LogHelper.error("FreeVideoClickTask", "Failed to submit free video click event");
            }

        } catch (Exception e) {
            LogHelper.error("FreeVideoClickTask", "Error occurred when submitting free video click event", e);
        }
    }
}
