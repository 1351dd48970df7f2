/*
 * Attaches ChooseClassFragment's click handler to its choose-class button and removes it again on
 * unbind. The constructor keeps the button view so unbind can clear its listener. A second unbind
 * throws, because the first call has already cleared the target.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ChooseClassFragment_ViewBinding implements Unbinder {
  private ChooseClassFragment target;

  private View view2131296421;

  public ChooseClassFragment_ViewBinding(final ChooseClassFragment target, View source) {
    this.target = target;

    View view;
    // Throws if btn_choose_class is missing from the bound view; the text only feeds the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_choose_class, "method 'onChooseClassClick'");
    view2131296421 = view;
    // Rapid repeated clicks are debounced before they reach onChooseClassClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseClassClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
