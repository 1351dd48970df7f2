/*
 * Connects the diagnosis screen to its layout: it finds the upload button and hint text and routes
 * button clicks to onFastUploadClick through a debouncing listener. unbind() clears both fields,
 * detaches the listener and throws if called twice.
 */
package com.cyvofen.liveclass.http.diagnose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class NetworkDiagnoseActivity_ViewBinding implements Unbinder {
  private NetworkDiagnoseActivity target;

  /**
   * The button is kept here as well as on the target, so unbind can still detach its listener
   * after the target's fields are cleared.
   */
  private View fastUploadView;

  public NetworkDiagnoseActivity_ViewBinding(final NetworkDiagnoseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_diagnose_fast_upload, "field 'btnFastUpload' and method 'onFastUploadClick'");
    target.btnFastUpload = view;
    fastUploadView = view;
    // The debouncing listener drops rapid repeat taps, so one tap normally starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFastUploadClick();
      }
    });
    target.tvFastUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_upload_hint, "field 'tvFastUploadHint'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkDiagnoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFastUpload = null;
    target.tvFastUploadHint = null;

    fastUploadView.setOnClickListener(null);
    fastUploadView = null;
  }
}
