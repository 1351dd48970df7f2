/*
 * Keeps watched course ids as one JSON array string under "key" in "mini_class_watched". isWatched
 * scans the parsed array for a match. markWatched appends the id only when it is absent and
 * rewrites the array, so no id is stored twice by this code.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import org.json.JSONArray;

public class MiniClassWatchedStore {
    private static final String SHARE_PREF_NAME = "mini_class_watched";
    private static final String KEY = "key";

    public static boolean isWatched(int courseId) {
        final SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);

        // A missing key reads as an empty array; an unparsable string is printed, and the method
        // reports false.
        final String idsStr = preferences.getString(KEY, "[]");

        try {
            JSONArray jsonArray = new JSONArray(idsStr);
            final int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                int tmp = jsonArray.getInt(i);
                if (tmp == courseId) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void markWatched(int courseId) {
        final SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);

        final String idsStr = preferences.getString(KEY, "[]");

        // If parsing fails, jsonArray stays null and is replaced by an empty array below,
        // discarding the old contents.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(idsStr);
        } catch (Exception ignored) {
        }

        try {
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }

            final int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                int tmp = jsonArray.getInt(i);
                if (tmp == courseId) {
                    return;
                }
            }

            jsonArray.put(courseId);
            final SharedPreferences.Editor editor = preferences.edit();
            // Clears the whole file first, so only the rewritten array key remains.
            editor.clear();
            editor.putString(KEY, jsonArray.toString());
            // For example, stored "[10]" with course 4 becomes "[10,4]"; an id already present
            // returns early with no write.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
