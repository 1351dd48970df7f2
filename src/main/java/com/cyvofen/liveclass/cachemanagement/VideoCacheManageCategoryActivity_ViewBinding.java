/*
 * Binds VideoCacheManageCategoryActivity's list, storage-info text, delete panel, title, manage
 * button and delete button to its fields. It also routes clicks on manage, delete, back and the
 * select-all box to the activity's handlers. The constructor resolves each view from the source
 * and attaches debounced click listeners. unbind, called once, clears the six fields and detaches
 * all four listeners.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class VideoCacheManageCategoryActivity_ViewBinding implements Unbinder {
  private VideoCacheManageCategoryActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View manageView;

  private View deleteBtnView;

  private View backView;

  private View chooseAllView;

  public VideoCacheManageCategoryActivity_ViewBinding(final VideoCacheManageCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.sdCardStatus = Utils.findRequiredViewAsType(source, R.id.sd_card_info, "field 'sdCardStatus'", TextView.class);
    target.deleteContainer = Utils.findRequiredView(source, R.id.delete_container, "field 'deleteContainer'");
    // Here the manage button calls onTopCancelClicked, which toggles between the two modes.
    view = Utils.findRequiredView(source, R.id.manage, "field 'manage' and method 'onTopCancelClicked'");
    target.manage = Utils.castView(view, R.id.manage, "field 'manage'", TextView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCancelClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onBottomDeleteClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomDeleteClicked();
      }
    });
    // Back calls onBackClick, which finishes the screen directly. Unlike the system back press, it
    // does not first leave deleting mode.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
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
   * Calling unbind twice throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    VideoCacheManageCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sdCardStatus = null;
    target.deleteContainer = null;
    target.manage = null;
    target.title = null;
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
