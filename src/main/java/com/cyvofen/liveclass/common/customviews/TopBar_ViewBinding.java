/*
 * Fills TopBar's three view fields by id from the source view and connects the back view's click
 * to TopBar.onBackClick through a debouncing listener. unbind reverses this: it clears the fields
 * and the back listener, and a second call throws because target is already null.
 */
package com.cyvofen.liveclass.common.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

// Generated code from Butter Knife. Do not modify!
public class TopBar_ViewBinding implements Unbinder {
  private TopBar target;

  /**
   * Held so unbind can detach the click listener after the field on TopBar is cleared.
   */
  private View backView;

  public TopBar_ViewBinding(final TopBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    TopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.divider = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
