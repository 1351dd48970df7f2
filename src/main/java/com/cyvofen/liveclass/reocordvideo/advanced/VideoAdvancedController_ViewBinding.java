/*
 * Binds the two tab labels, the list and the foreground of VideoAdvancedController to views in the
 * popup root. It sends tab and background clicks to the controller's handlers and resolves its two
 * tab colors. ButterKnife.bind, called in the controller's init, finds this class by its name and
 * runs the constructor. unbind nulls the view fields and removes the three click listeners, and
 * throws if it runs a second time.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import com.cyvofen.liveclass.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v4.content.ContextCompat;

public class VideoAdvancedController_ViewBinding implements Unbinder {
  private VideoAdvancedController target;

  /**
   * Each view with a click listener is held here so unbind can detach its listener.
   */
  private View viewVideoClip;

  private View viewCaptionList;

  private View viewBackground;

  public VideoAdvancedController_ViewBinding(final VideoAdvancedController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_clip, "field 'videoClip' and method 'onVideoClipClick'");
    target.videoClip = Utils.castView(view, R.id.video_clip, "field 'videoClip'", TextView.class);
    viewVideoClip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoClipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.caption_list, "field 'captionList' and method 'onCaptionListClick'");
    target.captionList = Utils.castView(view, R.id.caption_list, "field 'captionList'", TextView.class);
    viewCaptionList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCaptionListClick();
      }
    });
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", ListView.class);
    target.foreGround = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreGround'", ViewGroup.class);
    // The background stub gets only a click handler, which hides the popup; the controller has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.stub, "method 'onBackgroundClick'");
    viewBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundClick();
      }
    });

    // ContextCompat resolves the colors on every API level, including levels older than
    // Context.getColor.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.red1);
    target.colorWhite = ContextCompat.getColor(context, R.color.white1);
  }

  @Override
  public void unbind() {
    VideoAdvancedController target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoClip = null;
    target.captionList = null;
    target.contentList = null;
    target.foreGround = null;

    // The listeners are removed so the views no longer call into the released controller.
    viewVideoClip.setOnClickListener(null);
    viewVideoClip = null;
    viewCaptionList.setOnClickListener(null);
    viewCaptionList = null;
    viewBackground.setOnClickListener(null);
    viewBackground = null;
  }
}
