/*
 * Fills the views, the star array, the colors and the format string of a CompleteViewHolder from
 * its item view, and nulls the view fields on unbind. Every lookup is required, so a layout
 * without any of these ids throws when the holder is created. Colors are resolved through
 * ContextCompat against the item view's context, once per holder.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class CompleteViewHolder_ViewBinding implements Unbinder {
  private CompleteViewHolder target;

  public CompleteViewHolder_ViewBinding(CompleteViewHolder target, View source) {
    this.target = target;

    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverImg'", ImageView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateImg'", ImageView.class);
    target.dayIndex = Utils.findRequiredViewAsType(source, R.id.dayIndex, "field 'dayIndex'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dakaStatus = Utils.findRequiredViewAsType(source, R.id.daka_status, "field 'dakaStatus'", ImageView.class);
    target.lastLearned = Utils.findRequiredViewAsType(source, R.id.last_learned, "field 'lastLearned'", TextView.class);
    // The order star1, star2, star3 is what bind's star switch relies on: index 0 is the first
    // star to light.
    target.stars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.star1, "field 'stars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star2, "field 'stars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star3, "field 'stars'", ImageView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorDayIndexNormal = ContextCompat.getColor(context, R.color.day_index_text);
    target.colorTitleNormal = ContextCompat.getColor(context, R.color.title_text);
    target.colorLocked = ContextCompat.getColor(context, R.color.lock_text);
    // The day-index format is read as a plain string; bind supplies the lesson index to it through
    // String.format.
    target.dayIndexFormat = res.getString(R.string.day_index);
  }

  @Override
  public void unbind() {
    CompleteViewHolder target = this.target;
    // A second unbind throws. After the first, the holder's views and star array are null, while
    // the colors and the format string remain.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.stateImg = null;
    target.dayIndex = null;
    target.title = null;
    target.dakaStatus = null;
    target.lastLearned = null;
    target.stars = null;
  }
}
