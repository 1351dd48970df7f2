/*
 * Connects a FastForwardController to its layout and resources, and later releases it. The
 * constructor looks up each required child view under the source view and stores it in a field of
 * the target. It routes clicks on the background view to target.onBackgroundClick and reads two
 * pixel sizes and a format string from the source view's resources. unbind clears the view fields
 * and detaches the click listener, and it can run only once per binding.
 */
package com.cyvofen.liveclass.reocordvideo.control;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class FastForwardController_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a null value means the bindings are already released and a
   * second unbind throws.
   */
  private FastForwardController target;

  /**
   * This is kept apart from target.backgroundView because unbind nulls that field but still has to
   * remove the click listener from this view.
   */
  private View backgroundClickView;

  public FastForwardController_ViewBinding(final FastForwardController target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.videoDurationText = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDurationText'", TextView.class);
    target.seekSeconds = Utils.findRequiredViewAsType(source, R.id.seek_seconds, "field 'seekSeconds'", TextView.class);
    target.seekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'seekProgress'", ProgressBar.class);
    // The view is required, so a missing id fails at this point; the description string names both
    // the field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.background, "field 'backgroundView' and method 'onBackgroundClick'");
    target.backgroundView = view;
    backgroundClickView = view;
    // The anonymous listener captures target, which is why unbind must detach it and not only
    // clear the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundClick();
      }
    });
    target.ffContainer = Utils.findRequiredViewAsType(source, R.id.ff_container, "field 'ffContainer'", ViewGroup.class);
    target.ffImage = Utils.findRequiredViewAsType(source, R.id.ff_image, "field 'ffImage'", ImageView.class);
    target.ffImageContainer = Utils.findRequiredViewAsType(source, R.id.ff_image_container, "field 'ffImageContainer'", ViewGroup.class);
    target.ffVideoTime = Utils.findRequiredViewAsType(source, R.id.ff_video_time, "field 'ffVideoTime'", TextView.class);
    target.ffVideoTimeDelta = Utils.findRequiredViewAsType(source, R.id.ff_video_time_delta, "field 'ffVideoTimeDelta'", TextView.class);
    target.ffCaption = Utils.findRequiredViewAsType(source, R.id.ff_caption, "field 'ffCaption'", TextView.class);

    // The dimensions and the string come from the source view's own context, so they follow that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ffWidth = res.getDimensionPixelSize(R.dimen.ff_image_width);
    target.ffHeight = res.getDimensionPixelSize(R.dimen.ff_image_height);
    target.secondsCountFormat = res.getString(R.string.ff_seconds_count);
  }

  @Override
  public void unbind() {
    FastForwardController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.progressText = null;
    target.videoDurationText = null;
    target.seekSeconds = null;
    target.seekProgress = null;
    target.backgroundView = null;
    target.ffContainer = null;
    target.ffImage = null;
    target.ffImageContainer = null;
    target.ffVideoTime = null;
    target.ffVideoTimeDelta = null;
    target.ffCaption = null;

    // Removing the listener drops the last reference from this view back to the target.
    backgroundClickView.setOnClickListener(null);
    backgroundClickView = null;
  }
}
