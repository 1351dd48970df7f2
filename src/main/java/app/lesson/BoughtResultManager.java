/*
 * Asks the server, synchronously, whether the user has bought a given category issue, and reduces
 * the reply to one boolean through BoughtResultParser.
 */
package app.lesson;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;

import app.web.JsonResultParser;

import org.json.JSONObject;

/**
 * 该类用于获取用户对category的购买结果
 */
public class BoughtResultManager {
    /**
     * 同步调用，从服务器获取对category的最新购买结果，请求失败时返回false
     */
    public static boolean isBought(int categoryId, int categoryIssueId) {
        try {
            Boolean result = HttpUtils.requestWithRetry(RequestParam.createCatBoughtResultRequest(
                    categoryId, categoryIssueId), new BoughtResultParser(), "BoughtResultManager");

            // Guards the unboxing: a null parse result counts as not bought.
            return result != null && result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static class BoughtResultParser implements JsonResultParser<Boolean> {
        @Override
        public Boolean parse(JSONObject root) {
            // True only when the reply exists, has "code" equal to 0 and has "bought_result" true.
            // A missing field falls back to false, so this parser throws no exception.
            return root != null
                    && root.has("code")
                    && root.optInt("code") == 0
                    && root.optBoolean("bought_result", false);
        }
    }
}
