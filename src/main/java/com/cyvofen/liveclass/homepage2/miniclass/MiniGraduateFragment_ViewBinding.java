/*
 * Wires MiniGraduateFragment to its view. Clicks on the switch_class view call onSwitchClassClick,
 * and the five unit strings are read from the resources of the source view's context into the
 * fragment's fields.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniGraduateFragment_ViewBinding implements Unbinder {
  private MiniGraduateFragment target;

  private View switchClassView;

  public MiniGraduateFragment_ViewBinding(final MiniGraduateFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without switch_class fails here, and the debouncing
    // listener drops a click that follows too quickly after another.
    view = Utils.findRequiredView(source, R.id.switch_class, "method 'onSwitchClassClick'");
    switchClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClassClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.unitHour = res.getString(R.string.mini_graduate_unit_hour);
    target.unitMinute = res.getString(R.string.mini_graduate_unit_minute);
    target.unitClass = res.getString(R.string.mini_graduate_unit_class);
    target.unitSentences = res.getString(R.string.mini_graduate_unit_sentence);
    target.unitWords = res.getString(R.string.mini_graduate_unit_words);
  }

  @Override
  public void unbind() {
    // Removing the click listener stops the view from calling back into the fragment, and a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    switchClassView.setOnClickListener(null);
    switchClassView = null;
  }
}
