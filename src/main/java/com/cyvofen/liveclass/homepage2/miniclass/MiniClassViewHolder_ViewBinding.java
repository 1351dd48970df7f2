/*
 * Connects MiniClassViewHolder's fields to the views and resources of its row layout. The
 * constructor looks up each required view by id and builds the three-element stars array. It also
 * resolves the colors and format strings through the row's context. unbind clears the view fields
 * once and throws if called again; the resolved colors and strings stay in the holder.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class MiniClassViewHolder_ViewBinding implements Unbinder {
  private MiniClassViewHolder target;

  public MiniClassViewHolder_ViewBinding(MiniClassViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text only
    // names the field in that error.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.coverContainer = Utils.findRequiredViewAsType(source, R.id.cover_container, "field 'coverContainer'", ViewGroup.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
    target.dayIndex = Utils.findRequiredViewAsType(source, R.id.day_index, "field 'dayIndex'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.decor1 = Utils.findRequiredViewAsType(source, R.id.decor1_img, "field 'decor1'", ImageView.class);
    target.decor2 = Utils.findRequiredViewAsType(source, R.id.decor2_img, "field 'decor2'", ImageView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", ImageView.class);
    // bindData lights stars by index and relies on this order: child_0, then child_1, then
    // child_2.
    target.stars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.state_img_child_0, "field 'stars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.state_img_child_1, "field 'stars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.state_img_child_2, "field 'stars'", ImageView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor picks the color lookup that fits the running API level.
    target.colorDayIndexNormal = ContextCompat.getColor(context, R.color.mini_class_day_index_normal);
    target.colorTitleNormal = ContextCompat.getColor(context, R.color.mini_class_title_normal);
    target.colorLocked = ContextCompat.getColor(context, R.color.mini_class_title_locked);
    target.titleTextColorNormal = ContextCompat.getColor(context, R.color.lesson_item_ongoing_text);
    target.titleTextColorPk = ContextCompat.getColor(context, R.color.pk_title);
    target.dayIndexFormat = res.getString(R.string.mini_class_day_index);
    target.pkTitle = res.getString(R.string.title_pk_practice);
  }

  @Override
  public void unbind() {
    MiniClassViewHolder target = this.target;
    // The first unbind clears the target, so a second one finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.coverContainer = null;
    target.stateImg = null;
    target.dayIndex = null;
    target.title = null;
    target.decor1 = null;
    target.decor2 = null;
    target.itemBg = null;
    target.stars = null;
  }
}
