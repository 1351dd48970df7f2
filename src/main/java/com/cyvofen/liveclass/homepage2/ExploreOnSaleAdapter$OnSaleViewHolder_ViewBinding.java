/*
 * Connects an on-sale holder to its item layout with ButterKnife: the constructor looks up the
 * cover, video surface, play and mute buttons, both texts and three star views, and routes play
 * and mute clicks through debouncing listeners to the holder's handlers. unbind, allowed once,
 * nulls those fields and removes both click listeners.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ExploreOnSaleAdapter$OnSaleViewHolder_ViewBinding implements Unbinder {
  private ExploreOnSaleAdapter.OnSaleViewHolder target;

  /**
   * The play and mute views are kept here so unbind can detach their listeners after the holder's
   * fields are cleared.
   */
  private View playControlView;

  private View muteView;

  public ExploreOnSaleAdapter$OnSaleViewHolder_ViewBinding(
      final ExploreOnSaleAdapter.OnSaleViewHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.image, "field 'cover'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", SurfaceView.class);
    // For play and mute one lookup serves both the field and the click handler.
    View view;
    view = Utils.findRequiredView(source, R.id.play_control, "field 'playControl' and method 'onPlayControlClick'");
    target.playControl = Utils.castView(view, R.id.play_control, "field 'playControl'", ImageView.class);
    playControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayControlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute, "field 'mute' and method 'onMuteClick'");
    target.mute = Utils.castView(view, R.id.mute, "field 'mute'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMuteClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The three star views go into one array in star1, star2, star3 order, which the holder's
    // rating loop indexes.
    target.stars = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.star1, "field 'stars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star2, "field 'stars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star3, "field 'stars'", ImageView.class));
  }

  @Override
  public void unbind() {
    ExploreOnSaleAdapter.OnSaleViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.video = null;
    target.playControl = null;
    target.mute = null;
    target.title = null;
    target.content = null;
    target.stars = null;

    playControlView.setOnClickListener(null);
    playControlView = null;
    muteView.setOnClickListener(null);
    muteView = null;
  }
}
