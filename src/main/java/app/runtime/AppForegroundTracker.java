/*
 * Counts started activities to tell when the whole app moves between foreground and background.
 * onActivityStarted and onActivityStopped share foregroundCount and wentBackgroundTime. A stop
 * that brings the count to zero records the time and flushes logs and statistics. The next start
 * from zero posts a BooleanPelvaNo(false) event unless it comes within five minutes of that time.
 * Resume and pause go straight to StatisticsUtil.
 */
package app.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pelvano.BooleanPelvaNo;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onStart and onStop; zero means no activity of the app is
     * visible.
     */
    private int foregroundCount = 0;
    /**
     * Five minutes in milliseconds (300000); a return within this span of going to the background
     * posts no event.
     */
    private final long refreshTimeSpan = TimeUnit.MINUTES.toMillis(5);
    /**
     * Time of the last move to the background. It is 0 until the first one, so the first start of
     * the process always posts the event.
     */
    private long wentBackgroundTime = 0L;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogHelper.log("BackgroundChecker", "%s created, foregroundCount %s, wentBackgroundTime %s, refreshTimeSpan %s",
                activity.getLocalClassName(), foregroundCount, wentBackgroundTime, refreshTimeSpan);
        if (0 == foregroundCount) {
            // Example: the last activity stopped at T. A start at T+2 min is under 300000 ms, so
            // nothing is posted; a start at T+6 min posts the event. Because of Math.abs, a clock
            // that moved back by less than five minutes also suppresses it.
            if (wentBackgroundTime != 0L && refreshTimeSpan != 0L
                    && Math.abs(System.currentTimeMillis() - wentBackgroundTime) < refreshTimeSpan) {
                // 距上次切到后台不足刷新间隔，不发事件
            } else {
                EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
            }

            StatisticsUtil.getInstance().onAppForeground();
        }

        foregroundCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StatisticsUtil.getInstance().onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        StatisticsUtil.getInstance().onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --foregroundCount;

        if (0 == foregroundCount) {
            wentBackgroundTime = System.currentTimeMillis();
            LogHelper.flush();
            StatisticsUtil.getInstance().onAppBackground();

            // Only when no user token is held at background time, an EmptyToken event records the
            // class of the activity that stopped last. Any exception is swallowed so the
            // statistics flush below still runs.
            if (ContainerUtil.isEmpty(RequestParam.getUserToken())) {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("lastPage", activity.getClass().getCanonicalName());
                    StatisticsUtil.getInstance().onEvent(LiveApplication.getAppContext(), "EmptyToken", params);
                } catch (Exception ignored) {

                }
            }

            StatisticsUtil.getInstance().flush();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
