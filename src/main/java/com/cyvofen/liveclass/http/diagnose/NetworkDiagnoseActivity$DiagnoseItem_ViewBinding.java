/*
 * Binds one diagnosis row object to a row view, so the nested row class can hold its widgets and
 * colours. The constructor looks up the name text, result text, progress spinner and divider
 * inside the given row view, and resolves the three colours. unbind() clears only the view fields
 * and throws if it is called twice.
 */
package com.cyvofen.liveclass.http.diagnose;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class NetworkDiagnoseActivity$DiagnoseItem_ViewBinding implements Unbinder {
  private NetworkDiagnoseActivity.DiagnoseItem target;

  public NetworkDiagnoseActivity$DiagnoseItem_ViewBinding(NetworkDiagnoseActivity.DiagnoseItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'tvResult'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'progress'", ProgressBar.class);
    target.divider = Utils.findRequiredView(source, R.id.item_divider, "field 'divider'");
    // Colours are resolved from the row view's own context, so they follow that view's theme;
    // unbind leaves these int fields in place.
    Context context = source.getContext();
    target.colorPass = ContextCompat.getColor(context, R.color.theme);
    target.colorFail = ContextCompat.getColor(context, R.color.av_error);
    target.colorProgress = ContextCompat.getColor(context, R.color.theme);
  }

  @Override
  public void unbind() {
    NetworkDiagnoseActivity.DiagnoseItem target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails fast instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvResult = null;
    target.progress = null;
    target.divider = null;
  }
}
