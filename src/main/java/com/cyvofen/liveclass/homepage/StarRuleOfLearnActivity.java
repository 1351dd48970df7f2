/*
 * Shows a rules screen with two collapsible sections, daily and weekend learning. ButterKnife
 * binds the views, drawables and strings in onCreate once the layout is set. Each switch click
 * toggles its container between VISIBLE and GONE and updates the switch label and end arrow to
 * match. The close button finishes the screen with a fade-in and slide-to-bottom transition.
 */
package com.cyvofen.liveclass.homepage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;

public class StarRuleOfLearnActivity extends AAReallBaseActivity {
    @BindView(R.id.daily_learn_switch)
    TextView dailyLearnSwitch;

    @BindView(R.id.daily_learn_container)
    View dailyLearnContainer;

    @BindView(R.id.weekend_learn_switch)
    TextView weekendLearnSwitch;

    @BindView(R.id.weekend_learn_container)
    View weekendContainer;

    @BindDrawable(R.drawable.nav_icon_bottom)
    Drawable arrowDown;

    @BindDrawable(R.drawable.ic_arrow_upper)
    Drawable arrowUp;

    @BindString(R.string.spread)
    String spread;

    @BindString(R.string.fold)
    String fold;

    /**
     * Replaces the default finish animation: the screen below fades in while this one slides out
     * toward the bottom.
     */
    @Override
    public void applyFinishTransition() {
        overridePendingTransition(android.R.anim.fade_in,
                R.anim.activity_slide_bottom_exit_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_role_of_learn);

        // Binding must follow setContentView, because the views are looked up in that layout; the
        // click handlers work only after it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.daily_learn_switch)
    void onDailyLearnSwitchClick() {
        if (dailyLearnContainer.getVisibility() == View.VISIBLE) {
            dailyLearnContainer.setVisibility(View.GONE);
            dailyLearnSwitch.setText(spread);
            dailyLearnSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        } else {
            dailyLearnContainer.setVisibility(View.VISIBLE);
            dailyLearnSwitch.setText(fold);
            dailyLearnSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
        }
    }

    @OnClick(R.id.weekend_learn_switch)
    void onWeekendLearnSwitchClick() {
        if (weekendContainer.getVisibility() == View.VISIBLE) {
            weekendContainer.setVisibility(View.GONE);
            weekendLearnSwitch.setText(spread);
            weekendLearnSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        } else {
            weekendContainer.setVisibility(View.VISIBLE);
            weekendLearnSwitch.setText(fold);
            weekendLearnSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
        }
    }
}
