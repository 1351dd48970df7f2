/*
 * Asks the server on a pooled background task whether a service is open. A positive answer is
 * stored with CommonPrefUtil.setServiceOpened, and the result goes to an optional callback.
 * ServiceOpenParser reads the reply, and any exception, null or false result is reported as false.
 */
package com.cyvofen.liveclass.utils;

import app.prefs.CommonPrefUtil;
import app.tasks.PooledAsyncTask;
import app.web.JsonResultParser;

import com.cyvofen.liveclass.homepage.HomePageActivity;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;

import org.json.JSONObject;

public class ServiceOpenHelper {
    public static void checkServiceOpen(final OpenCallback callback) {
        new PooledAsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    Boolean isServiceOpen = HttpUtils.requestWithRetry(RequestParam.createBindWeixinGhRequest(),
                            new ServiceOpenParser(), HomePageActivity.class.getName());
                    // A null result from requestWithRetry counts as not open.
                    return isServiceOpen != null && isServiceOpen;
                } catch (Exception e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            }

            @Override
            protected void onPostExecute(Boolean p) {
                super.onPostExecute(p);
                // Only true is stored; a false result never clears a flag that was set earlier.
                if (p) {
                    CommonPrefUtil.setServiceOpened();
                }
                if (callback != null) {
                    callback.onResult(p);
                }
            }
        }.executeOnPool();
    }

    private static class ServiceOpenParser implements JsonResultParser<Boolean> {

        @Override
        public Boolean parse(JSONObject json) {
            // The service counts as open only when code is 0 and service_open_id is not empty. For
            // example {"code":0,"service_open_id":"x"} gives true, while a missing code (read as
            // -1) or an empty id gives false.
            return json != null
                    && json.optInt("code", -1) == 0
                    && ContainerUtil.isNotEmpty(json.optString("service_open_id", ""));
        }

    }

    public interface OpenCallback {
        void onResult(boolean isOpen);
    }
}
