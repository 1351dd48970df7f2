/*
 * Binds CacheManageActivity's list, storage-info text, delete panel, empty-state panel, manage
 * button and delete button to its fields. It also routes clicks on manage, delete, back and the
 * select-all box to the activity's handlers. The constructor looks every view up in the given
 * source and attaches debounced click listeners. unbind must then be called once to drop the field
 * references and detach each listener.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class CacheManageActivity_ViewBinding implements Unbinder {
  private CacheManageActivity target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  private View manageView;

  private View deleteBtnView;

  private View backView;

  private View chooseAllView;

  /**
   * Each findRequiredView call fails if the id is missing from the source view tree, so every id
   * used here must exist in the activity's layout.
   */
  public CacheManageActivity_ViewBinding(final CacheManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.sdCardStatus = Utils.findRequiredViewAsType(source, R.id.sd_card_info, "field 'sdCardStatus'", TextView.class);
    target.deleteContainer = Utils.findRequiredView(source, R.id.delete_container, "field 'deleteContainer'");
    // The manage view is both a bound field and a click target. castView checks that it is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.manage, "field 'manage' and method 'onTopManageClicked'");
    target.manage = Utils.castView(view, R.id.manage, "field 'manage'", TextView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopManageClicked();
      }
    });
    target.noCacheContainer = Utils.findRequiredView(source, R.id.no_cache_container, "field 'noCacheContainer'");
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onBottomDeleteClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomDeleteClicked();
      }
    });
    // Back and the select-all container get only click handlers, with no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_container, "method 'onChooseAllClicked'");
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAllClicked();
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException. Otherwise it clears the six
   * activity fields and detaches the four listeners, so neither side keeps the views referenced
   * after unbinding.
   */
  @Override
  public void unbind() {
    CacheManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sdCardStatus = null;
    target.deleteContainer = null;
    target.manage = null;
    target.noCacheContainer = null;
    target.deleteBtn = null;

    manageView.setOnClickListener(null);
    manageView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
  }
}
