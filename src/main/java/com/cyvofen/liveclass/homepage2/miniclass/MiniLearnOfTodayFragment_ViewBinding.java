/*
 * Connects a MiniLearnOfTodayFragment to its inflated layout. The constructor finds each required
 * view in source, stores it in the fragment's fields, wires six of those views to fragment click
 * handlers and reads one string resource. The clickable views are also kept in this binder's own
 * fields, so unbind can remove their listeners after it clears the fragment's fields. The target
 * field marks that bindings are live, and unbind may succeed only once per binder.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.LockableScrollView;

public class MiniLearnOfTodayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and checked by unbind to reject a second call.
   */
  private MiniLearnOfTodayFragment target;

  /**
   * Each of these six handles is the same View object as one clickable field on the target. They
   * are kept here because unbind nulls the target's fields before it clears the listeners.
   */
  private View cheerContainerView;

  private View cheerUpImageView;

  private View addTeacherCloseView;

  private View addTeacherContainerView;

  private View highClassEntryView;

  private View miniDay4EntryView;

  public MiniLearnOfTodayFragment_ViewBinding(final MiniLearnOfTodayFragment target, View source) {
    this.target = target;

    // Reused for every view that also gets a click listener, because the listener goes on the
    // uncast View.
    View view;
    // Each required lookup throws, with the quoted description in its message, if the id is
    // missing from source or the view is not of the given class. Here the id
    // text_for_padding_top_of_container is bound as a LinearLayout.
    target.learnOfTodayContainer = Utils.findRequiredViewAsType(source, R.id.text_for_padding_top_of_container, "field 'learnOfTodayContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_learn_of_today, "field 'scrollView'", LockableScrollView.class);
    target.topCategoryCoverImageView = Utils.findRequiredViewAsType(source, R.id.image_cover_for_mini_top_category, "field 'topCategoryCoverImageView'", ImageView.class);
    target.classIndexTextView = Utils.findRequiredViewAsType(source, R.id.view_for_class_index_of_ninecells, "field 'classIndexTextView'", TextView.class);
    target.classTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_for_class_title_of_ninecells, "field 'classTitleTextView'", TextView.class);
    target.activitiesTipTextView = Utils.findRequiredViewAsType(source, R.id.text_activities_tip_of_mini, "field 'activitiesTipTextView'", TextView.class);
    target.littleClassTitle = Utils.findRequiredViewAsType(source, R.id.text_little_class_title, "field 'littleClassTitle'", TextView.class);
    target.littleClassHint = Utils.findRequiredViewAsType(source, R.id.text_little_class_hint, "field 'littleClassHint'", TextView.class);
    target.littleClassImage = Utils.findRequiredViewAsType(source, R.id.image_view_little_class, "field 'littleClassImage'", ImageView.class);
    target.littleClassContainer = Utils.findRequiredViewAsType(source, R.id.container_little_class_entry, "field 'littleClassContainer'", ViewGroup.class);
    target.littleClassCoverTitle = Utils.findRequiredViewAsType(source, R.id.text_little_class_cover_title, "field 'littleClassCoverTitle'", TextView.class);
    target.littleClassCoverTitleContainer = Utils.findRequiredViewAsType(source, R.id.container_little_class_cover_title, "field 'littleClassCoverTitleContainer'", ViewGroup.class);
    // A view with a handler is found untyped first and then cast into the field, so one object
    // serves as the field, the listener's view and the stored handle; the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.container_encourage_words, "field 'cheerContainer' and method 'onCheerContainerClick'");
    target.cheerContainer = Utils.castView(view, R.id.container_encourage_words, "field 'cheerContainer'", ViewGroup.class);
    cheerContainerView = view;
    // Clicks reach the fragment handler through doClick, and a rapid repeat click that arrives
    // before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheerContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.encourage_confirm, "field 'cheerUpImage' and method 'onCheerConfirmClick'");
    target.cheerUpImage = Utils.castView(view, R.id.encourage_confirm, "field 'cheerUpImage'", ImageView.class);
    cheerUpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheerConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_teacher_close, "field 'addTeacherClose' and method 'onAddTeacherCloseClick'");
    target.addTeacherClose = Utils.castView(view, R.id.add_teacher_close, "field 'addTeacherClose'", ImageView.class);
    addTeacherCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddTeacherCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_add_teacher_entry, "field 'addTeacherContainer' and method 'onAddTeacherContainerClick'");
    target.addTeacherContainer = Utils.castView(view, R.id.container_add_teacher_entry, "field 'addTeacherContainer'", ViewGroup.class);
    addTeacherContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddTeacherContainerClick();
      }
    });
    target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.image_view_teacher_avatar, "field 'teacherAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_mini_high_class_entry, "field 'highClassEntry' and method 'enterHighClassSale'");
    target.highClassEntry = Utils.castView(view, R.id.img_mini_high_class_entry, "field 'highClassEntry'", ImageView.class);
    highClassEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterHighClassSale();
      }
    });
    // startProcessView is taken as a plain View, so no type check is applied.
    target.startProcessView = Utils.findRequiredView(source, R.id.view_study_process_of_task_container, "field 'startProcessView'");
    view = Utils.findRequiredView(source, R.id.img_mini_day4_practice_entry, "field 'miniDay4EntryImg' and method 'enterPractice'");
    target.miniDay4EntryImg = Utils.castView(view, R.id.img_mini_day4_practice_entry, "field 'miniDay4EntryImg'", ImageView.class);
    miniDay4EntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterPractice();
      }
    });

    // The format string is read from the resources of source's context, and unbind does not clear
    // it because it holds no view.
    Context context = source.getContext();
    target.littleClassAbstractFormat = context.getResources().getString(R.string.little_class_hint);
  }

  @Override
  public void unbind() {
    MiniLearnOfTodayFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after its view hierarchy is gone.
    target.learnOfTodayContainer = null;
    target.scrollView = null;
    target.topCategoryCoverImageView = null;
    target.classIndexTextView = null;
    target.classTitleTextView = null;
    target.activitiesTipTextView = null;
    target.littleClassTitle = null;
    target.littleClassHint = null;
    target.littleClassImage = null;
    target.littleClassContainer = null;
    target.littleClassCoverTitle = null;
    target.littleClassCoverTitleContainer = null;
    target.cheerContainer = null;
    target.cheerUpImage = null;
    target.addTeacherClose = null;
    target.addTeacherContainer = null;
    target.teacherAvatar = null;
    target.highClassEntry = null;
    target.startProcessView = null;
    target.miniDay4EntryImg = null;

    // Listeners are removed through this binder's handles because the target's fields were nulled
    // just above, and each handle is then dropped as well.
    cheerContainerView.setOnClickListener(null);
    cheerContainerView = null;
    cheerUpImageView.setOnClickListener(null);
    cheerUpImageView = null;
    addTeacherCloseView.setOnClickListener(null);
    addTeacherCloseView = null;
    addTeacherContainerView.setOnClickListener(null);
    addTeacherContainerView = null;
    highClassEntryView.setOnClickListener(null);
    highClassEntryView = null;
    miniDay4EntryView.setOnClickListener(null);
    miniDay4EntryView = null;
  }
}
