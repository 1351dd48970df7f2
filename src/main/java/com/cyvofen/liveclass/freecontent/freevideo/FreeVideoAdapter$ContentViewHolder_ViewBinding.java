/*
 * Binds the four views of a FreeVideoAdapter.ContentViewHolder from its item view and routes
 * clicks on play and share to the holder's onPlayClick and onShareClick. The constructor looks up
 * each view by id, and the ButterKnife Utils calls throw if a required view is missing or has the
 * wrong type. playView and shareView are kept so that unbind can detach the click listeners and
 * null every holder field.
 */
package com.cyvofen.liveclass.freecontent.freevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class FreeVideoAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private FreeVideoAdapter.ContentViewHolder target;

  private View playView;

  private View shareView;

  public FreeVideoAdapter$ContentViewHolder_ViewBinding(final FreeVideoAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onPlayClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // launches playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    FreeVideoAdapter.ContentViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here instead of running on nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.play = null;
    target.title = null;
    target.share = null;

    playView.setOnClickListener(null);
    playView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
