/*
 * Connects the back view of MiniLearnOfTodayActivity to onBackClick through a debouncing click
 * listener, and detaches that listener again on unbind.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniLearnOfTodayActivity_ViewBinding implements Unbinder {
  private MiniLearnOfTodayActivity target;

  private View backView;

  public MiniLearnOfTodayActivity_ViewBinding(final MiniLearnOfTodayActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without a back view fails here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is nulled before the listener is cleared, a repeated unbind throws instead of
    // touching backView again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
