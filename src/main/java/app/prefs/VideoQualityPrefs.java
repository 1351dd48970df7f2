/*
 * Saves and restores a quality string per course and schedule pair in "video_quality_pref", keyed
 * by formatVideoKey. Reads return "" when nothing is saved or the read fails.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import java.util.Locale;

public class VideoQualityPrefs {
    /**
     * Course 12 with schedule 3 gives "video_12_3"; Locale.CHINA keeps the digits ASCII whatever
     * the device locale is.
     */
    private static String formatVideoKey(int courseId, int scheduleId) {
        return String.format(Locale.CHINA, "video_%d_%d", courseId, scheduleId);
    }

    public static String getVideoQuality(int courseId, int scheduleId) {
        final String key = formatVideoKey(courseId, scheduleId);
        try {
            SharedPreferences preferences = LiveApplication.appContext
                    .getSharedPreferences("video_quality_pref", Context.MODE_PRIVATE);

            return preferences.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Overwrites any earlier choice for the same pair; apply() makes it visible to getVideoQuality
     * at once, while the disk write finishes later.
     */
    public static void setVideoQuality(int courseId, int scheduleId, String quality) {
        final String key = formatVideoKey(courseId, scheduleId);

        SharedPreferences.Editor editor = LiveApplication.appContext
                .getSharedPreferences("video_quality_pref", Context.MODE_PRIVATE).edit();
        editor.putString(key, quality);
        editor.apply();
    }
}
