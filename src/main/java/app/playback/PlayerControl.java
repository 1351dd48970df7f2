/*
 * Playback operations a controller exposes: start/pause/stop, position and seek, caption callback
 * and speed.
 */
package app.playback;

import video.tools.VideoCaptionTool;

public interface PlayerControl {
  public boolean start();
  public boolean pause();
  public void stop();
  public boolean isPlaying();
  public long getCurrentPosition();
  public void seekTo(long pos);
  void setCallback(VideoCaptionTool s);
  void setSpeed(float speed);
}
