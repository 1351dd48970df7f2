/*
 * Connects two clicks on PermissionActivity: tvSetting calls toSystemSetting and ivBack calls
 * back, each through a debouncing listener. No view fields are assigned. The views are kept only
 * so that unbind can remove both listeners, and a second unbind throws.
 */
package com.cyvofen.liveclass.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View settingView;

  private View backView;

  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'toSystemSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toSystemSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means a repeated call reaches the throw instead of calling
    // setOnClickListener on views that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    this.settingView.setOnClickListener(null);
    this.settingView = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
