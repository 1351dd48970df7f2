/*
 * Thin helpers over private-mode SharedPreferences: one reads a string with a default, and the
 * others write one or many strings. Writes use commit, so they finish synchronously before the
 * method returns.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPrefsHelper {

    public static String getString3(Context c, String fileName, String key, String defaultValue) {
        SharedPreferences pref = c.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    public static void putString(Context c, String fileName, String key, String value) {
        // A null value is skipped rather than written, so an existing entry keeps its old value.
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = c.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void putStrings(Context c, String fileName, Map<String, String> data) {
        if (data == null) {
            return;
        }
        SharedPreferences.Editor editor = c.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String key : data.keySet()) {
                editor.putString(key, data.get(key));
            }
            // All pairs go into one commit, so they are saved together.
            editor.commit();
        }
    }
}
