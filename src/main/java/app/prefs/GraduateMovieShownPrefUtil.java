/*
 * Empties a private preference file named by its single constant, removing every entry in one
 * apply call that returns before the change reaches disk.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

public class GraduateMovieShownPrefUtil {

    private static final String KEY_IS_GRADUATE_MOVIE_SHOWED = "IsGraduateMovieShowedPrefUtil";

    public static void clearGraduateMovieShown() {
        SharedPreferences.Editor editor = LiveApplication.appContext
                .getSharedPreferences(KEY_IS_GRADUATE_MOVIE_SHOWED, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }
}
