/*
 * Connects CategoryViewHolder's annotated fields to its layout. The constructor looks up each view
 * by id, checks its type and assigns it, collects the three star views in order and reads the
 * duration format string. unbind clears the view fields once and throws if it is called again.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", CardView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tagImage = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'tagImage'", ImageView.class);
    // bind depends on this order: star1, star2 and star3 become stars[0] to stars[2].
    target.stars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.star1, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star2, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star3, "field 'stars'", ImageView.class));
    Context context = source.getContext();
    target.durationTextFormat = context.getResources().getString(R.string.class_info_duration);
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    // The first unbind clears target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.title = null;
    target.duration = null;
    target.statusContainer = null;
    target.status = null;
    target.tagImage = null;
    target.stars = null;
  }
}
