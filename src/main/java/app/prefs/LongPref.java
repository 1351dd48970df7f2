/*
 * Wraps one long value under a fixed key in the shared "tomato_nativa_app_sp_v1" file, giving each
 * instance a typed getter and setter. StringPref uses the same file, so keys must not clash across
 * the two.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

public class LongPref {
    final long defaultValue;
    private final String key;

    public LongPref(long defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /**
     * Returns defaultValue both when the key is missing and when it holds a non-long value,
     * because getLong's ClassCastException is swallowed.
     */
    public long getValue() {
        SharedPreferences preferences = LiveApplication.getAppContext().getSharedPreferences(
                "tomato_nativa_app_sp_v1",
                Context.MODE_PRIVATE
        );

        long ret = defaultValue;
        try {
            ret = preferences.getLong(key, defaultValue);
        } catch (Exception ignored) {
        }

        return ret;
    }

    public void setValue(long value) {
        final SharedPreferences.Editor editor = LiveApplication.getAppContext()
                .getSharedPreferences("tomato_nativa_app_sp_v1", Context.MODE_PRIVATE)
                .edit();
        editor.putLong(key, value);
        editor.apply();
    }

}
