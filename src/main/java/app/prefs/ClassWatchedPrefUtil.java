/*
 * Tracks which chapter ids have been watched, in a private preference file, as a JSON array of
 * ints under one key. markClassWatched parses the stored array, returns early if the id is
 * present, and otherwise appends it and rewrites the file. isClassWatched searches that array, and
 * clearClassWatched removes everything from the file. Every method reaches the file through
 * LiveApplication.appContext, which must be set before use.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import org.json.JSONArray;

public class ClassWatchedPrefUtil {

    private static final String KEY_IS_CLASS_WATCHED = "is_class_watched";

    private static final String KEY = "key";

    public static void markClassWatched(int chapterId) {
        SharedPreferences SHARED_PREF =
                LiveApplication.appContext.getSharedPreferences(KEY_IS_CLASS_WATCHED, Context.MODE_PRIVATE);

        // A missing value reads as "[]", so nothing needs to be written before the first mark.
        String watchedClasses = SHARED_PREF.getString(KEY, "[]");

        try {
            JSONArray idsJsonArray = new JSONArray();
            // Invalid stored JSON leaves the empty array in place, so this call overwrites the bad
            // value with a one-element array.
            try {
                idsJsonArray = new JSONArray(watchedClasses);
            } catch (Exception ignored) {}

            int count = idsJsonArray.length();
            // An id that is already stored ends the call with no write; for example, with "[2,8]"
            // stored, 8 returns here and 4 leads to "[2,8,4]".
            for (int i = 0; i < count; i++) {
                int clsId = idsJsonArray.getInt(i);
                if (clsId == chapterId) {
                    return;
                }
            }
            idsJsonArray.put(chapterId);
            SharedPreferences.Editor editor = SHARED_PREF.edit();
            // clear() removes all keys in the file first, so only the rewritten array key is left
            // once apply runs.
            editor.clear();
            editor.putString(KEY, idsJsonArray.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearClassWatched() {
        SharedPreferences.Editor editor = LiveApplication.appContext
                .getSharedPreferences(KEY_IS_CLASS_WATCHED, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public static boolean isClassWatched(int chapterId) {
        SharedPreferences SHARED_PREF = LiveApplication.appContext
                .getSharedPreferences(KEY_IS_CLASS_WATCHED, Context.MODE_PRIVATE);
        String classJArr = SHARED_PREF.getString(KEY, "[]");
        // Bad JSON or a non-integer element is logged, and the answer becomes false.
        try {
            JSONArray jArr = new JSONArray(classJArr);
            int count = jArr.length();
            for (int i = 0; i < count; i++) {
                int id = jArr.getInt(i);
                if (id == chapterId) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
