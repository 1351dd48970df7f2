/*
 * Wraps one string value under a fixed key in the shared "tomato_nativa_app_sp_v1" file, the same
 * file LongPref uses, so keys must not clash across the two.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

public class StringPref {
    final String defaultValue;
    private final String key;

    public StringPref(String defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /**
     * getString throws if the key holds another type, for example a long written by a LongPref
     * with the same key; that is swallowed and defaultValue is returned.
     */
    public String getValue() {
        SharedPreferences preferences = LiveApplication.getAppContext().getSharedPreferences(
                "tomato_nativa_app_sp_v1",
                Context.MODE_PRIVATE
        );

        String ret = defaultValue;
        try {
            ret = preferences.getString(key, defaultValue);
        } catch (Exception ignored) {
        }

        return ret;
    }

    /**
     * A null value passed to putString removes the key, so the next getValue returns defaultValue.
     */
    public void setValue(String value) {
        final SharedPreferences.Editor editor = LiveApplication.getAppContext()
                .getSharedPreferences("tomato_nativa_app_sp_v1", Context.MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

}
