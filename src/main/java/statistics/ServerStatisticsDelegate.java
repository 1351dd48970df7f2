/*
 * Collects learning statistics on the caller's thread, turns them into RequestParam objects and
 * hands each one to a handler on its own HandlerThread, which stores it in StatisticsDatabase and
 * sends it to the server one at a time. Several accumulators are each bound to one category, issue
 * and class, and a call with a different triple wipes that accumulator and rebinds it: homework
 * section times, direct-pass exercise lists, weekend data, summary section times, the little-class
 * state and the app start time. Submit methods drain an accumulator into a JSON array string,
 * build the matching request and post message 3 at the front of the handler's queue. On the worker
 * thread, message 2 sends the head of the queue and schedules the next send 500 ms later, message
 * 1 reloads stored requests, and messages 4 and 5 go through StatisticsEventManager.
 */
package statistics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

import app.playback.VideoProgressTracker;
import app.web.BooleanResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.statistics.events.BaseEvent;
import com.cyvofen.liveclass.statistics.events.StatisticsEventManager;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LogHelper;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端数据统计代理
 */
public class ServerStatisticsDelegate {

    /**
     * Runs on the statistics_task_consumer thread and alone touches pendingRequests. Message
     * codes: 1 reloads stored requests, 2 sends the head of the list, 3 enqueues a RequestParam
     * carried in obj, 4 asks StatisticsEventManager for a request of one event type, and 5 saves a
     * BaseEvent.
     */
    private static class ServerStatisticsHandler extends Handler {
        /**
         * Message code that case 4 uses to route the request built by StatisticsEventManager back
         * through case 3.
         */
        private final int submitMessageType = 3;

        /**
         * In-memory queue of requests still to send, in send order; each entry is also written to
         * StatisticsDatabase so it outlives the process.
         */
        private List<RequestParam> pendingRequests = new LinkedList<>();

        ServerStatisticsHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // reload
                    StatisticsDatabase.getInstance().prepare();
                    // Only an empty list is replaced from the database, after prepare() above; a
                    // non-empty list is left as it is, and its pending message 2 keeps the sends
                    // going. A non-empty load starts sending with message 2.
                    if (ContainerUtil.isEmpty(pendingRequests)) {
                        pendingRequests = StatisticsDatabase.getInstance().loadPendingRequests();
                        if (ContainerUtil.isNotEmpty(pendingRequests)) {
                            sendEmptyMessage(2);
                        }
                    }
                    break;
                case 2:
                    // A queued message 2 may find the list empty; nothing is sent and sending
                    // stops until the next enqueue or reload.
                    if (ContainerUtil.isEmpty(pendingRequests)) {
                        return;
                    }
                    // The head is removed before sending, whatever the outcome. sendRequest is
                    // called only while getRetryCount() is below 3. A failure increments the count
                    // and updates the stored copy but does not put it back in this list, so it is
                    // retried only after a reload reads it from the database. A success, an
                    // isUseCache() request, or a count of 3 or more deletes the stored copy; the
                    // last case is deleted without sending. Example: a count of 2 that fails is
                    // stored as 3, and on the next reload it is deleted unsent.
                    final RequestParam param = pendingRequests.remove(0);
                    if (param.getRetryCount() < 3 && !sendRequest(param)) {
                        param.incrementRetryCount();
                        if (!StatisticsDatabase.getInstance().update(param)) {
                            LogHelper.error("ServerStatisticsDelegate", "Failed to update retry count for %s", param);
                        }
                    } else {
                        if (!StatisticsDatabase.getInstance().delete(param)) {
                            LogHelper.error("ServerStatisticsDelegate", "Failed to delete request %s", param);
                        }
                    }
                    // Sends are spaced 500 ms apart; the chain ends when the list empties.
                    if (ContainerUtil.isNotEmpty(pendingRequests)) {
                        sendEmptyMessageDelayed(2, 500);
                    }
                    break;
                case 3:
                    // obj must be a RequestParam or null, and enqueueRequest ignores null.
                    enqueueRequest((RequestParam) msg.obj);
                    break;
                case 4:
                    // The reload goes to the front of the queue, so stored requests are loaded
                    // before the request built below comes back as message 3 at the back of the
                    // queue.
                    Message reloadT2 = Message.obtain();
                    reloadT2.what = 1;
                    sendMessageAtFrontOfQueue(reloadT2);
                    // submit() runs now on this thread; its result must be a RequestParam or null
                    // because case 3 casts it.
                    Message sendEvent = Message.obtain(this, submitMessageType, StatisticsEventManager.getInstance().submit((BaseEvent.EventType) msg.obj));
                    sendMessage(sendEvent);
                    break;
                case 5:
                    // Saving runs on the worker thread, one message at a time alongside the sends
                    // and reloads.
                    StatisticsEventManager.getInstance().saveEvent((BaseEvent) msg.obj);
                    break;
            }
        }

        /**
         * Appends to memory and to the database; a failed insert is only logged, and the request
         * is still sent this session. Only the step from empty to one entry posts message 2,
         * because a non-empty list already has a message 2 pending and a second one would start a
         * parallel send chain.
         */
        private void enqueueRequest(RequestParam param) {
            if (null == param) {
                return;
            }
            pendingRequests.add(param);
            if (!StatisticsDatabase.getInstance().insert(param)) {
                LogHelper.error("ServerStatisticsDelegate", "Failed to insert request to db %s", param);
            }
            if (pendingRequests.size() == 1) {
                sendEmptyMessage(2);
            }
        }

        /**
         * Returns true when the request should leave the queue. A request whose isUseCache()
         * reports true is not sent and counts as done, so the caller deletes it. Otherwise
         * HttpUtils.requestWithRetry parses the reply with BooleanResultParser; a null result,
         * false or any exception gives false, which the caller counts as one failed attempt.
         */
        private boolean sendRequest(RequestParam param) {
            if (param.isUseCache()) {
                LogHelper.error("ServerStatisticsDelegate", "Empty token for %s, quit submitting", param);
                return true;
            }
            try {
                final Boolean success = HttpUtils.requestWithRetry(param, new BooleanResultParser(), "ServerStatisticsDelegate");
                return null != success && success;
            } catch (Exception e) {
                LogHelper.error("ServerStatisticsDelegate", "Exception happened when submitting server statistics %s", param, e);
            }
            return false;
        }
    }

    /**
     * One little-class session: startLittleClass resets it, loadLittleClassState fills in the
     * percents and audio flag, and submitLittleClass reads it.
     */
    private LittleClassState littleClassState = new LittleClassState();

    // 作业期间的时间数据
    private List<HomeworkTimeSpentData> homeworkTimeSpentList = new LinkedList<>();
    /**
     * Section currently open in homework; sectionId -1 with enterTime 0 means none is open.
     * finish() appends a copy to homeworkTimeSpentList and resets this object.
     */
    private HomeworkTimeSpentData currentHomeworkTimeSpent = new HomeworkTimeSpentData();
    /**
     * Category, issue and class the homework accumulators belong to. It also holds
     * currentSpentData, a snapshot of the last entered section that markEnterSection resumes when
     * called without data.
     */
    private GlobalHomeworkData homeworkGlobalData = new GlobalHomeworkData();

    // 智能作业数据
    private List<String> directPassList = new LinkedList<>();
    /**
     * Direct-pass entries for section 103 go here instead of into directPassList and are sent
     * under 103. Both lists share directPassGlobalData's binding.
     */
    private List<String> directPassVideoList = new LinkedList<>();
    /**
     * Binding for both direct-pass lists; its sectionId comes from the first call after a reset.
     */
    private DirectPassGlobalData directPassGlobalData = new DirectPassGlobalData();

    // 周末练习数据
    private GlobalHomeworkData weekendGlobalData = new GlobalHomeworkData();
    /**
     * Raw JSON strings added through addWeekendData, including exits from sections 201 to 203, and
     * sent by submitWeekendData.
     */
    private List<String> weekendDataList = new LinkedList<>();

    // summary时间统计
    private SparseIntArray summaryTimeSpent = new SparseIntArray();
    /**
     * Binding for summaryTimeSpent, which maps a section id to its accumulated time.
     */
    private GlobalHomeworkData summaryGlobalData = new GlobalHomeworkData();

    // 其他统计
    private long appStartTime;

    /**
     * Created in the constructor and used for every queued request. Outer methods only post
     * messages to taskHandler and never reach the handler's list.
     */
    private HandlerThread taskThread;
    private Handler taskHandler;

    /**
     * The thread is started before the handler is built because getLooper() returns null for a
     * thread that has not started.
     */
    public ServerStatisticsDelegate() {
        taskThread = new HandlerThread("statistics_task_consumer");
        taskThread.start();
        taskHandler = new ServerStatisticsHandler(taskThread.getLooper());
    }

    // -------------------------------------- little class --------

    public void loadLittleClassState(String courseState) {
        // Reads quit_percent into lastPercent, plus max_percent and is_played_audio, where 1 means
        // true. getInt throws on a missing key or on one that cannot be read as an int, and the
        // error is logged. Fields assigned before the failing key keep their new values: a missing
        // max_percent leaves lastPercent updated.
        try {
            final JSONObject state = new JSONObject(courseState);
            littleClassState.lastPercent = state.getInt("quit_percent");
            littleClassState.maxPercent = state.getInt("max_percent");
            littleClassState.isPlayedAudio = state.getInt("is_played_audio") == 1;
            return;
        } catch (JSONException e) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid json statistics data in little class: %s", courseState);
        }
    }

    /**
     * Adds to the running total for sectionId; SparseIntArray.get returns 0 for a missing key, so
     * 30 and then 20 for section 5 gives 50. The binding check's result is ignored, so a new
     * category, issue or class clears the earlier totals and this time still starts the new total.
     */
    public void addSummaryTimeSpent(int categoryId, int issueId, int classId, int sectionId, int timeSpent) {
        checkSummaryGlobalData(categoryId, issueId, classId);
        summaryTimeSpent.put(sectionId, summaryTimeSpent.get(sectionId) + timeSpent);
    }

    /**
     * As with summary time, a changed binding wipes the list and this entry is still added under
     * the new binding.
     */
    public void addWeekendData(int categoryId, int issueId, int classId, String data) {
        checkWeekendGlobalData(categoryId, issueId, classId);
        weekendDataList.add(data);
    }

    /**
     * The reload is deferred 500 ms; the worker then loads stored requests only if its list is
     * empty at that point.
     */
    public void reloadPendingRequests() {
        if (null != taskHandler) {
            taskHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Rebinds homework data and drops the resume snapshot, but keeps homeworkTimeSpentList and the
     * open section.
     */
    public void initHomeworkGlobalData(int categoryId, int issueId, int classId) {
        homeworkGlobalData.update(categoryId, issueId, classId);
    }

    /**
     * Resets the percents and the audio flag and starts the timer.
     */
    public void startLittleClass(int categoryId, int issueId, int classId) {
        littleClassState.start(categoryId, issueId, classId);
    }

    /**
     * Changes the ids and restarts the timer but keeps the percents and the audio flag.
     */
    public void refreshLittleClass(int categoryId, int issueId, int classId) {
        littleClassState.update(categoryId, issueId, classId);
    }

    /**
     * Opens a homework section. Section, is_first and score come from data (enterType 1) or, when
     * data is null, from the snapshot saved by the previous enter (enterType 2); with neither,
     * nothing opens. The opened section is copied into homeworkGlobalData.currentSpentData so a
     * later call without data reopens it.
     */
    public void markEnterSection(int categoryId, int issueId, int classId, String data) {
        checkHomeworkGlobalData(categoryId, issueId, classId);
        // A section that was entered but never exited is discarded without being recorded, so its
        // time is lost rather than merged into the new one.
        if (currentHomeworkTimeSpent.sectionId != -1 && currentHomeworkTimeSpent.enterTime > 0) {
            // 上一个section尚未退出，丢弃其数据
            LogHelper.error("ServerStatisticsDelegate", "Warning! Data corruption detected when collecting homework time spent, the lost data is %s", currentHomeworkTimeSpent);
            currentHomeworkTimeSpent.reset();
        }
        int newSectionId = -1, newIsFirst = -1, newScore = -1;
        int enterType = -1;
        if (null != data) {
            try {
                final JSONObject enterData = new JSONObject(data);
                newSectionId = enterData.getInt("section_id");
                // Any is_first other than 1 becomes 0.
                newIsFirst = enterData.getInt("is_first") == 1 ? 1 : 0;
                newScore = enterData.getInt("score");
                enterType = 1;
            } catch (JSONException e) {
                LogHelper.error("ServerStatisticsDelegate", "Invalid data in markEnterSection %s", data);
                return;
            }
            // Negative section ids are rejected; score is not checked here, unlike in
            // markExitSection.
            if (newSectionId < 0) {
                LogHelper.error("ServerStatisticsDelegate", "Invalid data in markEnterSection %s", data);
                return;
            }
        } else if (null != homeworkGlobalData.currentSpentData) {
            newSectionId = homeworkGlobalData.currentSpentData.sectionId;
            newIsFirst = homeworkGlobalData.currentSpentData.isFirst;
            newScore = homeworkGlobalData.currentSpentData.score;
            enterType = 2;
        }
        // The -1 values survive to this point only when data is null and no snapshot exists.
        if (newSectionId < 0 || newIsFirst < 0) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid homeworkSpendTimeData data is null, global cache data %s", homeworkGlobalData.currentSpentData);
            return;
        }
        currentHomeworkTimeSpent.sectionId = newSectionId;
        currentHomeworkTimeSpent.isFirst = newIsFirst;
        currentHomeworkTimeSpent.score = newScore;
        // Enter time is wall-clock time; finish() later checks it against the exit time.
        currentHomeworkTimeSpent.enterTime = System.currentTimeMillis();
        currentHomeworkTimeSpent.enterType = enterType;
        // A copy is stored, so later resets of currentHomeworkTimeSpent leave the snapshot intact.
        homeworkGlobalData.currentSpentData = new HomeworkTimeSpentData(currentHomeworkTimeSpent);
    }

    /**
     * Closes the open section using section_id, is_first and score from data. A negative id or
     * score discards the input. Exiting a section other than the open one discards both the input
     * and the open section, and nothing is recorded.
     */
    public void markExitSection(int categoryId, int issueId, int classId, String data) {
        checkHomeworkGlobalData(categoryId, issueId, classId);
        final int exitSectionId, newIsFirst, newScore;
        try {
            final JSONObject exitData = new JSONObject(data);
            exitSectionId = exitData.getInt("section_id");
            newIsFirst = exitData.getInt("is_first") == 1 ? 1 : 0;
            newScore = exitData.getInt("score");
        } catch (JSONException e) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid data in markExitSection %s", data);
            return;
        }
        if (exitSectionId < 0 || newScore < 0) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid data in markExitSection %s", data);
            return;
        }
        if (currentHomeworkTimeSpent.sectionId != exitSectionId) {
            // 检测是否退出了一个错误的section
            LogHelper.error("ServerStatisticsDelegate", "Warning! Data corruption detected when collecting homework time spent, trying to exit the wrong section, current section %s, exit section %s", currentHomeworkTimeSpent.sectionId, exitSectionId);
            // 恢复
            currentHomeworkTimeSpent.reset();
            return;
        }
        // 归档至直接通过
        if (exitSectionId == 203|| exitSectionId == 202 || exitSectionId == 201) {
            // Sections 201, 202 and 203 keep their raw exit JSON for submitWeekendData. Every
            // other section goes to submitDirectPassSection, which may send the direct-pass lists
            // collected for it.
            addWeekendData(categoryId, issueId, classId, data);
        } else {
            submitDirectPassSection(categoryId, issueId, classId, exitSectionId);
        }
        // Exit values overwrite the enter values before finish() archives the section with its
        // enter and exit times.
        currentHomeworkTimeSpent.isFirst = newIsFirst;
        currentHomeworkTimeSpent.score = newScore;
        currentHomeworkTimeSpent.finish();
        // 重置data的currentSpentData
        if (null != homeworkGlobalData.currentSpentData &&
                homeworkGlobalData.currentSpentData.sectionId == exitSectionId) {
            // Only the snapshot of the exited section is dropped, so a later enter without data
            // finds nothing to resume.
            homeworkGlobalData.currentSpentData = null;
        }
    }

    /**
     * Paired with submitAppSingleUse, which consumes this value.
     */
    public void recordAppStartTime() {
        this.appStartTime = System.currentTimeMillis();
    }

    /**
     * Posts one message 4 per event type to the back of the queue; each one also posts a reload
     * ahead of everything else.
     */
    public void requestEventStatistics() {
        for (BaseEvent.EventType type : BaseEvent.EventType.values()) {
            Message submitMsg = Message.obtain(taskHandler, 4);
            submitMsg.obj = type;
            taskHandler.sendMessage(submitMsg);
        }
    }

    /**
     * Timestamps are whole seconds. Like the other submit methods, this puts the request at the
     * front of the worker's queue, ahead of pending sends.
     */
    public void submitExerciseEvent(int categoryId, int issueId, int classId, int exerciseId) {
        final RequestParam requestParam = RequestParam.createUserErrorReportRequest(categoryId,
                issueId, classId, exerciseId, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);
    }

    /**
     * Message 5 saves the event through StatisticsEventManager on the worker thread; nothing is
     * sent to the server here.
     */
    public void submitEvent(BaseEvent event) {
        Message sendEventMsg = Message.obtain(taskHandler, 5);
        sendEventMsg.obj = event;
        taskHandler.sendMessageAtFrontOfQueue(sendEventMsg);
    }

    /**
     * Needs a start time from recordAppStartTime. The start time is cleared before the request is
     * built, so each start is reported at most once. A clock that moved backwards drops the
     * record, for example a start of 5000 ms with an exit of 4000 ms.
     */
    public void submitAppSingleUse() {
        if (appStartTime <= 0) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid appStartTime %s, cancel record app single use", appStartTime);
            appStartTime = 0;
            return;
        }

        final long exitTimeInMillis = System.currentTimeMillis();
        final long enterTime = appStartTime;
        appStartTime = 0;
        if (exitTimeInMillis < enterTime) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid app single use data, enterTime %s, exitTime %s", enterTime, exitTimeInMillis);
            return;
        }
        final RequestParam requestParam = RequestParam.createAppTimeSpentRequest(TimeUnit.MILLISECONDS.toSeconds(enterTime),
                TimeUnit.MILLISECONDS.toSeconds(exitTimeInMillis));
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);
    }

    /**
     * Stamped with the current time in whole seconds and queued at the front like the other
     * records; recordType is passed through unchanged.
     */
    public void submitLessonRecord(int categoryId, int issueId, int classId, int lessonId, int recordType) {
        final RequestParam requestParam = RequestParam.createAppBtnClickRequest(categoryId,
                issueId, classId, lessonId, recordType, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);
    }

    /**
     * 提交一次智能作业
     * @param sectionId 涉及到的sectionId，-1表示使用之前记录的sectionId
     */
    public void submitDirectPassSection(int categoryId, int issueId, int classId, int sectionId) {
        // A mismatched binding wipes both lists and rebinds to these ids, so nothing is sent.
        if (!checkDirectPassGlobalData(categoryId, issueId, classId, sectionId)) {
            return;
        }
        // -1 falls back to the section bound by the first call; for example, a binding of 103
        // makes this 103.
        if (sectionId == -1) {
            // 没有单独section的视频，使用父级的sectionId
            sectionId = directPassGlobalData.sectionId;
        }
        // Sections 103 and 9001 are sent together: the video list goes under 103, then the main
        // list under 9001. Any other id sends only the main list.
        if (sectionId == 9001 || sectionId == 103) {
            // 单独section的video，使用专用的直接通过数据接口
            submitDirectPassList(classId, 103, directPassVideoList);
            sectionId = 9001;
        }
        submitDirectPassList(classId, sectionId, directPassList);
        // Resetting the binding lets the next add or submit bind to any activity.
        directPassGlobalData.reset();
    }

    /**
     * Closes any open section, then sends every archived section as one JSON array and flushes
     * weekend data under the same ids.
     */
    public void submitHomeworkTimeSpent(int categoryId, int issueId, int classId) {
        if (!checkHomeworkGlobalData(categoryId, issueId, classId)) {
            return;
        }
        // An open section is closed at submit time, so its time runs up to now.
        if (currentHomeworkTimeSpent.sectionId > 0 && currentHomeworkTimeSpent.enterTime > 0) {
            currentHomeworkTimeSpent.finish();
        }
        final JSONArray request = new JSONArray();
        while (!homeworkTimeSpentList.isEmpty()) {
            HomeworkTimeSpentData data = homeworkTimeSpentList.remove(0);
            JSONObject dataJsonObject = new JSONObject();
            try {
                dataJsonObject.put("section_id", data.sectionId);
                if (data.isFirst >= 0) {
                    dataJsonObject.put("is_first", data.isFirst);
                }
                dataJsonObject.put("score", data.score);
                // time_spent is truncated to whole seconds: 1999 ms gives 1.
                dataJsonObject.put("time_spent", TimeUnit.MILLISECONDS.toSeconds(data.exitTime - data.enterTime));
                dataJsonObject.put("enter_type", data.enterType);
                request.put(dataJsonObject);
            } catch (JSONException e) {
                LogHelper.error("ServerStatisticsDelegate", "Error packaging homework time spent data %s", data);
            }
        }
        // Reached when nothing was archived or no entry could be packed; the list is already
        // drained either way.
        if (ContainerUtil.isEmptyArray(request)) {
            LogHelper.error("ServerStatisticsDelegate", "Attempting to submit empty homework time spent data");
            return;
        }

        final RequestParam requestParam = RequestParam.createHomeworkTimeSpentRequest(categoryId, issueId, classId,
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);

        // submit pending weekend data as well
        if (ContainerUtil.isNotEmpty(weekendDataList)) {
            // Weekend data is sent only when this homework submit passed its own binding check and
            // had at least one section to send.
            submitWeekendData(categoryId, issueId, classId);
        }
    }

    /**
     * Reads littleClassState as left by start, refresh and loadLittleClassState. The state is not
     * cleared afterwards, so a second call sends another record timed from the same enter time.
     */
    public void submitLittleClass() {
        // Both times are truncated to seconds before subtracting. An enter at 10.9 s and a current
        // time of 11.1 s gives 1. An enter at 10.1 s and a current time of 10.8 s gives 0, which
        // is raised to 1 below.
        long spentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) -
                TimeUnit.MILLISECONDS.toSeconds(littleClassState.enterTimeInMillis);
        if (spentTimeInSeconds == 0) {
            // 不可能为0，最小也是1
            spentTimeInSeconds = 1;
        }
        // A clock that moved backwards gives a negative time, and a state never started keeps
        // classId 0; both are rejected.
        if (littleClassState.lastPercent < 0 || littleClassState.maxPercent < 0 || spentTimeInSeconds < 0 || littleClassState.classId <= 0) {
            LogHelper.error("ServerStatisticsDelegate", "Attempting to submit invalid little class data %s, timeSpent %s", littleClassState, spentTimeInSeconds);
            return;
        }

        final RequestParam param = RequestParam.createLittleClassWatchRequest(littleClassState.categoryId, littleClassState.issueId, littleClassState.classId,
                spentTimeInSeconds, littleClassState.lastPercent, littleClassState.maxPercent, littleClassState.isPlayedAudio,
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        final Message msg = Message.obtain(taskHandler, 3, param);
        taskHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * jsonRecord is passed through as it is, with no parsing or checking here.
     */
    public void submitRawRecord(String jsonRecord) {
        final RequestParam param = RequestParam.createMiniCourseEventRequest(jsonRecord);
        final Message msg = Message.obtain(taskHandler, 3, param);
        taskHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Sends the accumulated per-section times and starts fresh totals; the binding itself is kept.
     */
    public void submitSummaryData(int categoryId, int issueId, int classId) {
        if (!checkSummaryGlobalData(categoryId, issueId, classId)) {
            return;
        }
        if (summaryTimeSpent.size() == 0) {
            return;
        }
        // The copy is taken and the live array cleared before packing, so additions after this
        // call start from 0. SparseIntArray keeps its keys sorted, so totals for sections 7 and 3
        // are packed as section 3, then 7.
        final SparseIntArray cloneSet = summaryTimeSpent.clone();
        summaryTimeSpent.clear();
        final JSONArray request = new JSONArray();
        for (int index = 0; index < cloneSet.size(); ++index) {
            JSONObject dataJsonObject = new JSONObject();
            try {
                dataJsonObject.put("section_id", cloneSet.keyAt(index));
                dataJsonObject.put("time_spent", cloneSet.valueAt(index));
                request.put(dataJsonObject);
            } catch (JSONException e) {
                LogHelper.error("ServerStatisticsDelegate", "Exception happened when packaging summary data %s", request, e);
            }
        }
        if (ContainerUtil.isEmptyArray(request)) {
            LogHelper.error("ServerStatisticsDelegate", "Attempting to submit empty summary data");
            return;
        }
        final RequestParam requestParam = RequestParam.createWeekendReportTimeRequest(classId,
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);
    }

    /**
     * states must hold exactly 100 buckets, one per percent of the video, each listing the segment
     * events seen at that percent. The work moves to a background executor, and
     * buildVideoWatchDetail removes entries from the caller's lists as it reads them.
     */
    public void submitVideoWatchScripts(final int categoryId, final int issueId, final int classId, final List<VideoProgressTracker.SegmentEvent>[] states) {
        if (states.length != 100) {
            LogHelper.error("ServerStatisticsDelegate", "Invalid script and speed type data, length invalid, state length %s", states.length);
            return;
        }
        LogHelper.debug("ServerStatisticsDelegate", "Video detail\nstates %s", Arrays.toString(states));
        // 在子线程计算
        ExecutorHolder.getInstance().getBackgroundExecutor().submit(() -> {
            buildVideoWatchDetail(states, categoryId, issueId, classId);
        });
    }

    /**
     * Turns per-percent buckets into runs. It takes the first event of the lowest non-empty bucket
     * and extends the run while the following buckets contain an equal event, removing one match
     * from each. head is not advanced after a run, so the rest of that bucket starts new runs.
     * Example: 0:[A], 1:[A,B], 2:[B], with the rest empty, gives A 0-1 and B 1-2. Each pass
     * removes at least one event, so the loop ends.
     */
    private void buildVideoWatchDetail(List<VideoProgressTracker.SegmentEvent>[] states, final int categoryId, final int issueId, final int classId) {
        final JSONArray array = new JSONArray();
        int head = 0;
        while (head < 100) {
            while (head < 100 && ContainerUtil.isEmpty(states[head])) {
                // current percent satisfied by no type, so just skip it
                // head就一直往后移动 index++
                head++;
            }
            if (head == 100) {
                break;
            }
            // now head-th percent has at least 1 type, default use it to compare follow percent
            // we should know how long the same type keep consistently
            final int from = head;
            int end = head + 1;
            final VideoProgressTracker.SegmentEvent curType = states[from].remove(0);
            // A run stops at the first bucket that is empty or lacks an equal event; contains and
            // remove rely on SegmentEvent equality.
            while (end < 100 && ContainerUtil.isNotEmpty(states[end]) && states[end].contains(curType)) {
                states[end].remove(curType);
                end++;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("script_type", curType.script);
                jsonObject.put("speed_type", curType.speed);
                jsonObject.put("v_from_percent", from);
                // v_to_percent is inclusive, hence end - 1.
                jsonObject.put("v_to_percent", end - 1);
                array.put(jsonObject);
            } catch (JSONException e) {
                LogHelper.error("ServerStatisticsDelegate", "JSONException happened during converting video watch detail data", e);
            }
        }
        LogHelper.debug("ServerStatisticsDelegate", "Converted array is %s", array.toString());
        if (ContainerUtil.isEmptyArray(array)) {
            LogHelper.error("ServerStatisticsDelegate", "Attempting to submit empty video watch script&speed detail data");
            return;
        }
        // Posted from the executor thread; Handler accepts messages from any thread.
        final RequestParam param = RequestParam.createVideoWatchStatusRequest(categoryId, issueId, classId, array.toString());
        final Message msg = Message.obtain(taskHandler, 3, param);
        taskHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Unlike summary data, the binding is reset even when nothing is sent, so the next weekend
     * entry binds afresh.
     */
    public void submitWeekendData(int categoryId, int issueId, int classId) {
        if (!checkWeekendGlobalData(categoryId, issueId, classId)) {
            return;
        }
        final JSONArray request = new JSONArray();
        while (!weekendDataList.isEmpty()) {
            String data = weekendDataList.remove(0);
            try {
                // Entries that are not valid JSON objects are logged and skipped.
                JSONObject exerciseCollection = new JSONObject(data);
                // 周末没有is_first标记位
                exerciseCollection.remove("is_first");
                request.put(exerciseCollection);
            } catch (JSONException e) {
                LogHelper.error("ServerStatisticsDelegate", "Invalid weekend data %s", data);
            }
        }
        weekendGlobalData.reset();  // clear global data
        if (ContainerUtil.isEmptyArray(request)) {
            LogHelper.error("ServerStatisticsDelegate", "Attempting to submit empty weekend data");
            return;
        }
        final RequestParam requestParam = RequestParam.createWeekendSectionScoreRequest(classId,
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);
    }

    /**
     * The binding result is ignored, so a different activity wipes both lists and rebinds, and
     * this entry is still added. Section 103 goes to the video list. -1 is refused only after the
     * binding step, which may already have bound -1.
     */
    public void addDirectPassData(int categoryId, int issueId, int classId, int sectionId, String exercises) {
        checkDirectPassGlobalData(categoryId, issueId, classId, sectionId);
        if (sectionId == -1) {
            LogHelper.error("ServerStatisticsDelegate", "Cannot add direct pass data with sectionId -1");
            return;
        }
        if (sectionId == 103) {
            // 103的视频作业也单独发送
            directPassVideoList.add(exercises);
            return;
        }
        directPassList.add(exercises);
    }

    /**
     * Sections match when they are equal, when the target is -1 (no section given), or when one is
     * 103 and the other 9001; for example, a binding of 103 with a target of 9001 matches. A
     * binding of -1 does not match a real target such as 101.
     */
    private boolean matchesDirectPassSection(int targetSectionId) {
        final int originalSectionId = directPassGlobalData.sectionId;
        // -1意味着不再添加的时候指定sectionId
        if (originalSectionId == targetSectionId || targetSectionId == -1) {
            return true;
        }
        // 如果一个是9001, 一个是103，那么也可以加入进去
        // originalSectionId是通过第一次添加数据的时候赋值的
        return (targetSectionId == 9001 && originalSectionId == 103) || (originalSectionId == 9001 && targetSectionId == 103);
    }

    /**
     * 提交智能作业
     */
    private void submitDirectPassList(int classId, int sectionId, List<String> directPassList) {
        // The list is drained even when the section turns out to be unsupported; for ids other
        // than 101, 102, 103 and 9001 the entries are discarded without a request.
        if (ContainerUtil.isEmpty(directPassList)) {
            return;
        }
        final JSONArray request = new JSONArray();
        while (!directPassList.isEmpty()) {
            String data = directPassList.remove(0);
            try {
                JSONObject exerciseCollection = new JSONObject(data);
                request.put(exerciseCollection);
            } catch (JSONException e) {
                LogHelper.error("ServerStatisticsDelegate", "Invalid direct pass data %s", data);
            }
        }
        if (ContainerUtil.isEmptyArray(request)) {
            return;
        }

        final RequestParam requestParam;
        // Each supported section has its own request type.
        switch (sectionId) {
            case 101:
                requestParam = RequestParam.createHomeworkCultureCorrectRequest(classId,
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
                break;
            case 102:
                requestParam = RequestParam.createHomeworkWordCorrectRequest(classId,
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
                break;
            case 103:
                requestParam = RequestParam.createOralPracticeTimeRequest(classId,
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
                break;
            case 9001:
                requestParam = RequestParam.createScenceReviewTimeRequest(classId,
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), request.toString());
                break;
            default:
                requestParam = null;
        }
        if (requestParam == null) {
            return;
        }
        Message submitMsg = Message.obtain(taskHandler, 3, requestParam);
        taskHandler.sendMessageAtFrontOfQueue(submitMsg);
    }

    /**
     * Binds on first use, while categoryId is -1. A different category, issue or class, or a
     * non-matching section, is logged with both bindings. It then rebinds to the new values,
     * clears both direct-pass lists and returns false.
     */
    private boolean checkDirectPassGlobalData(int categoryId, int issueId, int classId, int sectionId) {
        if (directPassGlobalData.categoryId == -1) {
            directPassGlobalData.categoryId = categoryId;
            directPassGlobalData.issueId = issueId;
            directPassGlobalData.classId = classId;
            directPassGlobalData.sectionId = sectionId;
        }
        if (directPassGlobalData.categoryId != categoryId || directPassGlobalData.issueId != issueId ||
                directPassGlobalData.classId != classId || !matchesDirectPassSection(sectionId)) {
            // exception, cannot collect two or more settings, prevent data corruption
            LogHelper.error("ServerStatisticsDelegate", "Warning! Critical data corruption when collecting culture score! Received event from two different practice activity! Wipe everything! original %s, current %s",
                    directPassGlobalData, new DirectPassGlobalData(categoryId, issueId, classId, sectionId));
            directPassGlobalData.categoryId = categoryId;
            directPassGlobalData.issueId = issueId;
            directPassGlobalData.classId = classId;
            directPassGlobalData.sectionId = sectionId;
            directPassList.clear();
            directPassVideoList.clear();
            return false;
        }
        return true;
    }

    /**
     * Same binding rule for homework. A mismatch drops the archived sections and the open one but
     * keeps the resume snapshot.
     */
    private boolean checkHomeworkGlobalData(int categoryId, int issueId, int classId) {
        if (homeworkGlobalData.categoryId == -1) {
            homeworkGlobalData.categoryId = categoryId;
            homeworkGlobalData.issueId = issueId;
            homeworkGlobalData.classId = classId;
        }
        if (homeworkGlobalData.categoryId != categoryId || homeworkGlobalData.issueId != issueId ||
                homeworkGlobalData.classId != classId) {
            // exception, cannot collect two or more settings, prevent data corruption
            LogHelper.error("ServerStatisticsDelegate", "Warning! Critical data corruption when collecting homework time spent data! Received event from two different practice activity! Wipe everything! original %s, current %s",
                    homeworkGlobalData, new GlobalHomeworkData(categoryId, issueId, classId));
            homeworkGlobalData.categoryId = categoryId;
            homeworkGlobalData.issueId = issueId;
            homeworkGlobalData.classId = classId;
            homeworkTimeSpentList.clear();
            currentHomeworkTimeSpent.reset();
            return false;
        }
        return true;
    }

    /**
     * Same binding rule; a mismatch clears the summary totals.
     */
    private boolean checkSummaryGlobalData(int categoryId, int issueId, int classId) {
        if (summaryGlobalData.categoryId == -1) {
            summaryGlobalData.categoryId = categoryId;
            summaryGlobalData.issueId = issueId;
            summaryGlobalData.classId = classId;
        }
        if (summaryGlobalData.categoryId != categoryId || summaryGlobalData.issueId != issueId ||
                summaryGlobalData.classId != classId) {
            // exception, cannot collect two or more settings, prevent data corruption
            LogHelper.error("ServerStatisticsDelegate", "Warning! Critical data corruption when collecting summary data! Received event from two different practice activity! Wipe everything! original %s, current %s",
                    summaryGlobalData, new GlobalHomeworkData(categoryId, issueId, classId));
            summaryGlobalData.categoryId = categoryId;
            summaryGlobalData.issueId = issueId;
            summaryGlobalData.classId = classId;
            summaryTimeSpent.clear();
            return false;
        }
        return true;
    }

    /**
     * Same binding rule; a mismatch clears pending weekend entries.
     */
    private boolean checkWeekendGlobalData(int categoryId, int issueId, int classId) {
        if (weekendGlobalData.categoryId == -1) {
            weekendGlobalData.categoryId = categoryId;
            weekendGlobalData.issueId = issueId;
            weekendGlobalData.classId = classId;
        }
        if (weekendGlobalData.categoryId != categoryId || weekendGlobalData.issueId != issueId ||
                weekendGlobalData.classId != classId) {
            // exception, cannot collect two or more settings, prevent data corruption
            LogHelper.error("ServerStatisticsDelegate", "Warning! Critical data corruption when collecting weekend data! Received event from two different practice activity! Wipe everything! original %s, current %s",
                    weekendGlobalData, new GlobalHomeworkData(categoryId, issueId, classId));
            weekendGlobalData.categoryId = categoryId;
            weekendGlobalData.issueId = issueId;
            weekendGlobalData.classId = classId;
            weekendDataList.clear();
            return false;
        }
        return true;
    }

    /**
     * Binding holder in which categoryId -1 means unbound. reset() leaves currentSpentData alone,
     * while update() clears it.
     */
    class GlobalHomeworkData {
        int categoryId;
        int issueId;
        int classId;
        HomeworkTimeSpentData currentSpentData;

        GlobalHomeworkData(int categoryId, int issueId, int classId) {
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.currentSpentData = null;
        }

        void update(int categoryId, int issueId, int classId) {
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.currentSpentData = null;
        }

        GlobalHomeworkData() {
            reset();
        }

        void reset() {
            categoryId = -1;
            issueId = -1;
            classId = -1;
        }

        @Override
        public String toString() {
            return "GlobalHomeworkData{" +
                    "categoryId=" + categoryId +
                    ", issueId=" + issueId +
                    ", classId=" + classId +
                    '}';
        }
    }

    /**
     * Adds the bound section id; reset() sets it to -1 along with the ids.
     */
    class DirectPassGlobalData extends GlobalHomeworkData {
        int sectionId;

        DirectPassGlobalData(int categoryId, int issueId, int classId, int sectionId) {
            super(categoryId, issueId, classId);
            this.sectionId = sectionId;
        }

        /**
         * super() already dispatches to the overriding reset(), and this call repeats it.
         */
        DirectPassGlobalData() {
            super();
            reset();
        }

        @Override
        void reset() {
            super.reset();
            sectionId = -1;
        }

        @Override
        public String toString() {
            return "DirectPassGlobalData{" +
                    "categoryId=" + categoryId +
                    ", issueId=" + issueId +
                    ", classId=" + classId +
                    ", sectionId=" + sectionId +
                    '}';
        }
    }

    class LittleClassState {
        int categoryId;
        int issueId;
        int classId;
        /**
         * Wall-clock time of the last start or update; submitLittleClass measures from it.
         */
        long enterTimeInMillis;
        int lastPercent;
        int maxPercent;
        boolean isPlayedAudio;

        void start(int categoryId, int issueId, int classId) {
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.enterTimeInMillis = System.currentTimeMillis();
            this.maxPercent = 0;
            this.lastPercent = 0;
            this.isPlayedAudio = false;
        }

        void update(int categoryId, int issueId, int classId) {
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.classId = classId;
            this.enterTimeInMillis = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "LittleClassState{" +
                    "categoryId=" + categoryId +
                    ", issueId=" + issueId +
                    ", classId=" + classId +
                    ", enterTimeInMillis=" + enterTimeInMillis +
                    ", lastPercent=" + lastPercent +
                    ", maxPercent=" + maxPercent +
                    ", isPlayedAudio=" + isPlayedAudio +
                    '}';
        }
    }

    /**
     * A non-static inner class: finish() appends to the enclosing delegate's
     * homeworkTimeSpentList.
     */
    class HomeworkTimeSpentData {
        int sectionId;
        int score;
        int isFirst;
        long enterTime;
        long exitTime;
        int enterType;

        /**
         * Copies every field, so the snapshots in the list and in currentSpentData are unaffected
         * by later resets.
         */
        HomeworkTimeSpentData(HomeworkTimeSpentData dataSet) {
            this.enterTime = dataSet.enterTime;
            this.isFirst = dataSet.isFirst;
            this.score = dataSet.score;
            this.sectionId = dataSet.sectionId;
            this.exitTime = dataSet.exitTime;
            this.enterType = dataSet.enterType;
        }

        /**
         * Stamps the exit time, archives a copy and resets, leaving no section open; if the clock
         * went backwards, the section is dropped instead.
         */
        void finish() {
            this.exitTime = System.currentTimeMillis();
            if (exitTime < enterTime) {
                // prevent data corruption
                LogHelper.error("ServerStatisticsDelegate", "Warning! Data corruption detected when packaging homework time spent data, invalid section enter time %s and exit time %s with section_id %s",
                        enterTime, exitTime, sectionId);
                reset();
                return;
            }
            homeworkTimeSpentList.add(new HomeworkTimeSpentData(this));
            reset();
        }

        HomeworkTimeSpentData() {
            reset();
        }

        /**
         * isFirst resets to 0, not -1, and enterType is not reset; sectionId -1 with enterTime 0
         * marks that no section is open.
         */
        void reset() {
            sectionId = -1;
            score = -1;
            isFirst = 0;
            enterTime = 0;
            exitTime = 0;
        }

        @Override
        public String toString() {
            return "HomeworkTimeSpentData{" +
                    "currentSectionId=" + sectionId +
                    ", currentScore=" + score +
                    ", currentIsFirst=" + isFirst +
                    ", currentEnterTime=" + enterTime +
                    ", currentExitTime=" + exitTime +
                    '}';
        }
    }

}
