/*
 * Routes app analytics through two channels: MobclickAgent for activity lifecycle, named events
 * and error reports, and one ServerStatisticsDelegate for the app's own lesson, page and playback
 * records. A single lazily created instance, reached through getInstance, holds the delegate and a
 * shared executor from ExecutorProvider. Most public methods only forward their arguments, and
 * several are plain aliases of one another. Study durations are converted to seconds, filtered and
 * capped on the caller's thread. They are then posted to the server on the executor with retry,
 * and failures there are only logged.
 */
package com.cyvofen.liveclass.utils;

import android.app.Activity;
import android.content.Context;

import com.cyvofen.liveclass.LiveApplication;
import app.playback.VideoProgressTracker;
import app.web.BooleanResultParser;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import statistics.ServerStatisticsDelegate;
import com.cyvofen.liveclass.statistics.events.ButtonClickEvent;
import com.cyvofen.liveclass.statistics.events.PageEnterEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class StatisticsUtil {

    /**
     * Kind of study time being reported; its code is the number sent with each duration request,
     * for example VIDEO sends 200.
     */
    public enum StudyType {
        PREVIEW(100),
        VIDEO(200),
        HOMEWORK(300),
        LITTLE_CLASS(400);

        int code;

        StudyType(int code) {
            this.code = code;
        }

        int getCode() {
            return code;
        }
    }

    /**
     * Lesson id, count and seconds sent together in a live time-spent request; fields are set only
     * by the constructor and read through private getters, so only the outer class reads them.
     */
    public static class StudyKey {
        private int lessonId;
        private int count;
        private int seconds;

        public StudyKey(int lessonId, int count, int seconds) {
            setLessonId(lessonId);
            setCount(count);
            setSeconds(seconds);
        }

        private int getLessonId() {
            return lessonId;
        }

        private int getCount() {
            return count;
        }

        private int getSeconds() {
            return seconds;
        }

        private void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        private void setCount(int count) {
            this.count = count;
        }

        private void setSeconds(int seconds) {
            this.seconds = seconds;
        }
    }

    /**
     * Lower bound in seconds: shorter durations are not reported at all.
     */
    private final long    minSeconds = 3;
    /**
     * Upper bound of 3600 seconds; any longer duration is sent as exactly 3600.
     */
    private final long    maxSeconds = 60 * 60;
    /**
     * Shared executor that runs the blocking server submissions off the caller's thread.
     */
    private final ExecutorService executor;
    private final ServerStatisticsDelegate dispatcher;

    /**
     * The holder class defers construction until the first call, and JVM class initialization
     * creates the instance once, even with concurrent callers.
     */
    public static StatisticsUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final StatisticsUtil INSTANCE = new StatisticsUtil();
    }

    private StatisticsUtil() {
        executor = ExecutorProvider.getInstance().getExecutor();
        dispatcher = new ServerStatisticsDelegate();
    }

    /**
     * MobclickAgent debug mode follows AppInfo.isDebug; the delegate then reloads its pending
     * requests.
     */
    public void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(AppInfo.isDebug());

        dispatcher.reloadPendingRequests();

        LogHelper.info("StatisticsUtil", "StatisticsUtil initialize");
    }

    /**
     * onAppForeground records a start time on the delegate, and onAppBackground later asks it to
     * submit the single use.
     */
    public void onAppForeground() {
        dispatcher.recordAppStartTime();
    }

    /**
     * onResume and onPause go only to MobclickAgent, never to the server delegate.
     */
    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onAppBackground() {
        dispatcher.submitAppSingleUse();
    }

    /**
     * recordSessionEnd, flush and onHomePageCreated all make the same delegate call,
     * requestEventStatistics.
     */
    public void recordSessionEnd() {
        dispatcher.requestEventStatistics();
    }

    public void flush() {
        dispatcher.requestEventStatistics();
    }

    public void onHomePageCreated() {
        dispatcher.requestEventStatistics();
    }

    /**
     * The id goes to loadLittleClassState on the delegate, not to MobclickAgent.
     */
    public void recordEventName(String eventId) {
        dispatcher.loadLittleClassState(eventId);
    }

    public void recordEventWithMap(Context context, String eventId,
            Map<String, String> map) {
        // When ContainerUtil.isEmpty reports the map empty, the event is sent without attributes
        // instead of with the map.
        if (ContainerUtil.isEmpty(map)) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    /**
     * Alias of recordEventWithMap.
     */
    public void onEvent(Context context, String eventId, Map<String, String> map) {
        recordEventWithMap(context, eventId, map);
    }

    public void recordEventWithCount(Context context, String eventId,
            Map<String, String> map, int count) {
        // count is passed to MobclickAgent as the event's numeric value.
        MobclickAgent.onEventValue(context, eventId, map, count);
    }

    /**
     * recordCustomEvent and recordCustomValue take identical arguments but call markEnterSection
     * and markExitSection respectively.
     */
    public void recordCustomEvent(int counterId, int pageNo, int count, String pageName) {
        dispatcher.markEnterSection(counterId, pageNo, count, pageName);
    }

    public void recordCustomValue(int counterId, int pageNo, int count, String pageName) {
        dispatcher.markExitSection(counterId, pageNo, count, pageName);
    }

    public void recordLessonEvent(int counterId, int pageNo, int count, int clickType) {
        // Wraps the arguments in a PageEnterEvent; reportShow is an alias.
        dispatcher.submitEvent(new PageEnterEvent(counterId, pageNo, count, clickType));
    }

    public void reportShow(int counterId, int pageNo, int count, int clickType) {
        recordLessonEvent(counterId, pageNo, count, clickType);
    }

    public void recordLessonSegment(int segmentId, int pageNo, int count, int buttonClickType,
            int state) {
        // Wraps the arguments in a ButtonClickEvent; reportClick, recordEvent and logEvent all
        // delegate here.
        dispatcher.submitEvent(new ButtonClickEvent(segmentId, pageNo, count, buttonClickType, state));
    }

    public void reportClick(int segmentId, int pageNo, int count, int buttonClickType, int state) {
        recordLessonSegment(segmentId, pageNo, count, buttonClickType, state);
    }

    public void recordEvent(int segmentId, int pageNo, int count, int buttonClickType, int state) {
        recordLessonSegment(segmentId, pageNo, count, buttonClickType, state);
    }

    public void logEvent(int segmentId, int pageNo, int count, int buttonClickType, int state) {
        recordLessonSegment(segmentId, pageNo, count, buttonClickType, state);
    }

    public void recordEnter(int counterId, int pageNo, int count) {
        dispatcher.initHomeworkGlobalData(counterId, pageNo, count);
    }

    public void recordClassOpen(int counterId, int pageNo, int count) {
        dispatcher.startLittleClass(counterId, pageNo, count);
    }

    public void recordClassStart(int counterId, int pageNo, int count) {
        dispatcher.refreshLittleClass(counterId, pageNo, count);
    }

    public void recordPageName(String pageName) {
        dispatcher.submitRawRecord(pageName);
    }

    public void recordSeek(int segmentId, int pageNo, int count) {
        dispatcher.submitSummaryData(segmentId, pageNo, count);
    }

    public void recordInteraction(int segmentId, int pageNo, int count, int btnId, int state) {
        dispatcher.addSummaryTimeSpent(segmentId, pageNo, count, btnId, state);
    }

    public void recordSegment(int segmentId, int pageNo, int count, int action, int state) {
        dispatcher.submitLessonRecord(segmentId, pageNo, count, action, state);
    }

    public void recordProgress(int pageNo, int count, int stepEnd, int savedProgress) {
        dispatcher.submitExerciseEvent(pageNo, count, stepEnd, savedProgress);
    }

    public void recordPlayStart(int segmentId, int pageNo, int count) {
        // Always passes -1 as the fourth argument of submitDirectPassSection.
        dispatcher.submitDirectPassSection(segmentId, pageNo, count, -1);
    }

    public void recordPlayPause(int segmentId, int pageNo, int count) {
        dispatcher.submitHomeworkTimeSpent(segmentId, pageNo, count);
    }

    /**
     * The array of segment-event lists is forwarded to submitVideoWatchScripts unchanged.
     */
    public void recordQuestionAnswers(int segmentId, int pageNo, int count, List<VideoProgressTracker.SegmentEvent>[] answerList) {
        dispatcher.submitVideoWatchScripts(segmentId, pageNo, count, answerList);
    }

    public void recordHomeworkResult(int segmentId, int pageNo, int count, int clickable, String toastText) {
        dispatcher.addDirectPassData(segmentId, pageNo, count, clickable, toastText);
    }

    public void recordPlayStop() {
        dispatcher.submitLittleClass();
    }

    /**
     * Runs on the executor: builds the mini-class learn-time request and sends it through
     * requestWithRetry. It logs a warning when the result is null or false, or when any exception
     * escapes. Nothing is rethrown or returned.
     */
    private static void submitStudyTime(int lessonId, long timeInSeconds, StudyType type) {
        try {
            Boolean result = HttpUtils.requestWithRetry(
                    RequestParam.createMiniClassLearnTimeRequest(lessonId, timeInSeconds, type.getCode()),
                    new BooleanResultParser(), "StatisticsUtil");

            // A null result also counts as failure, and checking it first avoids unboxing null.
            if (result == null || !result) {
                LogHelper.warn("StatisticsUtil", "Failed to submit to server");
            }
        } catch (Exception e) {
            LogHelper.warn("StatisticsUtil", "Failed to submit to server", e);
        }
    }

    // Durations below minSeconds are dropped, longer ones are capped at maxSeconds
    public void submitStudyDuration(int lessonId, final long timeSpent, final TimeUnit unit, final StudyType type) {
        // toSeconds truncates: 90000 ms gives 90 s and is sent as 90, 2999 ms gives 2 s and is
        // dropped, and 7200 s is sent as 3600.
        final long timeInSeconds = unit.toSeconds(timeSpent);
        if (timeInSeconds < minSeconds) {
            return;
        }
        final long clampedDuration = timeInSeconds > maxSeconds ? maxSeconds : timeInSeconds;
        // The returned Future is discarded, so a failed upload shows up only in submitStudyTime's
        // log.
        executor.submit(() -> submitStudyTime(lessonId, clampedDuration, type
        ));
    }

    /**
     * Alias of submitStudyDuration.
     */
    public void recordMiniClassStudyDuration(int lessonId, long timeSpent, TimeUnit unit, StudyType type) {
        submitStudyDuration(lessonId, timeSpent, unit, type);
    }

    /**
     * Same flow as submitStudyTime, but the live time-spent request carries the key's three fields
     * plus the already clamped duration.
     */
    private static void submitStudyKeyTime(StudyKey key, long timeInSeconds, StudyType type) {
        try {
            Boolean result = HttpUtils.requestWithRetry(
                    RequestParam.createLiveTimeSpentRequest(key.getLessonId(), key.getCount(), key.getSeconds(),
                            timeInSeconds, type.getCode()),
                    new BooleanResultParser(), "StatisticsUtil");

            if (result == null || !result) {
                LogHelper.warn("StatisticsUtil", "Failed to submit to server");
            }
        } catch (Exception e) {
            LogHelper.warn("StatisticsUtil", "Failed to submit to server", e);
        }
    }

    /**
     * Applies the same rules as submitStudyDuration, dropping durations under 3 s and capping at
     * 3600 s, before queueing. For example, 45 minutes (2700 s) passes unchanged.
     */
    public void submitKeyedStudyDuration(StudyKey key, final long duration, final TimeUnit unit, final StudyType type) {
        final long timeInSeconds = unit.toSeconds(duration);
        if (timeInSeconds < minSeconds) {
            return;
        }
        final long clampedDuration = timeInSeconds > maxSeconds ? maxSeconds : timeInSeconds;
        executor.submit(() -> submitStudyKeyTime(key, clampedDuration, type));
    }

    /**
     * recordStudyDuration and submitStudyRecord are both aliases of submitKeyedStudyDuration.
     */
    public void recordStudyDuration(StudyKey key, long duration, TimeUnit unit, StudyType type) {
        submitKeyedStudyDuration(key, duration, unit, type);
    }

    public void submitStudyRecord(StudyKey key, long duration, TimeUnit unit, StudyType type) {
        submitKeyedStudyDuration(key, duration, unit, type);
    }

    /**
     * Sends an EvaluateError event with code, message and type as string attributes, using the
     * application context rather than a caller's.
     */
    public void reportEvaluateError(int errorCode, String errorMsg, int type) {
        Map<String, String> data = new HashMap<>();
        data.put("code", String.valueOf(errorCode));
        data.put("message", errorMsg);
        data.put("type", String.valueOf(type));
        MobclickAgent.onEvent(LiveApplication.getAppContext(), "EvaluateError", data);
    }

    /**
     * what and extra are stored under the attribute keys code1 and code2.
     */
    public void reportVideoError(int what, int extra, int type) {
        Map<String, String> data = new HashMap<>();
        data.put("code1", String.valueOf(what));
        data.put("code2", String.valueOf(extra));
        data.put("type", String.valueOf(type));
        MobclickAgent.onEvent(LiveApplication.getAppContext(), "VideoError", data);
    }
}
