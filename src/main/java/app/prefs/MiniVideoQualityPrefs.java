/*
 * Looks up a saved video quality string per course in "mini_video_quality_pref", returning "" when
 * none is stored or the read fails.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import java.util.Locale;

public class MiniVideoQualityPrefs {
    /**
     * Locale.CHINA keeps the digits ASCII whatever the device locale is; course 12 gives the key
     * "video__12".
     */
    private static String formatVideoKey(int courseId) {
        return String.format(Locale.CHINA, "video__%d", courseId);
    }

    public static String getVideoQuality(int courseId) {
        final String key = formatVideoKey(courseId);
        try {
            SharedPreferences preferences = LiveApplication.appContext
                    .getSharedPreferences("mini_video_quality_pref", Context.MODE_PRIVATE);

            return preferences.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
