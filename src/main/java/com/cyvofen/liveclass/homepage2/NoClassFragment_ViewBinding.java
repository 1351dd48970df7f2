/*
 * Binds the fragment's bind-phone text view with ButterKnife and sends its clicks, through a
 * debouncing listener, to onBindPhoneClick. unbind, allowed once, nulls the field and removes the
 * listener so the view no longer calls into the fragment.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class NoClassFragment_ViewBinding implements Unbinder {
  private NoClassFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is nulled.
   */
  private View bindPhoneView;

  public NoClassFragment_ViewBinding(final NoClassFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind_phone, "field 'bindPhone' and method 'onBindPhoneClick'");
    target.bindPhone = Utils.castView(view, R.id.bind_phone, "field 'bindPhone'", TextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhone = null;

    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
  }
}
