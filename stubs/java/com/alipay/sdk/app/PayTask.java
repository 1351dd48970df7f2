// Stand-in for the Alipay SDK's PayTask, which no registry serves: billing is not rebuilt, so every payment answers unpaid (resultStatus 6001, cancelled) unless a test has set the result with setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's status for a payment the user did not finish. */
    private static final String STATUS_CANCELLED = "6001";

    private static volatile Map<String, String> testResult = null;

    public PayTask(Activity activity) {
    }

    /** Answers the result map Alipay gives: "resultStatus", "result" and "memo". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored, unlike Alipay's payV2, which pays that order.
        Map<String, String> preset = testResult;
        if (preset != null) {
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }

    /** For tests only: the result payV2 answers from now on; null goes back to unpaid. */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }
}
