package com.cyvofen.liveclass.utils;

import app.norvavik.CategoryInfo;
import app.web.BooleanResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;

/**
 * Asks the server for the willpower coupon of a course issue. Blocks on the network, so it must
 * run off the main thread.
 */
public final class CouponHelper {

    private CouponHelper() {
    }

    /**
     * True when the server granted the coupon; false when it refused or the request failed.
     */
    public static boolean requestCoupon(CategoryInfo category) {
        // Any exception, including one from a null category, is logged and becomes false, so
        // callers cannot tell a refusal from a failure.
        try {
            Boolean granted = HttpUtils.requestWithRetry(
                    RequestParam.createWillpowerCouponRequest(category.getCategoryId(), category.getCategoryIssueId()),
                    new BooleanResultParser(), "CouponHelper");
            // A null parse result counts as refused; unboxing it directly would throw.
            return granted != null && granted;
        } catch (Exception e) {
            LogHelper.error("CouponHelper", "Failed to request willpower coupon", e);
            return false;
        }
    }
}
