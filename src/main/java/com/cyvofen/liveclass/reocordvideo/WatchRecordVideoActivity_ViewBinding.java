/*
 * Binds the watch-video activity's views to its fields and connects five of them to its handlers.
 * Cache, script mode, homework and back get debounced click listeners, and the background-play
 * checkbox gets a checked-change listener. The script mode, homework and back views carry only a
 * handler and have no field on the activity, so they are held here solely so unbind can detach
 * them. unbind nulls the fields and removes every listener, and it throws if called a second time.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class WatchRecordVideoActivity_ViewBinding implements Unbinder {
  private WatchRecordVideoActivity target;

  private View viewCacheButton;

  private View viewBgPlay;

  private View viewChooseScriptMode;

  private View viewDoHomework;

  private View viewBack;

  public WatchRecordVideoActivity_ViewBinding(final WatchRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.video, "field 'surfaceView'", SurfaceView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, com.cyvofen.liveclass.R.id.title, "field 'titleTextView'", TextView.class);
    target.controlPaneContainer = Utils.findRequiredView(source, R.id.control_container, "field 'controlPaneContainer'");
    target.topPanelView = Utils.findRequiredView(source, R.id.top_bar, "field 'topPanelView'");
    target.bottomPanelView = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomPanelView'");
    target.buttonSpeed = Utils.findRequiredViewAsType(source, R.id.controller_speed, "field 'buttonSpeed'", TextView.class);
    // cacheButton is a plain View field, so no cast is applied.
    view = Utils.findRequiredView(source, R.id.controller_cache, "field 'cacheButton' and method 'onButtonCacheClicked'");
    target.cacheButton = view;
    viewCacheButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCacheClicked();
      }
    });
    target.moreMenuView = Utils.findRequiredView(source, R.id.controller_more_menu, "field 'moreMenuView'");
    target.videoCachePageContainer = Utils.findRequiredViewAsType(source, R.id.video_cache_page_container, "field 'videoCachePageContainer'", RelativeLayout.class);
    target.buttonQuality = Utils.findRequiredViewAsType(source, R.id.controller_quality, "field 'buttonQuality'", TextView.class);
    // castView throws if the view with this id is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.controller_bg_play, "field 'buttonBgPlay' and method 'onBgPlayEnabledChanged'");
    target.buttonBgPlay = Utils.castView(view, R.id.controller_bg_play, "field 'buttonBgPlay'", CheckBox.class);
    viewBgPlay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onBgPlayEnabledChanged(p1);
      }
    });
    // Binds a method only, so the view exists here and not on the activity.
    view = Utils.findRequiredView(source, R.id.controller_choose_script_mode, "method 'onChooseScriptModeClicked'");
    viewChooseScriptMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the clicked view.
        target.onChooseScriptModeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_do_homework, "method 'onButtonDoPracticeClick'");
    viewDoHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDoPracticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    WatchRecordVideoActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.titleTextView = null;
    target.controlPaneContainer = null;
    target.topPanelView = null;
    target.bottomPanelView = null;
    target.buttonSpeed = null;
    target.cacheButton = null;
    target.moreMenuView = null;
    target.videoCachePageContainer = null;
    target.buttonQuality = null;
    target.buttonBgPlay = null;

    viewCacheButton.setOnClickListener(null);
    viewCacheButton = null;
    ((CompoundButton) viewBgPlay).setOnCheckedChangeListener(null);
    viewBgPlay = null;
    viewChooseScriptMode.setOnClickListener(null);
    viewChooseScriptMode = null;
    viewDoHomework.setOnClickListener(null);
    viewDoHomework = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
