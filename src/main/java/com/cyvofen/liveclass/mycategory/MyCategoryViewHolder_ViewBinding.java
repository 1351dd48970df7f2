/*
 * Binds MyCategoryViewHolder's six view fields, its two click handlers, two drawables and six
 * strings from the row view. unbind clears the views and listeners once. Clicks go through
 * DebouncingOnClickListener, and resources are resolved a single time per holder when it binds.
 */
package com.cyvofen.liveclass.mycategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class MyCategoryViewHolder_ViewBinding implements Unbinder {
  private MyCategoryViewHolder target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296412;

  private View view2131296483;

  public MyCategoryViewHolder_ViewBinding(final MyCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.category_cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'name'", TextView.class);
    target.issue = Utils.findRequiredViewAsType(source, R.id.category_issue_name, "field 'issue'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.category_purchased, "field 'status'", TextView.class);
    // change_to_current is both a field and a click target, so it is found once, cast to TextView
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.change_to_current, "field 'changeToCurrent' and method 'onChangeToCurrentClick'");
    target.changeToCurrent = Utils.castView(view, R.id.change_to_current, "field 'changeToCurrent'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeToCurrentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_teacher, "field 'currentTeacher' and method 'onCurrentTeacherClick'");
    target.currentTeacher = Utils.castView(view, R.id.current_teacher, "field 'currentTeacher'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentTeacherClick(v);
      }
    });
    // Drawables and strings come from the row's own context, so they follow its theme and resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.selected = ContextCompat.getDrawable(context, R.drawable.rd_checkbox_no_border_checked);
    target.unselected = ContextCompat.getDrawable(context, R.drawable.rd_checkbox_no_border_unchecked);
    target.finishedCategory = res.getString(R.string.category_finished);
    target.pendingCategory = res.getString(R.string.category_pending);
    target.ongoingCategory = res.getString(R.string.category_ongoing);
    target.currentCategory = res.getString(R.string.change_category_to_current);
    target.changeToCurrentCategory = res.getString(R.string.change_to_current_category);
    target.notChosen = res.getString(R.string.trial_not_chosen);
  }

  @Override
  public void unbind() {
    // A second call throws; only the views and listeners are cleared, while drawables and strings
    // stay on the holder.
    MyCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.issue = null;
    target.status = null;
    target.changeToCurrent = null;
    target.currentTeacher = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
