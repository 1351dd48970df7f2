/*
 * Assigns HeaderViewHolder's background image, text container and image container from the layout
 * by id, failing when any is missing or of another type. unbind clears them once and throws on a
 * second call.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.RatioImageView;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    // The type must be RatioImageView because the holder calls setRatio on it.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImg'", RatioImageView.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", ViewGroup.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imgContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.textContainer = null;
    target.imgContainer = null;
  }
}
