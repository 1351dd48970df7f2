/*
 * Full-screen overlay shown over playback that blocks three caller-supplied views and pauses the
 * bound player. The overlay's confirm button dismisses it, re-enables the views, records via
 * CommonPrefUtil that the video guide was shown, and restarts the player. Call bindPlayer before
 * show so the pause and later resume reach the controller.
 */
package app.playback;

import com.cyvofen.liveclass.R;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import app.prefs.CommonPrefUtil;

import com.cyvofen.liveclass.reocordvideo.VideoPlayController;
import com.cyvofen.liveclass.utils.UiUtils;

public class PlaybackDialog {

  private Dialog dialog;

  private final Activity activity;

  private final View primaryView, secondaryView, tertiaryView;

  /**
   * True from construction until the confirm button is pressed, not only while the dialog is
   * visible.
   */
  private boolean shown;

  public PlaybackDialog(final View primary,
                        final View secondary,
                        final View tertiary,
                        final Activity activity) {
    this.primaryView = primary;
    this.secondaryView = secondary;
    this.tertiaryView = tertiary;
    this.activity = activity;
    this.shown = true;

    setupDialog();
  }

  private void setupDialog() {
    dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    View root = LayoutInflater.from(activity).inflate(R.layout.dialog_playback, null, false);
    dialog.setContentView(root);

    root.findViewById(R.id.confirm).setOnClickListener(this::onCloseClicked);

    UiUtils.setTransparentBackground(dialog);
  }

  private void onCloseClicked(View v) {
    dismissAndResume();
  }

  /**
   * The clear-state and dismiss steps come first, so isShown already reports false when the player
   * restarts.
   */
  private void dismissAndResume() {

    shown = false;
    dialog.dismiss();

    primaryView.setClickable(true);
    secondaryView.setClickable(true);
    tertiaryView.setClickable(true);

    CommonPrefUtil.markVideoUserGuideShown();
    if (player != null) {
      player.start();
    }
  }

  private VideoPlayController player;

  public PlaybackDialog bindPlayer(VideoPlayController player) {
    this.player = player;
    return this;
  }

  public boolean isShown() {
    return shown;
  }

  public void show() {
    primaryView.setClickable(false);
    secondaryView.setClickable(false);
    tertiaryView.setClickable(false);

    if (player != null) {
      player.pause();
    }

    UiUtils.showDialog(dialog);
  }
}
