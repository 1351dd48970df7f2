/*
 * Butter Knife binding for ActivityItem: the constructor finds the required activity_cover view in
 * source and assigns it to the item's cover field. unbind clears that field and drops the held
 * target.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniLearnOfTodayFragment$ActivityItem_ViewBinding implements Unbinder {
  private MiniLearnOfTodayFragment.ActivityItem target;

  public MiniLearnOfTodayFragment$ActivityItem_ViewBinding(MiniLearnOfTodayFragment.ActivityItem target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.activity_cover, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    MiniLearnOfTodayFragment.ActivityItem target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
  }
}
