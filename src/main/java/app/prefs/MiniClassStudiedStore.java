/*
 * Keeps the studied mini-class ids as one JSON array string under "key" in its own preferences
 * file. isStudied parses the array and scans it linearly. markStudied parses it, appends the id if
 * absent and writes the whole array back, so no id is stored twice by this code.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import org.json.JSONArray;

public class MiniClassStudiedStore {
    private static final String SHARE_PREF_NAME = "mini_class_pre_studied";
    private static final String KEY = "key";

    public static boolean isStudied(int miniClassId) {
        final SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);

        // A missing key reads as "[]", an empty array; a corrupt string makes the parse throw, and
        // the method returns false.
        final String idsStr = preferences.getString(KEY, "[]");

        try {
            JSONArray jsonArray = new JSONArray(idsStr);
            final int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                int tmp = jsonArray.getInt(i);
                if (tmp == miniClassId) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void markStudied(int miniClassId) {
        final SharedPreferences preferences = LiveApplication.appContext
                .getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);

        final String idsStr = preferences.getString(KEY, "[]");

        // A parse failure leaves jsonArray null, and the code starts over with an empty array,
        // which drops the unreadable contents.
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
                if (tmp == miniClassId) {
                    return;
                }
            }

            jsonArray.put(miniClassId);
            final SharedPreferences.Editor editor = preferences.edit();
            // clear() removes every key in this file before the array key is rewritten, so after
            // this write the file holds only the array.
            editor.clear();
            editor.putString(KEY, jsonArray.toString());
            // For example, stored "[3,5]" with id 7 saves "[3,5,7]"; with id 5 the loop returned
            // before any edit.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
