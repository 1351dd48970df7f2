/*
 * Connects a HeaderViewHolder to its item view. It finds the sort, style and task views, assigns
 * them to the holder, and routes clicks on those and on the willpower view to the holder's click
 * methods. Drawables and strings for both toggles are read from resources. unbind reverses this by
 * clearing the view fields and removing all four click listeners.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  /**
   * References kept only so unbind can detach the listeners from the same views.
   */
  private View sortOrderView;
  private View showStyleView;
  private View taskIconView;
  private View willPowerView;

  public HeaderViewHolder_ViewBinding(final HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sort_order, "field 'sortOrder' and method 'onSortedClick'");
    target.sortOrder = Utils.castView(view, R.id.sort_order, "field 'sortOrder'", TextView.class);
    sortOrderView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // after the current click runs, so a quick double tap flips a toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_style, "field 'showStyle' and method 'onShowStyleClick'");
    target.showStyle = Utils.castView(view, R.id.show_style, "field 'showStyle'", TextView.class);
    showStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowStyleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_icon, "field 'taskIcon' and method 'onTaskClick'");
    // The task icon is stored as a plain View, so it needs no cast.
    target.taskIcon = view;
    taskIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClick();
      }
    });
    // The willpower view has no field on the holder; the reference kept here exists only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.willpower, "method 'onWillPowerClick'");
    willPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWillPowerClick();
      }
    });
    // Drawables and strings are read once per holder and remain set after unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.drawableSorted = ContextCompat.getDrawable(context, R.drawable.ic_sort_desc_14);
    target.drawableReversed = ContextCompat.getDrawable(context, R.drawable.ic_sort_asc_14);
    target.drawableShowBrief = ContextCompat.getDrawable(context, R.drawable.ic_show_6_14);
    target.drawableShowComplete = ContextCompat.getDrawable(context, R.drawable.ic_show_1_14);
    target.textSorted = res.getString(R.string.sort_order_sorted);
    target.textReversed = res.getString(R.string.sort_order_reversed);
    target.textBrief = res.getString(R.string.show_style_brief);
    target.textComplete = res.getString(R.string.show_style_complete);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // A second unbind throws here before it touches the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortOrder = null;
    target.showStyle = null;
    target.taskIcon = null;

    // Removing the listeners stops the views from calling into the holder after unbind.
    sortOrderView.setOnClickListener(null);
    sortOrderView = null;
    showStyleView.setOnClickListener(null);
    showStyleView = null;
    taskIconView.setOnClickListener(null);
    taskIconView = null;
    willPowerView.setOnClickListener(null);
    willPowerView = null;
  }
}
