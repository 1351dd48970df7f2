/*
 * Records which chapter ids have been pre-studied, in a private preference file, as one JSON array
 * string of ints under a single key. markClassPreStudied reads the array, appends the id only if
 * it is absent, and rewrites the array. isClassPreStudied scans the same array, and
 * clearClassPreStudied empties the file. All three methods open the file through
 * LiveApplication.appContext, so that context must be set before any call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import org.json.JSONArray;

public class ClassPreStudiedPrefUtil {

    private static final String KEY_IS_CLASS_PRE_STUDIED = "is_class_pre_studied";

    private static final String KEY = "key";

    public static void markClassPreStudied(int chapterId) {
        SharedPreferences SHARED_PREF =
                LiveApplication.appContext.getSharedPreferences(KEY_IS_CLASS_PRE_STUDIED, Context.MODE_PRIVATE);

        // An absent value reads as "[]", so the first call starts from an empty array.
        String studiedClasses = SHARED_PREF.getString(KEY, "[]");

        try {
            JSONArray idsJsonArray = new JSONArray();
            // If the stored text is not valid JSON, the empty array created above is kept, so the
            // corrupt value gets replaced by an array holding only this id.
            try {
                idsJsonArray = new JSONArray(studiedClasses);
            } catch (Exception ignored) {}

            int count = idsJsonArray.length();
            // Duplicate check: with "[3,5]" stored, chapterId 5 returns here without writing,
            // while chapterId 7 falls through and saves "[3,5,7]".
            for (int i = 0; i < count; i++) {
                int clsId = idsJsonArray.getInt(i);
                if (clsId == chapterId) {
                    return;
                }
            }
            idsJsonArray.put(chapterId);
            SharedPreferences.Editor editor = SHARED_PREF.edit();
            // clear() drops every key in this file before the array is put back, so after apply
            // the file holds only the array key.
            editor.clear();
            editor.putString(KEY, idsJsonArray.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearClassPreStudied() {
        SharedPreferences.Editor editor = LiveApplication.appContext
                .getSharedPreferences(KEY_IS_CLASS_PRE_STUDIED, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public static boolean isClassPreStudied(int chapterId) {
        SharedPreferences SHARED_PREF = LiveApplication.appContext
                .getSharedPreferences(KEY_IS_CLASS_PRE_STUDIED, Context.MODE_PRIVATE);
        String classJArr = SHARED_PREF.getString(KEY, "[]");
        // Unparseable JSON or a non-integer element is logged, and the method then falls through
        // to false.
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
