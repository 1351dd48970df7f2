/*
 * Turns raw touch events on a video playback screen into taps, double taps and drags. ACTION_DOWN
 * records where and when the press began, ACTION_MOVE classifies the drag once by its start
 * position and direction and then drives a seek preview or a brightness or volume adjustment, and
 * ACTION_UP finishes the gesture. A single tap queues a message that WeakHandler turns into
 * stopPlayer after 500 ms, and a drag or a second down within 300 ms cancels it. A double tap
 * toggles between play and pause instead. The drag state is reset on every up, while lastTapTime
 * carries over between presses.
 */
package com.cyvofen.liveclass.reocordvideo.control;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyvofen.liveclass.utils.UiUtils;

import app.playback.PlayBaseActivity;
import app.playback.PlayerControl;

import video.tools.VideoCaptionTool;

import java.lang.ref.WeakReference;

import app.player.BaseVideoPlayer;

public class TouchGestureHandler {

  /**
   * These are raw screen coordinates of the last down; moves measure their displacement from this
   * point, and downX alone picks the screen zone.
   */
  private float downX = 0;
  private float downY = 0;

  private long lastTapTime = 0;
  private boolean doubleTapped = false;
  /**
   * This is true after a down that came more than 300 ms after the previous one, so the press may
   * be a single tap; a drag or a quick second down clears it.
   */
  private boolean initScreenWidth = false;
  /**
   * Once set, a seek preview continues even if the horizontal distance falls back under 4 px.
   */
  private boolean scrolling = false;

  private int screenWidth = 0;

  private ControlType gestureType = ControlType.NONE;

  private FastForwardController fastForwardController;
  private AudioBrightnessController audioBrightnessController;

  private PlayerControl player;

  private VideoCaptionTool progressUi;
  private BaseVideoPlayer playbackController;

  private WeakHandler handler;

  private boolean paused;

  /**
   * This holds the largest seek target in milliseconds from any seek gesture and is never lowered.
   */
  private long maxSeekPosition;

  private ImageView overlayView;

  private PlayBaseActivity viewHost;

  public TouchGestureHandler(
      PlayerControl player,
      PlayBaseActivity viewHost,
      BaseVideoPlayer playbackController,
      VideoCaptionTool progressUi) {
    this.player = player;
    this.progressUi = progressUi;
    this.playbackController = playbackController;
    this.viewHost = viewHost;

    readScreenWidth();

    handler = new WeakHandler(this);
  }

  /**
   * The width is read once, at construction, so the zones do not follow later size changes.
   */
  private void readScreenWidth() {
    screenWidth = UiUtils.DisplayUtils.getScreenWidth();
  }

  private void stopPlayer() {
    if (player != null) {
      player.stop();
    }
  }

  /**
   * For example, with screenWidth 1000 and a down at x 500, a move of 30 px across and 15 px down
   * is a seek, but 30 across and 25 down leaves the gesture unclassified until a later move. A
   * down at x 200 or less, or at 800 or more, counts as an edge: any move over 4 px in either axis
   * is a seek if it is mostly horizontal. Otherwise the drag is brightness when x is below 200 and
   * audio in every other case, so x exactly 200 gives audio.
   */
  private void updateGestureType(float distanceX, float distanceY) {
    if (gestureType != ControlType.NONE) {
      return;
    }
    float x = Math.abs(distanceX);
    float y = Math.abs(distanceY);
    if (downX > screenWidth * 0.2f && downX < screenWidth * 0.8f) {
      // middle of the screen: only a mainly horizontal swipe seeks
      if (x > 4.0f && x >= y * 1.5) {
        gestureType = ControlType.SEEK;
        if (fastForwardController == null) {
          fastForwardController = new FastForwardController(viewHost);
        }
        fastForwardController.show(0, playbackController, progressUi);
        // Only a seek from the middle band hides the overlay; an edge seek leaves it unchanged.
        if (overlayView != null) {
          overlayView.setVisibility( View.GONE);
        }
      }
    } else if (x > 4.0 || y > 4.0) {
      if (x >= y) {
        gestureType = ControlType.SEEK;
        if (fastForwardController == null) {
          fastForwardController = new FastForwardController(viewHost);
        }
        fastForwardController.show(0, playbackController, progressUi);
        return;
      }
      if (downX < screenWidth * 0.2f) {
        gestureType = ControlType.BRIGHTNESS;
        if (audioBrightnessController == null) {
          audioBrightnessController = new AudioBrightnessController(viewHost);
        }
        audioBrightnessController.start(gestureType);
      } else {
        gestureType = ControlType.AUDIO;
        if (audioBrightnessController == null) {
          audioBrightnessController = new AudioBrightnessController(viewHost);
        }
        audioBrightnessController.start(gestureType);
      }
    }
  }

  public void onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        {
          downX = event.getRawX();
          downY = event.getRawY();
          long currentTime = System.currentTimeMillis();
          long l = currentTime - lastTapTime;
          if (l > 300) {
            initScreenWidth = true;
            doubleTapped = false;
          } else {
            doubleTapped = true;
            initScreenWidth = false;
          }
          lastTapTime = currentTime;
          break;
        }
      case MotionEvent.ACTION_MOVE:
        {
          float distanceX = event.getRawX() - downX;
          float distanceY = event.getRawY() - downY;
          updateGestureType(distanceX, distanceY);
          // Nothing happens until the gesture has a type and has moved more than 4 px along its
          // own axis; for a seek this check applies only before scrolling starts.
          if (gestureType == ControlType.NONE
              || !scrolling && gestureType == ControlType.SEEK && Math.abs(distanceX) < 4.0f
              || (gestureType == ControlType.AUDIO || gestureType == ControlType.BRIGHTNESS) && Math.abs(distanceY) < 4.0f) {
            break;
          }

          scrolling = true;
          initScreenWidth = false;
          doubleTapped = false;
          // A drag cancels any stop still queued by the previous single tap.
          handler.removeMessages(1);

          if (gestureType == ControlType.SEEK) {
            // Subtracting the 4 px dead zone makes the preview start near zero, and the player is
            // paused again on every move event.
            fastForwardController.previewSeek(0, distanceX - 4.0f);
            player.pause();
          } else {
            // The full vertical distance from the down point is passed here, not the change since
            // the last move.
            audioBrightnessController.adjust(distanceY);
          }

          break;
        }
      case MotionEvent.ACTION_UP:
        {
          // If no second down or drag arrives within 500 ms, the queued message 1 stops the
          // player.
          if (initScreenWidth) {
            // acted on only if no second tap follows in time
            handler.sendEmptyMessageDelayed(1, 500);
          } else if (doubleTapped) {
            // This removes the stop that the first tap's up had queued.
            handler.removeMessages(1);
            if (doubleTapped) {
              if (playbackController.isPlaying()) {
                player.pause();
                paused = true;
              } else {
                player.start();
                paused = false;
              }
              // The player's position and the new paused flag are passed on so playbackController
              // reflects the toggle.
              playbackController.setState(player.getCurrentPosition(), paused);
            }
          } else if (gestureType == ControlType.BRIGHTNESS || gestureType == ControlType.AUDIO) {
            if (audioBrightnessController != null) {
              audioBrightnessController.dismiss();
            }
          } else if (gestureType == ControlType.SEEK) {
            if (fastForwardController != null) {
              fastForwardController.hide(0);

              final long currentPosition = playbackController.getCurrentPosition();
              // The seek seconds are scaled by 1000 to milliseconds, so a position of 60000 with
              // 15 seconds gives seekTo(75000); a negative count seeks backwards.
              final long seekTime = currentPosition + fastForwardController.getSeekSeconds() * 1000;
              player.seekTo(seekTime);

              maxSeekPosition = Math.max(maxSeekPosition, seekTime);
            }
          }
          // Clearing these on every up means the next press starts unclassified.
          scrolling = false;
          gestureType = ControlType.NONE;
          break;
        }
    }
  }

  public FastForwardController getFastForwardController() {
    return fastForwardController;
  }

  public long getMaxSeekPosition() {
    return maxSeekPosition;
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * Later gestures read isPlaying, the position and setState from the new controller.
   */
  public void setPlaybackController(BaseVideoPlayer playbackController) {
    this.playbackController = playbackController;
  }

  public void setFastForwardController(FastForwardController fastForwardController) {
    this.fastForwardController = fastForwardController;
  }

  public void setOverlayView(ImageView overlayView) {
    this.overlayView = overlayView;
  }

  public void setProgressUi(VideoCaptionTool progressUi) {
    this.progressUi = progressUi;
  }

  /**
   * The handler holds only a weak reference, so a queued delayed message does not keep the gesture
   * handler alive. It is built with the no-argument Handler constructor, so it runs on the looper
   * of the thread that creates TouchGestureHandler.
   */
  private static class WeakHandler extends Handler {

    private WeakReference<TouchGestureHandler> controllerRef;

    WeakHandler(TouchGestureHandler controller) {
      controllerRef = new WeakReference<>(controller);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          // If the gesture handler has already been collected, the queued stop is dropped.
          if (controllerRef.get() == null) {
            return;
          }
          controllerRef.get().stopPlayer();
          break;
        default:
          break;
      }
    }
  }
}
