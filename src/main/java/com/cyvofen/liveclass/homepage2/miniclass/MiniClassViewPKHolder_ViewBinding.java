/*
 * Fills MiniClassViewPKHolder's annotated fields from an item view. The constructor looks up each
 * required view by id with a type check and collects the three stars into an array. It then
 * resolves the colors and the title string through the view's context. unbind clears the view
 * references and may run only once.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniClassViewPKHolder_ViewBinding implements Unbinder {
  private MiniClassViewPKHolder target;

  public MiniClassViewPKHolder_ViewBinding(MiniClassViewPKHolder target, View source) {
    this.target = target;

    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverImg'", ImageView.class);
    target.coverContainer = Utils.findRequiredViewAsType(source, R.id.cover_container, "field 'coverContainer'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateImg'", ImageView.class);
    target.dayIndex = Utils.findRequiredViewAsType(source, R.id.day_index, "field 'dayIndex'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.decor1 = Utils.findRequiredViewAsType(source, R.id.decor1, "field 'decor1'", ImageView.class);
    target.decor2 = Utils.findRequiredViewAsType(source, R.id.decor2, "field 'decor2'", ImageView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'itemBg'", ImageView.class);
    // The order matters: stars[0..2] map to star1..star3, and bindItem's fall-through switch
    // lights them from index 0 upward.
    target.stars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.star1, "field 'stars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star2, "field 'stars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star3, "field 'stars'", ImageView.class));

    // Colors and the string are plain values read once here, so unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.colorDayIndexNormal = ContextCompat.getColor(context, R.color.bcz_grey_dark);
    target.colorTitleNormal = ContextCompat.getColor(context, R.color.bcz_grey_darker);
    target.colorLocked = ContextCompat.getColor(context, R.color.bcz_grey_lighter);
    target.titleTextColorPk = ContextCompat.getColor(context, R.color.bcz_yellow_medium);

    target.pkTitle = res.getString(R.string.pk_title);
  }

  @Override
  public void unbind() {
    MiniClassViewPKHolder target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.coverContainer = null;
    target.contentContainer = null;
    target.stateImg = null;
    target.dayIndex = null;
    target.title = null;
    target.decor1 = null;
    target.decor2 = null;
    target.itemBg = null;
    target.stars = null;
  }
}
