/*
 * Tells the server, with retries, that the live video with the given id was viewed; the parsed
 * result is discarded and any exception is only printed.
 */
package app.tasks;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;

import app.web.BooleanResultParser;

public class SubmitWatchVideoTask implements Runnable {

    private final int videoId;

    public SubmitWatchVideoTask(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public void run() {
        try {
            HttpUtils.requestWithRetry(RequestParam.createLiveVideoViewedRequest(videoId), new BooleanResultParser(), "SubmitWatchVideoTask");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
