/*
 * Asks CouponHelper to request a coupon for a session and reports the boolean outcome to a
 * listener.
 */
package app.tasks;

import app.norvavik.CategoryInfo;

import com.cyvofen.liveclass.utils.CouponHelper;

public class ValidationTask implements Runnable {

    public interface ValidationListener {
        void onResult(boolean valid);
    }

    private CategoryInfo session;
    private ValidationListener listener;

    public ValidationTask(CategoryInfo session, ValidationListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null session with a listener reports false. Without a listener nothing happens at all,
        // not even the coupon request.
        if (null == session && null != listener) {
            listener.onResult(false);
            return;
        }

        if (null != listener) {
            listener.onResult(CouponHelper.requestCoupon(session));
        }
    }
}
