/*
 * Records watched activity ids as one JSON array of ints under "key" in
 * "pref_useractivity_watched". getWatchedIds turns the stored text into a set via Gson. addWatched
 * and addAllWatched read that set, add ids and rewrite the whole array, and clearWatched empties
 * the file. Since each add rebuilds the array from a HashSet, duplicates are dropped and element
 * order follows set iteration, not insertion.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.norvavik.ActivityInfo;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 用户观看过的活动
 */
public class UserActivityWatchedPrefs {
    public static void clearWatched() {
        final SharedPreferences preferences = LiveApplication.appContext.getSharedPreferences(
            "pref_useractivity_watched",
            Context.MODE_PRIVATE
        );

        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

    }

    /**
     * Returns null, not an empty set, when nothing is stored, when the array is empty or when
     * JSONArray cannot parse it, so callers must check for null.
     */
    public static Set<Integer> getWatchedIds() {
        final SharedPreferences preferences = LiveApplication.appContext.getSharedPreferences(
            "pref_useractivity_watched",
            Context.MODE_PRIVATE
        );

        try {
            // Parsed first by JSONArray and then re-serialised and handed to Gson as a
            // List<Integer>.
            JSONArray jsonArray = new JSONArray(preferences.getString("key", "[]"));
            List<Integer> list = new Gson().fromJson(
                jsonArray.toString(),
                new TypeToken<List<Integer>>() {
                }.getType()
            );
            if (ContainerUtil.hasItems(list)) {
                return new HashSet<>(list);
            }
        } catch (JSONException ignored) {
        }

        return null;
    }

    /**
     * Read-modify-write of the whole array: for example, stored [2,9] plus activity 5 gives the
     * set {2,5,9}, written back in HashSet order.
     */
    public static void addWatched(ActivityInfo info) {
        final SharedPreferences preferences = LiveApplication.appContext.getSharedPreferences(
            "pref_useractivity_watched",
            Context.MODE_PRIVATE
        );

        JSONArray jsonArray = new JSONArray();
        Set<Integer> idsSet = getWatchedIds();
        if (idsSet == null) idsSet = new HashSet<>();
        idsSet.add(info.getActivityId());

        for (Integer tmp : idsSet) {
            jsonArray.put(tmp.intValue());
        }

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key", jsonArray.toString());
        editor.apply();
    }

    /**
     * Adds all ids in one write rather than one per item; an empty list still rewrites the
     * existing ids, and a null list throws.
     */
    public static void addAllWatched(List<ActivityInfo> infos) {
        final SharedPreferences preferences = LiveApplication.appContext.getSharedPreferences(
            "pref_useractivity_watched",
            Context.MODE_PRIVATE
        );

        JSONArray jsonArray = new JSONArray();
        Set<Integer> idsSet = getWatchedIds();
        if (idsSet == null) idsSet = new HashSet<>();
        for (ActivityInfo info : infos) {
            idsSet.add(info.getActivityId());
        }

        for (Integer tmp : idsSet) {
            jsonArray.put(tmp.intValue());
        }

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key", jsonArray.toString());
        editor.apply();
    }
}
