/*
 * Connects SellingCategoryListActivity to its layout. The constructor looks up and type-checks
 * each annotated view, attaches the close button's click handler, and resolves the bound colours
 * and drawables from the view's context. unbind clears the view fields, detaches the click handler
 * and throws if it is called a second time.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class SellingCategoryListActivity_ViewBinding implements Unbinder {
  private SellingCategoryListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the close view.
   */
  private View backView;

  public SellingCategoryListActivity_ViewBinding(final SellingCategoryListActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'back' and method 'onCloseClick'");
    target.back = Utils.castView(view, R.id.close, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
    // fast double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ViewGroup.class);
    // The divider is bound as a plain View, so a view of any type is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    Context context = source.getContext();
    // Colours and drawables are read through ContextCompat, which gives the same result on old and
    // new platform versions.
    target.colorWhite = ContextCompat.getColor(context, R.color.white2);
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.arrowBackBlack = ContextCompat.getDrawable(context, R.drawable.icon_back_black);
    target.arrowBackWhite = ContextCompat.getDrawable(context, R.drawable.icon_back_white);
  }

  @Override
  public void unbind() {
    SellingCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.back = null;
    target.actionBar = null;
    target.divider = null;
    target.title = null;

    // Removing the listener drops the close view's reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
