/*
 * Connects a phone-binding dialog object to the views of its inflated layout, and later
 * disconnects it. The constructor looks up each required view and stores it in the dialog's
 * fields. It attaches click listeners that forward to the dialog's handlers and reads the
 * countdown format string from resources. unbind reverses this once: it clears the view fields and
 * detaches the listeners from the views it kept. A second unbind throws, because the first call
 * clears the target reference.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class BindPhoneHelper$BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneHelper.BindPhoneDialog target;

  /**
   * Clicked views are kept here so unbind can still remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131296439;

  private View view2131296586;

  private View view2131296350;

  public BindPhoneHelper$BindPhoneDialog_ViewBinding(final BindPhoneHelper.BindPhoneDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only feeds that error message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", EditText.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onGetCaptchaClick'");
    target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
    view2131296586 = view;
    // The debouncing listener drops repeated clicks that come in quick succession before it calls
    // onGetCaptchaClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCaptchaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onBindClick'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick();
      }
    });
    // close_dialog gets a listener but no field, because the dialog only uses its click.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onCloseClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The format string is resolved through the source view's context, so it follows that
    // context's configuration.
    Resources res = source.getContext().getResources();
    target.getCaptchaCountdownFormat = res.getString(R.string.bind_phone_captcha_count_down_fmt);
  }

  @Override
  public void unbind() {
    BindPhoneHelper.BindPhoneDialog target = this.target;
    // A second call finds the target already cleared and fails instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.captcha = null;
    target.countDown = null;
    target.getCaptcha = null;
    target.bind = null;

    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
