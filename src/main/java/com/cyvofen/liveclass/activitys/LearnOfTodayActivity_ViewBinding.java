/*
 * Connects LearnOfTodayActivity's back button. The constructor finds the button, throwing if the
 * layout lacks it, and routes debounced clicks to onBackClick. unbind() detaches the listener and
 * throws if called a second time.
 */
package com.cyvofen.liveclass.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class LearnOfTodayActivity_ViewBinding implements Unbinder {
  private LearnOfTodayActivity target;

  private View viewBack;

  public LearnOfTodayActivity_ViewBinding(final LearnOfTodayActivity target, View source) {
    this.target = target;

    viewBack = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    // Debouncing drops taps that arrive in quick succession, so a double tap calls onBackClick
    // once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LearnOfTodayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
