/*
 * Either pushes the local alarm push setting to the server or pulls the user's settings from it,
 * chosen by the constructor flag. Pulling does its work inside UserSettingParser: it writes the
 * alarm switch and time into PushSettingsPrefs and may submit a log upload for the log types the
 * server flags. Pushing sends the alarm switch and time, and marks the push setting as saved only
 * on a true result.
 */
package app.tasks;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.common.log.LogType;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.LogHelper;

import app.logging.UploadLogTask;
import app.prefs.PushSettingsPrefs;
import app.web.BooleanResultParser;
import app.web.JsonResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SyncUserSettingTask implements Runnable {

    /**
     * True sends the local alarm settings; false fetches the server settings.
     */
    private final boolean alarmUpload;

    public SyncUserSettingTask(boolean alarmUpload) {
        this.alarmUpload = alarmUpload;
    }

    private void syncUserSetting() {
        try {
            HttpUtils.requestWithRetry(RequestParam.createUserSettingRequest(), new UserSettingParser(), "SyncUserSettingTask");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadAlarmTime() {
        String alarmSwitch = PushSettingsPrefs.isAlarmOpen(LiveApplication.getAppContext()) ? "1" : "0";
        int[] pushTime = PushSettingsPrefs.getWeChatPushTime();
        // Converts the stored hour and minute into seconds since midnight, e.g. 7:30 gives 7*3600
        // + 30*60 = 27000, the same unit the parser splits apart.
        int timeInSecond = pushTime[0] * 60 * 60 + pushTime[1] * 60;
        LogHelper.logInfo("SyncUserSettingTask", "time to upload is %s", timeInSecond);
        try {
            Boolean ret = HttpUtils.requestWithRetry(RequestParam.createSubmitPushSettingRequest(timeInSecond, alarmSwitch), new BooleanResultParser(), "SyncUserSettingTask");
            // A null or false result leaves the saved flag unchanged.
            if (ret != null && ret) {
                PushSettingsPrefs.setPushSaved(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        if (alarmUpload) {
            uploadAlarmTime();
        } else {
            syncUserSetting();
        }
    }

    private static class UserSettingParser implements JsonResultParser<Boolean> {

        @Override
        public Boolean parse(JSONObject root) {
            // Returning false here stops before any preference is written.
            if (root == null || !root.has("code")) {
                return false;
            }

            int code = root.optInt("code");
            if (code != 0) {
                return false;
            }

            JSONObject weChatAlarmNode = root.optJSONObject("weixin_notify_setting");
            if (weChatAlarmNode != null) {
                boolean isOpen = weChatAlarmNode.optInt("alarm_switch") == 1;
                int timeInSeconds = weChatAlarmNode.optInt("alarm_time");
                PushSettingsPrefs.setAlarmOpen(isOpen);
                // Splits the seconds back into hour and minute, e.g. 27000 gives 27000/3600 = 7
                // and (27000 % 3600)/60 = 30; leftover seconds are dropped.
                PushSettingsPrefs.setWeChatPushTime(timeInSeconds / (60 * 60), (timeInSeconds % (60 * 60)) / 60);
                PushSettingsPrefs.setPushSaved(true);
            }


            // Without a log node the parse still counts as a success.
            JSONObject logUploadNode = root.optJSONObject("auto_log_setting");
            if (logUploadNode == null) {
                return true;
            }

            // Each flag equal to 1 adds one log type; the upload is submitted to the shared
            // executor only when at least one type was added, and the parser does not wait for it.
            List<LogType> logTypeList = new ArrayList<>();

            if (logUploadNode.optInt("app", 0) == 1) {
                logTypeList.add(LogType.APP);
            }

            if (logUploadNode.optInt("ase", 0) == 1) {
                logTypeList.add(LogType.XUN_FEI);
            }

            if (logUploadNode.optInt("ffmpeg", 0) == 1) {
                logTypeList.add(LogType.IJK_PLAYER);
            }

            if (ContainerUtil.hasElements(logTypeList)) {
                ExecutorProvider.getInstance().getExecutor().submit(new UploadLogTask(logTypeList));
            }

            return true;
        }
    }
}
