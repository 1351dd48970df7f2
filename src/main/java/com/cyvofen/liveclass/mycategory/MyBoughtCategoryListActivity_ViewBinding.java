/*
 * Binds MyBoughtCategoryListActivity's list, refresh layout and empty container, and routes the
 * back and class-center buttons to onBackClick and onClassCenterClick through
 * DebouncingOnClickListener. unbind undoes all of this once.
 */
package com.cyvofen.liveclass.mycategory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MyBoughtCategoryListActivity_ViewBinding implements Unbinder {
  private MyBoughtCategoryListActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296340;

  private View view2131296428;

  public MyBoughtCategoryListActivity_ViewBinding(final MyBoughtCategoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field or method appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_category_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_category_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noClassContainer = Utils.findRequiredViewAsType(source, R.id.no_class_container, "field 'noClassContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.class_center_button, "method 'onClassCenterClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassCenterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already cleared; clearing fields and listeners
    // stops the views and activity referring to each other.
    MyBoughtCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noClassContainer = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
