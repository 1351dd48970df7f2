/*
 * Binds the graduate_video VideoView into ShowGraduateMovieActivity's videoView field and clears
 * it on unbind, throwing IllegalStateException on a second unbind.
 */
package com.cyvofen.liveclass.homepage;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ShowGraduateMovieActivity_ViewBinding implements Unbinder {
  private ShowGraduateMovieActivity target;

  public ShowGraduateMovieActivity_ViewBinding(ShowGraduateMovieActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.graduate_video, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    ShowGraduateMovieActivity target = this.target;
    // The target is nulled before its field, so a repeat call hits the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
