/*
 * Wires PhoneValidator's phone field, clear icon and confirm button by id, and connects three
 * debounced click listeners: clear to onClearClick, confirm to onConfirmClick, and the
 * header_right view to onCloseClick. unbind clears the fields and detaches each listener.
 */
package com.cyvofen.liveclass.buycategory.sellingdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class PhoneValidator_ViewBinding implements Unbinder {
  private PhoneValidator target;

  /**
   * The clicked views are stored separately so unbind can remove their listeners; header_right has
   * no field on the target and is only kept here.
   */
  private View clearView;

  private View confirmView;

  private View closeView;

  public PhoneValidator_ViewBinding(final PhoneValidator target, View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick(v);
      }
    });
    // header_right is looked up only for its click handler, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.header_right, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null; after unbinding,
   * PhoneValidator's view fields are null.
   */
  @Override
  public void unbind() {
    PhoneValidator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.clear = null;
    target.confirm = null;

    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
