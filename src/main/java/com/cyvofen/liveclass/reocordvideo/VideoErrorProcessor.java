/*
 * Tracks playback state for one video and posts statistics reports through a Handler supplied by
 * the caller. scheduleReports must run first to build the start and end report runnables from the
 * ids; onPauseStarted and onResumeStarted then cancel one and post the other after 5 seconds, so a
 * quick state change drops the pending report. scheduleErrorReport posts an error report after 10
 * seconds, restarting the delay on each call, and cancelErrorReport drops it. handleNetworkCheck
 * chooses between a message and a retry by the stored player type, and the percent methods report
 * one more event when playback falls back below 1 percent after a seek.
 */
package com.cyvofen.liveclass.reocordvideo;

import com.cyvofen.liveclass.R;
import android.os.Handler;

import app.prefs.PlayerPrefs;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import java.util.concurrent.TimeUnit;

public class VideoErrorProcessor {

    private static final String TAG = "VideoErrorProcessor";

    private static void reportPlayStart(int categoryId, int classId, int miniClassId) {
        StatisticsUtil.getInstance().recordProgress(categoryId, classId, miniClassId, 204);
    }

    /**
     * Built once by scheduleReports; later calls skip re-creation, so it keeps the first ids it
     * was given.
     */
    private Runnable startReport;

    private static void reportPlayEnd(int categoryId, int classId, int miniClassId) {
        StatisticsUtil.getInstance().recordProgress(categoryId, classId, miniClassId, 205);
    }

    private Runnable endReport;

    private static void reportPlayError(int categoryId, int classId, int miniClassId) {
        StatisticsUtil.getInstance().recordProgress(categoryId, classId, miniClassId, 201);
    }

    private Runnable pendingPercentReport;

    public interface ErrorCallback {
        void onMessage(String message);
        void onRetry();
    }

    private boolean completed = false;
    /**
     * Set by handleNetworkCheck and cleared only through setBusy, which the caller must call once
     * the error is dealt with.
     */
    private boolean busy = false;

    /**
     * stopped is set by onResumeStarted and blocks the end report in onPauseStarted; paused is set
     * by onPauseStarted and blocks the start report in onResumeStarted. After one of each, neither
     * posts again until scheduleReports clears both.
     */
    private boolean stopped = false;
    private boolean paused = false;

    private final long reportDelayMillis = TimeUnit.SECONDS.toMillis(5);
    private final int minPercent = 1;

    /**
     * -1 means no value has been recorded yet.
     */
    private int lastPercent = -1;
    private int seekPercent = -1;

    public void scheduleReports(final int categoryId, final int classId, final int miniClassId) {
        stopped = false;
        paused = false;

        if (startReport == null) {
            startReport = () -> reportPlayStart(categoryId, classId, miniClassId);
        }

        if (endReport == null) {
            endReport = () -> reportPlayEnd(categoryId, classId, miniClassId);
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * The int argument does not change the text; the callback gets the same network-error string
     * resource each time.
     */
    private void showErrorToast(int e, ErrorCallback callback) {
        String errorMsg = ResourceUtil.getString(R.string.video_network_error_hint);

        callback.onMessage(errorMsg);
    }

    private void retryAndMark(ErrorCallback callback) {
        callback.onRetry();
        completed = true;
    }

    /**
     * Marks the processor busy even when the player type matches neither branch; type 0 gets a
     * message and type 2 a retry that also sets completed.
     */
    public void handleNetworkCheck(final int categoryId, final int miniClassId, ErrorCallback callback) {
        if (callback == null) {
            return;

        }
        busy = true;

        int playerType = PlayerPrefs.getPlayerType(LiveApplication.getAppContext());
        if (playerType == 0) {
            showErrorToast(categoryId, callback);
        } else if (playerType == 2) {
            retryAndMark(callback);
        }
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void cancelErrorReport(Handler handler) {
        if (pendingPercentReport != null) {
            handler.removeCallbacks(pendingPercentReport);
            pendingPercentReport = null;
        }
    }

    /**
     * Drops any pending start report and, unless onResumeStarted has run since the last
     * scheduleReports, posts the end report 5 seconds later.
     */
    public void onPauseStarted(Handler handler) {
        paused = true;

        if (startReport != null) {
            handler.removeCallbacks(startReport);
        }

        if (!stopped && endReport != null) {
            handler.postDelayed(endReport, reportDelayMillis);
        }
    }

    /**
     * Drops any pending end report and, unless onPauseStarted has run since the last
     * scheduleReports, posts the start report 5 seconds later.
     */
    public void onResumeStarted(Handler handler) {
        stopped = true;

        if (endReport != null) {
            handler.removeCallbacks(endReport);
        }

        if (!paused && startReport != null) {
            handler.postDelayed(startReport, reportDelayMillis);
        }
    }

    public void scheduleErrorReport(final int categoryId, final int classId, final int miniClassId, Handler handler) {
        // Repeated calls restart the 10 second delay instead of stacking reports; the runnable is
        // built only on the first call and is not cleared after it runs, so it keeps the first
        // ids.
        if (pendingPercentReport != null) {
            handler.removeCallbacks(pendingPercentReport);
        } else {
            pendingPercentReport = () -> reportPlayError(categoryId, classId, miniClassId);
        }

        long delay = TimeUnit.SECONDS.toMillis(10);
        handler.postDelayed(pendingPercentReport, delay);
    }

    public void onPositionUpdate(int percentInt, final int categoryId, final int classId, final int miniClassId) {
        if (DebugSwitch.isDebugEnabled()) {
            LogHelper.debug(TAG, "update video position, new percent %s", percentInt);
        }

        // Fires when the previous percent was above 1 and the new one is below 1; e.g. last 50,
        // new 0 and seek 30 reports the event, while seek -1 does not. The seek value is cleared
        // either way.
        if (lastPercent > minPercent && percentInt < minPercent) {
            if (seekPercent >= minPercent) {
                StatisticsUtil.getInstance().recordProgress(categoryId, classId, miniClassId, 206);
            }
            seekPercent = -1;
        }
    }

    public void onSeekPercent(int percentInt) {
        if (DebugSwitch.isDebugEnabled()) {
            LogHelper.debug(TAG, "update video position, new seek percent %s", percentInt);
        }

        // Kept until onPositionUpdate sees the percent fall below 1.
        seekPercent = percentInt;
    }
}
