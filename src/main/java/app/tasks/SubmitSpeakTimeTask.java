/*
 * Sends a homework speak-time request for one course and lesson through the retrying HTTP helper
 * when run; the parsed boolean is discarded and any exception is only printed.
 */
package app.tasks;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;

import app.web.BooleanResultParser;

public class SubmitSpeakTimeTask implements Runnable {

    private final int courseId;
    private final int lessonId;

    public SubmitSpeakTimeTask(int courseId, int lessonId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    @Override
    public void run() {
        try {
            HttpUtils.requestWithRetry(RequestParam.createHomeworkSpeakTimeRequest(courseId, lessonId), new BooleanResultParser(), "SubmitSpeakTimeTask");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
