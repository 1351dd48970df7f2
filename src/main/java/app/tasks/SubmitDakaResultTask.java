/*
 * Submits completion of a record and broadcasts the outcome with action ACTION_SHARE_WEIXIN_RESULT
 * and an int extra named key_result_code.
 */
package app.tasks;

import android.content.Intent;

import app.web.BooleanResultParser;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;

public class SubmitDakaResultTask implements Runnable {

    private final int recordId;

    public SubmitDakaResultTask(int recordId) {
        this.recordId = recordId;
    }

    @Override
    public void run() {
        Intent intent = new Intent("ACTION_SHARE_WEIXIN_RESULT");
        // This default code is kept on failure, on a null result or on an exception. Only a true
        // result switches it to 11004.
        int result = 11005;
        try {
            Boolean success = HttpUtils.requestWithRetry(RequestParam.createDakaDoneRequest(this.recordId),
                    new BooleanResultParser(),
                    "SubmitDakaResultTask");
            if (success != null && success) {
                result = 11004;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The broadcast is sent in every case, so receivers always get a result code.
        intent.putExtra("key_result_code", result);
        LiveApplication.getAppContext().sendBroadcast(intent);
    }
}
