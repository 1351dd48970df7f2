/*
 * Binds a SimpleVideoPlayController to its views: the play icon, which also gets a debounced click
 * listener calling onPlayIconClick, plus the seek bar, the elapsed-time text and the video
 * surface. Each lookup throws if its id is missing or the view has the wrong type. unbind nulls
 * the four fields, detaches the icon's listener and throws IllegalStateException on a second call.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvofen.liveclass.R;

public class SimpleVideoPlayController_ViewBinding implements Unbinder {
  private SimpleVideoPlayController target;

  /**
   * Kept so unbind can detach the click listener after the playIcon field has been nulled.
   */
  private View viewPlayIcon;

  public SimpleVideoPlayController_ViewBinding(final SimpleVideoPlayController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.play_icon, "field 'playIcon' and method 'onPlayIconClick'");
    target.playIcon = Utils.castView(view, R.id.play_icon, "field 'playIcon'", LottieAnimationView.class);
    viewPlayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayIconClick();
      }
    });
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_seek_bar, "field 'progressSeekBar'", SeekBar.class);
    target.timePast = Utils.findRequiredViewAsType(source, R.id.time_past, "field 'timePast'", TextView.class);
    target.videoSurface = Utils.findRequiredViewAsType(source, R.id.record_video_surface, "field 'videoSurface'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    SimpleVideoPlayController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playIcon = null;
    target.progressSeekBar = null;
    target.timePast = null;
    target.videoSurface = null;

    viewPlayIcon.setOnClickListener(null);
    viewPlayIcon = null;
  }
}
