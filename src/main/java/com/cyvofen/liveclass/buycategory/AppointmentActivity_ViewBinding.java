/*
 * Connects AppointmentActivity's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each required view by id, casts it, stores it on the activity,
 * and sets debounced click listeners that call the handler methods. The three clickable views are
 * also kept here so unbind can detach their listeners. Unbind clears the activity's fields and
 * listeners and may run only once.
 */
package com.cyvofen.liveclass.buycategory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  /**
   * Each of these holds one clickable view (submit, clear, back) purely so unbind can remove its
   * listener.
   */
  private View view2131296450;

  private View view2131296435;

  private View view2131296439;

  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.registerTime = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'registerTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The submit view both fills the submitButton field and gets the onSubmitClick listener, so it
    // is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.btn_submit, "field 'submitButton'", TextView.class);
    view2131296450 = view;
    // Debouncing drops rapid repeat taps, which keeps one fast double tap from starting two submit
    // tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClearClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // The target is nulled as the first step, so a second unbind fails fast here instead of
    // calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.registerTime = null;
    target.startTime = null;
    target.price = null;
    target.submitButton = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
