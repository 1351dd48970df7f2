/*
 * Fills the bound view fields of HomePageActivity2 from a source view and clears them again. The
 * constructor looks up the pager, the radio group and the four navigation buttons, each lookup
 * being required. unbind nulls those fields and can succeed only once per binding.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.CustomPagingViewPager;
import com.cyvofen.liveclass.common.customviews.StatefulRadioButton;

public class HomePageActivity2_ViewBinding implements Unbinder {
    private HomePageActivity2 target;

    public HomePageActivity2_ViewBinding(HomePageActivity2 target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomPagingViewPager.class);
        target.navigationGroup = Utils.findRequiredViewAsType(source, R.id.homepage_navigation, "field 'navigationGroup'", RadioGroup.class);
        // The array order sets the tab indices and must match navigationIds in setupNavigation.
        target.navigationButtons = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tuncle_service_navigation, "field 'navigationButtons'", StatefulRadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.tuncle_second_navigation, "field 'navigationButtons'", StatefulRadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.tuncle_first_navigation, "field 'navigationButtons'", StatefulRadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.tuncle_third_navigation, "field 'navigationButtons'", StatefulRadioButton.class));
    }

    @Override
    public void unbind() {
        HomePageActivity2 target = this.target;
        // A second unbind throws because the target reference was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pager = null;
        target.navigationGroup = null;
        target.navigationButtons = null;
    }
}
