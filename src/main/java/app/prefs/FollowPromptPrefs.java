/*
 * Remembers which prompt IDs have already been shown. It keeps them as a JSON integer array under
 * "key" in the "shouldshowfollowwx" preferences. markPromptShown appends an ID once, and
 * shouldShowPrompt returns false only for IDs present. For example, with "[3,5]" stored,
 * shouldShowPrompt(5) is false, and markPromptShown(7) writes "[3,5,7]".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FollowPromptPrefs {

  public static void markPromptShown(int promptId) {
    SharedPreferences preferences =
        LiveApplication.appContext.getSharedPreferences("shouldshowfollowwx", Context.MODE_PRIVATE);
    String key = preferences.getString("key", "[]");
    Gson gson = new Gson();
    TypeToken<List<Integer>> typeToken = new TypeToken<List<Integer>>() {
    };
    List<Integer> slist = gson.fromJson(key, typeToken.getType());
    if (ContainerUtil.isNotEmpty(slist)) {
      for (Integer item : slist) {
        // The boxed list element is unboxed, so this is a numeric comparison.
        if (promptId == item) {
          return;
        }
      }
    }
    slist.add(promptId);
    SharedPreferences.Editor editor = preferences.edit();

    JsonArray jsonArray = gson.toJsonTree(slist, typeToken.getType()).getAsJsonArray();
    editor.putString("key", jsonArray.toString());
    editor.apply();
  }

  public static boolean shouldShowPrompt(int promptId) {

    String json = LiveApplication.appContext
        .getSharedPreferences("shouldshowfollowwx", Context.MODE_PRIVATE)
        .getString("key", "[]");

    List<Integer> slist =new Gson().fromJson(json, new TypeToken<List<Integer>>() {
    }.getType());

    // An absent or empty array means no prompt has been shown yet.
    if (ContainerUtil.isEmpty(slist)) {
      return true;
    }
    for (Integer item : slist) {
      if (promptId == item) {
        return false;
      }
    }
    return true;
  }
}
