/*
 * ButterKnife view binding for TestingActivity. The constructor looks up each required view in the
 * source view, fills the annotated fields and installs listeners that forward events to the
 * activity's handler methods; unbind reverses all of it. Views that carry a listener are kept in
 * fields so unbind can detach them, while the nickname field and the visit-in-time container only
 * receive field assignments. unbind may run only once per binding.
 */
package com.cyvofen.liveclass.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class TestingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as released.
   */
  private TestingActivity target;

  /**
   * Each view that gets a listener is kept here so unbind can remove that listener later.
   */
  private View useIssue43View;
  private View practiceSuperUserView;
  private View mockMiniVisitInTimeView;
  private View resetAwardsView;
  private View resetSwitchClassHintView;
  private View resetUserAnalyzeView;

  private View testNicknameView;
  private View testNicknameResetView;
  private View resetMiniAddTeacherView;


  /**
   * Runs once per binding; source is the root view in which every id is searched.
   */
  public TestingActivity_ViewBinding(final TestingActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText, naming
    // the field in the message.
    target.testNickname = Utils.findRequiredViewAsType(source, R.id.test_nickname, "field 'testNickname'", EditText.class);
    View view;

    // One lookup serves both the field and the checked-change handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.use_issue_43, "field 'useIssue43' and method 'onUse43CheckChanged'");
    target.useIssue43 = Utils.castView(view, R.id.use_issue_43, "field 'useIssue43'", Switch.class);
    this.useIssue43View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the CompoundButton argument is dropped.
        target.onUse43CheckChanged(p1);
      }
    });

    view = Utils.findRequiredView(source, R.id.practice_super_user, "field 'practiceSuperUser' and method 'onFastPracticeChanged'");
    target.practiceSuperUser = Utils.castView(view, R.id.practice_super_user, "field 'practiceSuperUser'", Switch.class);
    this.practiceSuperUserView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFastPracticeChanged(p1);
      }
    });

    target.mockMiniVisitInTimeContent = Utils.findRequiredViewAsType(source, R.id.mock_mini_visit_in_time_content, "field 'mockMiniVisitInTimeContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.mock_mini_visit_in_time, "field 'mockMiniVisitInTime' and method 'onMockMiniVisitOnTimeChanged'");
    target.mockMiniVisitInTime = Utils.castView(view, R.id.mock_mini_visit_in_time, "field 'mockMiniVisitInTime'", Switch.class);
    this.mockMiniVisitInTimeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMockMiniVisitOnTimeChanged(p1);
      }
    });

    // Click-only views get no field on the activity; the DebouncingOnClickListener suppresses
    // rapid repeated clicks before calling the handler.
    view = Utils.findRequiredView(source, R.id.test_reset_award, "method 'onResetAwards'");
    this.resetAwardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetAwards();
      }
    });

    view = Utils.findRequiredView(source, R.id.test_reset_switch_class_hint, "method 'onResetSwitchClassHint'");
    this.resetSwitchClassHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetSwitchClassHint();
      }
    });

    view = Utils.findRequiredView(source, R.id.test_reset_user_analyze, "method 'onResetUserAnalyze'");
    this.resetUserAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetUserAnalyze();
      }
    });

    view = Utils.findRequiredView(source, R.id.test_nickname_set, "method 'onTestNicknameClick'");
    this.testNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestNicknameClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.test_nickname_reset, "method 'onTestNicknameResetClick'");
    this.testNicknameResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestNicknameResetClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.live_reset_mini_add_teacher, "method 'onResetMiniAddTeacherClick'");
    this.resetMiniAddTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetMiniAddTeacherClick();
      }
    });

    // Array order runs from mock_mini_1 to mock_mini_3, the index order that
    // onMockMiniClassToggled and onMockMiniVisitOnTimeChanged rely on.
    target.mockMiniClasses = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.mock_mini_1, "field 'mockMiniClasses'", Switch.class), Utils.findRequiredViewAsType(source, R.id.mock_mini_2, "field 'mockMiniClasses'", Switch.class), Utils.findRequiredViewAsType(source, R.id.mock_mini_3, "field 'mockMiniClasses'", Switch.class));
  }

  @Override
  public void unbind() {
    TestingActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields the activity sets by hand in onCreate, such as urlInput and openUrlButton, are not
    // touched here.
    target.testNickname = null;
    target.useIssue43 = null;
    target.practiceSuperUser = null;
    target.mockMiniVisitInTimeContent = null;
    target.mockMiniVisitInTime = null;
    target.mockMiniClasses = null;
    ((CompoundButton) this.useIssue43View).setOnCheckedChangeListener(null);
    this.useIssue43View = null;
    ((CompoundButton) this.practiceSuperUserView).setOnCheckedChangeListener(null);
    this.practiceSuperUserView = null;
    ((CompoundButton) this.mockMiniVisitInTimeView).setOnCheckedChangeListener(null);
    this.mockMiniVisitInTimeView = null;
    // Dropping each listener and view reference means the kept views no longer call into the
    // activity after unbind.
    this.resetAwardsView.setOnClickListener(null);
    this.resetAwardsView = null;
    this.resetSwitchClassHintView.setOnClickListener(null);
    this.resetSwitchClassHintView = null;
    this.resetUserAnalyzeView.setOnClickListener(null);
    this.resetUserAnalyzeView = null;
    this.testNicknameView.setOnClickListener(null);
    this.testNicknameView = null;
    this.testNicknameResetView.setOnClickListener(null);
    this.testNicknameResetView = null;
    this.resetMiniAddTeacherView.setOnClickListener(null);
    this.resetMiniAddTeacherView = null;
  }
}
