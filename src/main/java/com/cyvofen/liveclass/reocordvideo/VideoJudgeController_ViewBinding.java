/*
 * Connects VideoJudgeController's annotated fields to views in the inflated dialog layout and
 * forwards close and confirm clicks to its handlers. The constructor looks up each required view
 * by id and casts it to the field's type; unbind clears those fields and both click listeners, and
 * may run only once.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class VideoJudgeController_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; setting it to null marks the binding as cleared.
   */
  private VideoJudgeController target;

  /**
   * Kept only so unbind can remove the close button's click listener.
   */
  private View view2131296439;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View view2131296450;

  public VideoJudgeController_ViewBinding(final VideoJudgeController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296439 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.answer, "field 'container'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296450 = view;
    // The same debouncing keeps a double tap from submitting the score and opening practice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The list keeps score0 to score4 order; each view is required, so a missing id throws while
    // binding.
    target.scoreButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.score0, "field 'scoreButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.score1, "field 'scoreButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.score2, "field 'scoreButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.score3, "field 'scoreButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.score4, "field 'scoreButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    VideoJudgeController target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.container = null;
    target.confirm = null;
    target.scoreButtons = null;

    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
