/*
 * Fills the icon and progress fields of an AudioBrightnessController from the inflated dialog
 * view, and clears them again on unbind. It is created by ButterKnife.bind in the controller's
 * constructor. findRequiredViewAsType throws if either view is missing from the layout.
 */
package com.cyvofen.liveclass.reocordvideo.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class AudioBrightnessController_ViewBinding implements Unbinder {
  private AudioBrightnessController target;

  public AudioBrightnessController_ViewBinding(AudioBrightnessController target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AudioBrightnessController target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.progress = null;
  }
}
