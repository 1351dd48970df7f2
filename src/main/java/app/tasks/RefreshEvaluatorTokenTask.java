/*
 * Requests an audio evaluation token and stores it in LiveClassState through setRecommendUrl.
 */
package app.tasks;

import app.lesson.LiveClassState;
import app.web.JsonObjectParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import org.json.JSONObject;

public class RefreshEvaluatorTokenTask implements Runnable{


    @Override
    public void run() {
        try {
            JSONObject tokenData = HttpUtils.requestWithRetry(RequestParam.createBczAudioEvaluateTokenRequest(),
                    new JsonObjectParser(),
                    RefreshEvaluatorTokenTask.class.getSimpleName());

            // A null response returns without logging.
            if (null == tokenData) {
                return;
            }

            String token = tokenData.optString("token");
            // An empty or missing token leaves the stored value unchanged, since optString returns
            // an empty string for a missing field.
            if (ContainerUtil.isNotEmpty(token)) {
                LiveClassState.getInstance().setRecommendUrl(token);
            }
        } catch (Exception ex) {
            // Any exception, including a parse failure, is only logged as a warning.
            LogHelper.warn(RefreshEvaluatorTokenTask.class.getSimpleName(),
                        "Error refreshing token", ex);
        }
    }
}
