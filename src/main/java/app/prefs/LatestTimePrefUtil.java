/*
 * Stores and reads one timestamp per class id in a fixed private preference file, each under its
 * own key built by formatLatestTimeKey. The caller supplies the Context used to open the file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LatestTimePrefUtil {

    public static void setLatestTime(Context context, long curTime, int classId) {
        SharedPreferences pref = context.getSharedPreferences("xiaojiangtang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(formatLatestTimeKey(classId), curTime);
        editor.apply();
    }

    public static long getLatestTime(Context context, int classId) {
        SharedPreferences pref = context.getSharedPreferences("xiaojiangtang", Context.MODE_PRIVATE);
        // A class with no saved time reads as 0.
        long time = pref.getLong(formatLatestTimeKey(classId), 0L);
        return time;
    }

    private static String formatLatestTimeKey(int classId) {
        // A fixed locale keeps the key text independent of the device locale; classId 42 gives
        // "latesttime_42".
        return String.format(Locale.CHINA, "%s_%d", "latesttime", classId);
    }
}
