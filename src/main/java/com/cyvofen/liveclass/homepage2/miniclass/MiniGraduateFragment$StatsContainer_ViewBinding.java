/*
 * Binds the content, unit and title TextViews of one stats block onto a
 * MiniGraduateFragment.StatsContainer, and nulls them again on unbind.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniGraduateFragment$StatsContainer_ViewBinding implements Unbinder {
  private MiniGraduateFragment.StatsContainer target;

  public MiniGraduateFragment$StatsContainer_ViewBinding(MiniGraduateFragment.StatsContainer target,
      View source) {
    this.target = target;

    // Lookups run under source, the view passed to the binding, so the same ids can repeat in each
    // block of the screen.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MiniGraduateFragment.StatsContainer target = this.target;
    // Because target is nulled on the first call, any second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.unit = null;
    target.title = null;
  }
}
