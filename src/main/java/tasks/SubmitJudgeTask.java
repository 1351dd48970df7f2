package tasks;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

import app.web.BooleanResultParser;

/**
 * Sends the score (0 to 4) a user gave a class video in the rating dialog; run on the shared
 * executor. Failures are only logged.
 */
public class SubmitJudgeTask implements Runnable {

    private final int categoryId;
    private final int issueId;
    private final int classId;
    private final int score;

    /**
     * The score is stored unchecked; keeping it within 0 to 4 is up to the caller.
     */
    public SubmitJudgeTask(int categoryId, int issueId, int classId, int score) {
        this.categoryId = categoryId;
        this.issueId = issueId;
        this.classId = classId;
        this.score = score;
    }

    @Override
    public void run() {
        try {
            Boolean result = HttpUtils.requestWithRetry(
                    RequestParam.createVideoScoreStatisticRequest(categoryId, issueId, classId, score),
                    new BooleanResultParser(), "SubmitJudgeTask");
            // A null result counts as a failure just like false. Both are only logged.
            if (result == null || !result) {
                LogHelper.warn("SubmitJudgeTask", "Failed to submit video score %s of class %s", score, classId);
            }
        } catch (Exception e) {
            LogHelper.warn("SubmitJudgeTask", "Error submitting video score", e);
        }
    }
}
