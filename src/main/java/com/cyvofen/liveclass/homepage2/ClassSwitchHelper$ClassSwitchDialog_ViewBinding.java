/*
 * Wires the class-switch dialog's views and click handlers. The constructor finds background,
 * foreground and classGrid in the inflated layout and sends debounced clicks on background and
 * close to the dialog's handlers. unbind clears those fields and listeners so the dialog and this
 * binding stop holding the views.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ClassSwitchHelper$ClassSwitchDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared, so a second unbind
   * throws.
   */
  private ClassSwitchHelper.ClassSwitchDialog target;

  private View backgroundView;

  private View closeView;

  public ClassSwitchHelper$ClassSwitchDialog_ViewBinding(ClassSwitchHelper.ClassSwitchDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onBackgroundClick'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", ViewGroup.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundClick();
      }
    });
    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", ViewGroup.class);
    target.classGrid = Utils.findRequiredViewAsType(source, R.id.class_grid, "field 'classGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassSwitchHelper.ClassSwitchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.foreground = null;
    target.classGrid = null;

    // The click views are kept in fields only so their listeners can be detached here, which drops
    // the anonymous listeners that reference target.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
