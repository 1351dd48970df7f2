/*
 * Connects the close and confirm views in a GoPracticeController's content to its onCloseClick and
 * onConfirmClick through debounced click listeners, and unbind detaches them again. Neither view
 * is stored in the controller, so only the views kept for the listeners are held here. unbind
 * throws IllegalStateException if called twice.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class GoPracticeController_ViewBinding implements Unbinder {
  private GoPracticeController target;

  private View viewClose;

  private View viewConfirm;

  public GoPracticeController_ViewBinding(final GoPracticeController target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks close, and likewise for confirm below.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoPracticeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
