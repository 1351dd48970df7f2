/*
 * No-op implementation of every PlayerListener callback, so a subclass overrides only the events
 * it needs; onError returns false.
 */
package app.playback;

import app.player.BaseVideoPlayer;
import app.player.PlayerListener;

public class EmptyPlayerListener implements PlayerListener {
  @Override
  public void onVideoSizeChanged(BaseVideoPlayer player, int width, int height) {

  }

  @Override
  public void onPrepared(BaseVideoPlayer player) {

  }

  @Override
  public void onSeekComplete(BaseVideoPlayer player) {

  }

  @Override
  public void onCompletion(BaseVideoPlayer player) {

  }

  @Override
  public boolean onError(BaseVideoPlayer player, int what, int extra) {
    return false;
  }

  @Override
  public void onInfo(BaseVideoPlayer player, int code, int after) {

  }

  @Override
  public void onBuffering(BaseVideoPlayer player, int after) {

  }
}
