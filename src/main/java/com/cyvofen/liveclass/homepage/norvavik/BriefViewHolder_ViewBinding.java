/*
 * Fills the view, color, dimension and string fields of a BriefViewHolder from its item view, and
 * clears the view fields again on unbind. Each view is looked up by id and cast to its field type,
 * throwing when the layout lacks it. Colors, the pixel size and the format string are read from
 * resources once per holder.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class BriefViewHolder_ViewBinding implements Unbinder {
  private BriefViewHolder target;

  public BriefViewHolder_ViewBinding(BriefViewHolder target, View source) {
    this.target = target;

    // The lookup order differs from the field order in the holder; each lookup is independent, so
    // order does not matter.
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateImg'", ImageView.class);
    target.dayIndex = Utils.findRequiredViewAsType(source, R.id.dayIndex, "field 'dayIndex'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'container'", ViewGroup.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardContainer'", CardView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.white1 = ContextCompat.getColor(context, R.color.white_1);
    target.transparent = ContextCompat.getColor(context, R.color.transparent);
    target.lockedColor = ContextCompat.getColor(context, R.color.lock_text);
    target.titleColorNormal = ContextCompat.getColor(context, R.color.title_text);
    target.dayIndexColorNormal = ContextCompat.getColor(context, R.color.day_index_text);
    // getDimensionPixelSize rounds the dimension to whole pixels, matching the int field that bind
    // passes to setCardElevation.
    target.cardElevation = res.getDimensionPixelSize(R.dimen.card_elevation);
    target.dayIndexFormat = res.getString(R.string.day_index);
  }

  @Override
  public void unbind() {
    BriefViewHolder target = this.target;
    // unbind works once; a second call throws because the target was already cleared. Only view
    // fields are nulled, and the resource values stay on the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateImg = null;
    target.dayIndex = null;
    target.title = null;
    target.container = null;
    target.cardContainer = null;
  }
}
