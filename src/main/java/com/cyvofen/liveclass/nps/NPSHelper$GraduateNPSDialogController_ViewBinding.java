/*
 * Wires a GraduateNPSDialogController to the views of an inflated NPS layout, and later undoes
 * that wiring. The constructor looks up every required view under source and stores the typed ones
 * in the controller's fields. It also attaches debounced click listeners that call the
 * controller's close, submit and star handlers. It keeps its own reference to each clicked view so
 * unbind can detach those listeners. The constructor runs before unbind, and unbind may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.cyvofen.liveclass.nps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.CheckableImageView;

public class NPSHelper$GraduateNPSDialogController_ViewBinding implements Unbinder {
  /**
   * The controller whose fields are filled here; unbind sets this to null, which also marks the
   * binding as cleared.
   */
  private NPSHelper.GraduateNPSDialogController target;

  /**
   * Clicked views are held here, apart from the controller's fields, so unbind can remove their
   * listeners even after it has nulled those fields; the ten rating views below serve the same
   * purpose.
   */
  private View viewClose;

  private View viewSubmit;

  private View viewRatingOne;

  private View viewRatingTwo;

  private View viewRatingThree;

  private View viewRatingFour;

  private View viewRatingFive;

  private View viewRatingSix;

  private View viewRatingSeven;

  private View viewRatingEight;

  private View viewRatingNine;

  private View viewRatingTen;

  public NPSHelper$GraduateNPSDialogController_ViewBinding(
      final NPSHelper.GraduateNPSDialogController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // if the id is absent from source, so a layout without close fails at bind time rather than on
    // the first click.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    // castView fails the same way if the close view is not an ImageView.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click in quick
    // succession, so a fast double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", ViewGroup.class);
    // The rating views are found here as plain Views only to attach listeners; each one passes the
    // clicked view itself to onStarClick, which reads its tag to tell the ten apart.
    view = Utils.findRequiredView(source, R.id.nps_rating_one, "method 'onStarClick'");
    viewRatingOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_two, "method 'onStarClick'");
    viewRatingTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_three, "method 'onStarClick'");
    viewRatingThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_four, "method 'onStarClick'");
    viewRatingFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_five, "method 'onStarClick'");
    viewRatingFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_six, "method 'onStarClick'");
    viewRatingSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_seven, "method 'onStarClick'");
    viewRatingSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_eight, "method 'onStarClick'");
    viewRatingEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_nine, "method 'onStarClick'");
    viewRatingNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nps_rating_ten, "method 'onStarClick'");
    viewRatingTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    // The same ten ids are looked up again, this time typed as CheckableImageView. The controller
    // relies on the array order, one through ten, when it tags stars[i] with i, so tapping
    // nps_rating_three yields index 2 and a rating of 3. A rating view that is not a
    // CheckableImageView makes this throw.
    target.stars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.nps_rating_one, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_two, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_three, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_four, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_five, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_six, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_seven, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_eight, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_nine, "field 'stars'", CheckableImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.nps_rating_ten, "field 'stars'", CheckableImageView.class));
  }

  @Override
  public void unbind() {
    NPSHelper.GraduateNPSDialogController target = this.target;
    // Guards against a second unbind; target doubles as the still-bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the controller's view fields lets the controller be kept without holding on to the
    // popup's views.
    target.close = null;
    target.input = null;
    target.submit = null;
    target.background = null;
    target.foreground = null;
    target.stars = null;

    // The listeners capture target, so detaching them breaks the link from the views back to the
    // controller.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRatingOne.setOnClickListener(null);
    viewRatingOne = null;
    viewRatingTwo.setOnClickListener(null);
    viewRatingTwo = null;
    viewRatingThree.setOnClickListener(null);
    viewRatingThree = null;
    viewRatingFour.setOnClickListener(null);
    viewRatingFour = null;
    viewRatingFive.setOnClickListener(null);
    viewRatingFive = null;
    viewRatingSix.setOnClickListener(null);
    viewRatingSix = null;
    viewRatingSeven.setOnClickListener(null);
    viewRatingSeven = null;
    viewRatingEight.setOnClickListener(null);
    viewRatingEight = null;
    viewRatingNine.setOnClickListener(null);
    viewRatingNine = null;
    viewRatingTen.setOnClickListener(null);
    viewRatingTen = null;
  }
}
