/*
 * Holds push-notification settings in "push_settings_pref": a saved flag, an alarm-open flag and
 * an hour and minute pair. Unset values read as not saved, alarm open and 22:00.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

public class PushSettingsPrefs {

    public static boolean isPushSaved() {
        SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences("push_settings_pref", Context.MODE_PRIVATE);
        return preferences.getBoolean("saved", false);
    }

    /**
     * The only reader here that takes a Context. It defaults to true, so the alarm counts as open
     * until setAlarmOpen(false) runs.
     */
    public static boolean isAlarmOpen(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences("push_settings_pref", Context.MODE_PRIVATE);
        return preferences.getBoolean("alarmopen", true);
    }

    public static void setPushSaved(boolean saved) {
        SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences("push_settings_pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("saved", saved);
        editor.apply();
    }

    public static void setAlarmOpen(boolean open) {
        SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences("push_settings_pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("alarmopen", open);
        editor.apply();
    }

    /**
     * Both fields go in one apply(), so the in-memory copy never holds the new hour with the old
     * minute; there is no range check on either value.
     */
    public static void setWeChatPushTime(int hour, int minute) {
        SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences("push_settings_pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("we_chat_hour", hour);
        editor.putInt("we_chat_minute", minute);
        editor.apply();
    }

    /**
     * Returns {hour, minute}, which is {22, 0} when nothing is stored.
     */
    public static int[] getWeChatPushTime() {
        SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences("push_settings_pref", Context.MODE_PRIVATE);
        int hour = preferences.getInt("we_chat_hour", 22);
        int min = preferences.getInt("we_chat_minute", 0);

        return new int[]{hour, min};
    }

}
