/*
 * Wires the activity's two view fields by finding their ids in the given root view, and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helper, whose error text
 * names the field.
 */
package com.cyvofen.liveclass.reocordvideo.watchhomeworkvideotool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class VideoNetworkDiagnosis_ViewBinding implements Unbinder {
  private VideoNetworkDiagnosis target;

  public VideoNetworkDiagnosis_ViewBinding(VideoNetworkDiagnosis target, View source) {
    this.target = target;

    target.checkingTextView = Utils.findRequiredViewAsType(source, R.id.checking_textview, "field 'checkingTextView'", TextView.class);
    target.checkedItemsLinearLayout = Utils.findRequiredViewAsType(source, R.id.checked_linearlayout, "field 'checkedItemsLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoNetworkDiagnosis target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkingTextView = null;
    target.checkedItemsLinearLayout = null;
  }
}
