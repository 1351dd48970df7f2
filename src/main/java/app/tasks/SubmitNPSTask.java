/*
 * Submits a feedback rating and comment for a category and issue, then records a statistics event
 * carrying the same four values.
 */
package app.tasks;

import app.web.BooleanResultParser;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

public class SubmitNPSTask implements Runnable{
    private int categoryId;
    private int issueId;
    private String content;
    private int rating;

    public SubmitNPSTask(int categoryId, int issueId, String content, int rating) {
        this.categoryId = categoryId;
        this.issueId = issueId;
        this.content = content;
        this.rating = rating;
    }

    @Override
    public void run() {

        try {
           // The parsed result is not read. Only a thrown exception counts as failure, and it is
           // logged without its cause.
           Boolean result = HttpUtils.requestWithRetry(
                    RequestParam.createNpsFeedbackRequest(categoryId, issueId, rating, content),
                    new BooleanResultParser(),
                    "SubmitNPSTask");
        } catch (Exception e) {
            LogHelper.error("SubmitNPSTask", "Submit graduate feedback failed");
        }

        // This runs after the try on every call, so the FailedNPSComment event is recorded whether
        // or not the submission succeeded.
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", String.valueOf(categoryId));
        params.put("issueId", String.valueOf(issueId));
        params.put("rating", String.valueOf(rating));
        // content is stored unchanged, so a null comment becomes a null map value.
        params.put("content", content);
        StatisticsUtil.getInstance().recordEventWithMap(LiveApplication.getAppContext(), "FailedNPSComment", params);
    }
}
