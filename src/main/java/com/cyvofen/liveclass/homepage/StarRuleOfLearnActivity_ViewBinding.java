package com.cyvofen.liveclass.homepage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

/**
 * Binds the two folding sections of the star rules page, their switches and the close button.
 */
public class StarRuleOfLearnActivity_ViewBinding implements Unbinder {
  private StarRuleOfLearnActivity target;

  private View closeView;
  private View dailyLearnSwitchView;
  private View weekendLearnSwitchView;

  /**
   * Every view here is required. A missing id throws at binding time with the given description.
   */
  public StarRuleOfLearnActivity_ViewBinding(final StarRuleOfLearnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.daily_learn_switch, "field 'dailyLearnSwitch' and method 'onDailyLearnSwitchClick'");
    target.dailyLearnSwitch = Utils.castView(view, R.id.daily_learn_switch, "field 'dailyLearnSwitch'", TextView.class);
    dailyLearnSwitchView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyLearnSwitchClick();
      }
    });
    target.dailyLearnContainer = Utils.findRequiredView(source, R.id.daily_learn_container, "field 'dailyLearnContainer'");
    view = Utils.findRequiredView(source, R.id.weekend_learn_switch, "field 'weekendLearnSwitch' and method 'onWeekendLearnSwitchClick'");
    target.weekendLearnSwitch = Utils.castView(view, R.id.weekend_learn_switch, "field 'weekendLearnSwitch'", TextView.class);
    weekendLearnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekendLearnSwitchClick();
      }
    });
    target.weekendContainer = Utils.findRequiredView(source, R.id.weekend_learn_container, "field 'weekendContainer'");
    // The close button has no field. Only its view is kept, so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });

    // The drawables and strings are read once from the source's context. unbind leaves them set
    // because they hold no views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.arrowDown = ContextCompat.getDrawable(context, R.drawable.nav_icon_bottom);
    target.arrowUp = ContextCompat.getDrawable(context, R.drawable.ic_arrow_upper);
    target.spread = res.getString(R.string.spread);
    target.fold = res.getString(R.string.fold);
  }

  @Override
  public void unbind() {
    StarRuleOfLearnActivity target = this.target;
    // A second unbind throws. The field is cleared first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyLearnSwitch = null;
    target.dailyLearnContainer = null;
    target.weekendLearnSwitch = null;
    target.weekendContainer = null;

    // The listeners capture target, so they are cleared to stop the views from holding the
    // activity.
    dailyLearnSwitchView.setOnClickListener(null);
    dailyLearnSwitchView = null;
    weekendLearnSwitchView.setOnClickListener(null);
    weekendLearnSwitchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
