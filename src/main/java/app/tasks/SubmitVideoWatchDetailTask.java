/*
 * Uploads the heatmap held by the shared VideoProgressTracker for a course, lesson and session,
 * then clears the tracker so later tracking starts from empty data.
 */
package app.tasks;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

import app.playback.VideoProgressTracker;
import app.web.BooleanResultParser;

public class SubmitVideoWatchDetailTask implements Runnable {

    private int courseId;
    private int lessonId;
    private int sessionId;

    public SubmitVideoWatchDetailTask(int courseId, int lessonId, int sessionId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        try {
            Boolean result = HttpUtils.requestWithRetry(RequestParam.createSaveVideoPercentsRequest(
                    courseId,
                    lessonId,
                    sessionId,
                    VideoProgressTracker.getInstance().getHeatmap()
            ), new BooleanResultParser(), "SubmitVideoWatchDetailTask");

            // A null result counts as a failure just like false, and either way the failure is
            // only logged.
            if (result == null || !result) {
                LogHelper.logError("SubmitVideoWatchDetailTask", "Failed to submit video watch detail data");
            }
            // The reset runs even after a failed upload, so that heatmap is dropped rather than
            // resent; it is skipped only when the request or parsing throws.
            VideoProgressTracker.getInstance().reset();
        } catch (Exception e) {
            LogHelper.logException("SubmitVideoWatchDetailTask", "Error submitting video watch detail data", e);
        }
    }
}
