/*
 * Binds the views of a video player control layout to fields of a VideoPlayController, connects
 * three of them to its handlers, and fills in a few resource values. The constructor looks up each
 * required view in the source hierarchy and casts it where the field has a specific type. It keeps
 * the three views that carry listeners in its own fields so unbind can detach them later. unbind
 * drops the target first, nulls every bound field, then removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class VideoPlayController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind; null means the bindings have already been cleared.
   */
  private VideoPlayController target;

  /**
   * Kept only so unbind can remove the click listener after the target field has been nulled.
   */
  private View viewPlayIcon;

  private View viewButtonAdvanced;

  private View viewButtonAha;

  @SuppressLint("ClickableViewAccessibility")
  public VideoPlayController_ViewBinding(final VideoPlayController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is what
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.controller_play_icon, "field 'playIcon' and method 'onPlayIconClick'");
    target.playIcon = Utils.castView(view, R.id.controller_play_icon, "field 'playIcon'", LottieAnimationView.class);
    viewPlayIcon = view;
    // The debouncing listener drops a click that follows another in quick succession, so
    // onPlayIconClick is not fired twice by one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayIconClick();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it is not a SeekBar.
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressSeekBar'", SeekBar.class);
    target.tvCurrentConnSpeed = Utils.findRequiredViewAsType(source, R.id.controller_current_conn_speed, "field 'tvCurrentConnSpeed'", TextView.class);
    target.timePast = Utils.findRequiredViewAsType(source, R.id.time_past, "field 'timePast'", TextView.class);
    target.videoSurface = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoSurface'", SurfaceView.class);
    target.swipeWindowHint = Utils.findRequiredViewAsType(source, R.id.gesture_swipeHint, "field 'swipeWindowHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.controller_advanced, "field 'buttonAdvanced' and method 'onButtonAdvancedClick'");
    target.buttonAdvanced = Utils.castView(view, R.id.controller_advanced, "field 'buttonAdvanced'", ImageView.class);
    viewButtonAdvanced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAdvancedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_aha, "field 'buttonAha' and method 'onButtonAhaClick'");
    target.buttonAha = Utils.castView(view, R.id.controller_aha, "field 'buttonAha'", ImageView.class);
    viewButtonAha = view;
    // A touch listener rather than a click listener, so the target sees every MotionEvent and its
    // boolean return decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onButtonAhaClick(p1);
      }
    });
    // These fields are plain View types, so no cast is performed.
    target.doHomework = Utils.findRequiredView(source, R.id.controller_do_homework, "field 'doHomework'");
    target.controlContainer = Utils.findRequiredView(source, R.id.control_container, "field 'controlContainer'");
    target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.recordHintContainer = Utils.findRequiredView(source, R.id.video_record_hint_container, "field 'recordHintContainer'");
    target.recordProgress = Utils.findRequiredViewAsType(source, R.id.video_record_hint_progress, "field 'recordProgress'", ProgressBar.class);
    target.recordHint = Utils.findRequiredViewAsType(source, R.id.video_record_hint, "field 'recordHint'", TextView.class);

    // These values are resolved once, at bind time, from the source view's context, so later
    // configuration changes do not update them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.controlContainerBg = ContextCompat.getColor(context, R.color.black10);
    target.recordLimit = res.getString(R.string.record_limit);
    target.releaseToStop = res.getString(R.string.release_to_stop);
  }

  @Override
  public void unbind() {
    VideoPlayController target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playIcon = null;
    target.progressSeekBar = null;
    target.tvCurrentConnSpeed = null;
    target.timePast = null;
    target.videoSurface = null;
    target.swipeWindowHint = null;
    target.buttonAdvanced = null;
    target.buttonAha = null;
    target.doHomework = null;
    target.controlContainer = null;
    target.topBar = null;
    target.bottomBar = null;
    target.recordHintContainer = null;
    target.recordProgress = null;
    target.recordHint = null;

    // Listeners are removed through the private copies, because the target's fields were already
    // nulled above.
    viewPlayIcon.setOnClickListener(null);
    viewPlayIcon = null;
    viewButtonAdvanced.setOnClickListener(null);
    viewButtonAdvanced = null;
    viewButtonAha.setOnTouchListener(null);
    viewButtonAha = null;
  }
}
