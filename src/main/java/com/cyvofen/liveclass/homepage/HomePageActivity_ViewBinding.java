/*
 * Binds HomePageActivity's seven view fields to their layout views by id and clears them again.
 * The constructor looks up each required view with a type check and assigns it straight into the
 * target's package-visible fields. unbind nulls those fields and drops the target, and a second
 * unbind throws IllegalStateException.
 */
package com.cyvofen.liveclass.homepage;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.StatefulRadioButton;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from the layout or the
    // view has a different type.
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragmentPager'", ViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", RadioGroup.class);
    target.tabToday = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabToday'", AppCompatRadioButton.class);
    target.tabNorvaVik = Utils.findRequiredViewAsType(source, R.id.tab_study_path, "field 'tabNorvaVik'", AppCompatRadioButton.class);
    target.tabArcade = Utils.findRequiredViewAsType(source, R.id.tab_arcade, "field 'tabArcade'", StatefulRadioButton.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", StatefulRadioButton.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before its fields, so this
    // binding keeps no hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPager = null;
    target.navigation = null;
    target.tabToday = null;
    target.tabNorvaVik = null;
    target.tabArcade = null;
    target.tabMine = null;
    target.refresh = null;
  }
}
