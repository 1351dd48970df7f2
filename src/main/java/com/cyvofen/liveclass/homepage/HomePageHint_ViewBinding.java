/*
 * Binds HomePageHint's triangle, container and content fields from the inflated hint view; unbind
 * nulls them, and calling it twice throws IllegalStateException.
 */
package com.cyvofen.liveclass.homepage;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.realleasyshape.TriAngleView;

public class HomePageHint_ViewBinding implements Unbinder {
  private HomePageHint target;

  public HomePageHint_ViewBinding(HomePageHint target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", TriAngleView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageHint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.triangle = null;
    target.container = null;
    target.content = null;
  }
}
