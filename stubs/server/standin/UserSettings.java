// Stand-in backend (test scope): one account's settings as get/save_user_setting_v2 carry them.
package standin;

public class UserSettings {
    /** weixin_notify_setting.alarm_switch: 1 on, 0 off. */
    public int alarmSwitch;
    /** weixin_notify_setting.alarm_time: seconds of the day. */
    public int alarmTime;
    /** Whether the user ever saved a notify setting; until then the reply carries none. */
    public boolean alarmSaved;
    /** auto_log_setting flags (1 asks the app to upload that log). */
    public int logApp;
    public int logAse;
    public int logFfmpeg;
}
