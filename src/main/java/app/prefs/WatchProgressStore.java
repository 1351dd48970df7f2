/*
 * Persists per-video watch state in the "video_watchprogress_pref" preferences file. Each entry is
 * keyed by videoId and jiExperimentVideoId, and judge scores also by scriptId. Separate keys hold
 * a watched flag, total duration, playback progress and judge score, each with its own getter and
 * setter. Missing values come back as false or -1. clearAll wipes every key in the file at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;

import java.util.Locale;

public class WatchProgressStore {

  private static String durationKey(int videoId, int jiExperimentVideoId) {
    // Locale.CHINA fixes the formatting locale so %d yields the same ASCII digits whatever the
    // device locale, keeping keys stable. For example, (12, 3) gives "duration_12_3".
    return String.format(Locale.CHINA, "duration_%d_%d", videoId, jiExperimentVideoId);
  }

  private static String videoKey(int videoId, int jiExperimentVideoId) {
    return String.format(Locale.CHINA, "video_%d_%d", videoId, jiExperimentVideoId);
  }

  private static String judgeKey(int videoId, int jiExperimentVideoId, int scriptId) {
    // Unlike the other keys there is no underscore after the prefix. For example, (12, 3, 7) gives
    // "videojudge12_3_7".
    return String.format(Locale.CHINA, "videojudge%d_%d_%d", videoId, jiExperimentVideoId, scriptId);
  }

  private static String progressKey(int videoId, int jiExperimentVideoId) {
    return String.format(Locale.CHINA, "progress_%d_%d", videoId, jiExperimentVideoId);
  }

  /**
   * Clears every key in the file, including those of all videos, not just one entry.
   */
  public static void clearAll() {
    SharedPreferences watchPref = LiveApplication.appContext
        .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE);

    final SharedPreferences.Editor editor = watchPref.edit();
    editor.clear();
    editor.apply();
  }

  public static boolean isVideoWatched(int videoId, int jiExperimentVideoId) {

    String key = videoKey(videoId, jiExperimentVideoId);
    boolean watched = false;
    // Read errors, such as a ClassCastException when the key holds another type, are swallowed and
    // leave the default false.
    try {
      watched = LiveApplication.appContext
          .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE)
          .getBoolean(key, false);
    } catch (Exception e) {

    }
    return watched;
  }

  public static long getDuration(int videoId, int jiExperimentVideoId) {
    String key = durationKey(videoId, jiExperimentVideoId);
    // -1 marks an unknown duration, both when the key is missing and when reading throws.
    long duration = -1;
    try {
      duration = LiveApplication.appContext
          .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE)
          .getLong(key, -1);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return duration;
  }

  public static long getProgress(int videoId, int jiExperimentVideoId) {
    String key = progressKey(videoId, jiExperimentVideoId);
    // -1 means no saved progress; callers distinguish it from a real position of 0.
    long progress = -1;
    try {
      progress =
          LiveApplication.appContext.getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE)
              .getLong(key, -1);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return progress;
  }

  public static int getJudgeScore(int videoId, int jiExperimentVideoId, int scriptId) {

    SharedPreferences pref = LiveApplication.appContext
        .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE);

    // Returns -1 when no score was stored. Unlike the other getters, this read is not wrapped in
    // try/catch.
    return pref.getInt(judgeKey(videoId, jiExperimentVideoId, scriptId), -1);
  }

  public static void markVideoWatched(int videoId, int jiExperimentVideoId) {
    String key = videoKey(videoId, jiExperimentVideoId);
    try {
      final SharedPreferences.Editor editor = LiveApplication.appContext
          .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE)
          .edit();
      editor.putBoolean(key, true);
      // apply() updates the in-memory map at once and writes to disk asynchronously, so a read
      // right after sees the new value.
      editor.apply();
    } catch (Exception e) {

    }
  }

  public static void saveDuration(int videoId, int jiExperimentVideoId, long duration) {
    String key = durationKey(videoId, jiExperimentVideoId);
    try {
      final SharedPreferences.Editor editor = LiveApplication.appContext
          .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE)
          .edit();
      editor.putLong(key, duration);
      editor.apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Overwrites any earlier score for the same video, experiment-video and script triple.
   */
  public static void saveJudgeScore(int videoId, int jiExperimentVideoId, int scriptId, int score) {
    SharedPreferences pref = LiveApplication.appContext
        .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE);

    final SharedPreferences.Editor editor = pref.edit();
    editor.putInt(judgeKey(videoId, jiExperimentVideoId, scriptId), score);
    editor.apply();
  }

  /**
   * Stores the position as given, without checking it against the saved duration.
   */
  public static void saveProgress(int videoId, int jiExperimentVideoId, long progress) {
    String key = progressKey(videoId, jiExperimentVideoId);
    try {
      final SharedPreferences.Editor editor = LiveApplication.appContext
          .getSharedPreferences("video_watchprogress_pref", Context.MODE_PRIVATE)
          .edit();
      editor.putLong(key, progress);
      editor.apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
