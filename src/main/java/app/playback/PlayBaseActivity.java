/*
 * Playback activity base whose background-play and keep-screen-on hooks both default to false.
 */
package app.playback;

import com.cyvofen.liveclass.activitys.AAReallBaseActivity;

public class PlayBaseActivity extends AAReallBaseActivity {

  public boolean supportsBackgroundPlay() {
    return false;
  }

  public boolean keepScreenOn() {
    return false;
  }

}
