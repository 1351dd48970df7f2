/*
 * Stores two int values, the last visit-in time and the shown last visit-in time, in the
 * "pref_mini_class" file. Both read as -1 until they are set, and the setters use commit() so that
 * the value is on disk when they return.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

public class MiniClassVisitPrefs {

    /**
     * -1 signals that setLastVisitInTime has never run.
     */
    public static int getLastVisitInTime() {
        final SharedPreferences preferences = LiveApplication.getAppContext()
                .getSharedPreferences("pref_mini_class", Context.MODE_PRIVATE);

        return preferences.getInt("key_last_visit_in_time", -1);
    }

    public static int getShowLastVisitInTime() {
        final SharedPreferences preferences = LiveApplication.getAppContext()
                .getSharedPreferences("pref_mini_class", Context.MODE_PRIVATE);

        return preferences.getInt("key_show_last_visit_in_time", -1);
    }

    /**
     * commit() blocks the calling thread for the disk write; the annotation silences the lint
     * warning that prefers apply().
     */
    @SuppressLint("ApplySharedPref")
    public static void setLastVisitInTime(int time) {
        final SharedPreferences preferences = LiveApplication.getAppContext()
                .getSharedPreferences("pref_mini_class", Context.MODE_PRIVATE);
        preferences.edit()
                .putInt("key_last_visit_in_time", time)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void setShowLastVisitInTime(int time) {
        final SharedPreferences preferences = LiveApplication.getAppContext()
                .getSharedPreferences("pref_mini_class", Context.MODE_PRIVATE);
        preferences.edit()
                .putInt("key_show_last_visit_in_time", time)
                .commit();
    }
}
