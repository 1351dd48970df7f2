/*
 * Hosts the study tab: it picks one child fragment for the content area from the shared
 * LiveClassState and restyles the two-tab header to match. refreshData is the single entry point,
 * called on tab change, swipe, resume, visibility change and a successful class switch. It renders
 * cached state through applyStudyState (no active session) or applyClassState (active session).
 * When forced, or when nothing usable is cached, it shows the spinner and registers
 * dataLoadListener with CategoryHolder, whose success callback renders the loaded state. Child
 * fragments are created lazily, kept in fields, and swapped in only when they differ from
 * currentFragment. Views and colors are injected by ButterKnife in onViewCreated.
 */
package com.cyvofen.liveclass.homepage2;

import com.cyvofen.liveclass.common.BaseFragment;

import app.norvavik.CategoryHolder;
import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.lesson.CategoryManager;
import app.lesson.LiveClassState;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.ads.TomatoAdApiProvider;
import com.cyvofen.liveclass.data.UserNoticeEntity;
import com.cyvofen.liveclass.homepage.currentstate.GraduateFragment;
import com.cyvofen.liveclass.homepage.currentstate.LearnOfTodayFragment;
import com.cyvofen.liveclass.homepage.currentstate.PendingFragment;
import com.cyvofen.liveclass.homepage.norvavik.NorvaVikFragment;
import com.cyvofen.liveclass.homepage2.miniclass.ChooseClassFragment;
import com.cyvofen.liveclass.homepage2.miniclass.MiniGraduateFragment;
import com.cyvofen.liveclass.homepage2.miniclass.MiniLearnOfTodayFragment;
import com.cyvofen.liveclass.homepage2.miniclass.MiniNorvaVikFragment;
import com.cyvofen.liveclass.homepage2.miniclass.SalePageFragment;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import account.UserManager;

import observer.ResultObserver;

import rx.android.schedulers.AndroidSchedulers;

import app.runtime.MintPieAlertDialog;

public class StudyFragment extends BaseFragment {
    /**
     * Header background colors. colorBgWhite uses the same resource as
     * selectedTextColorWithBgNonWhite.
     */
    @BindColor(R.color.class_list_bg_red)
    int colorBgRed;
    @BindColor(R.color.class_list_bg_blue)
    int colorBgBlue;
    @BindColor(R.color.class_list_bg_yellow)
    int colorBgYellow;
    @BindColor(R.color.question_title_bg_white)
    int colorBgWhite;

    /**
     * Tab text colors, picked by whether the header background is white or colored.
     */
    @BindColor(R.color.question_title_bg_white)
    int selectedTextColorWithBgNonWhite;
    @BindColor(R.color.class_list_bg_none_white)
    int unselectedTextColorWithBgNonWhite;
    @BindColor(R.color.class_list_bg_red)
    int selectedTextColorWithBgWhite;
    @BindColor(R.color.class_list_text_white_bg)
    int unselectedTextColorWithBgWhite;

    /**
     * Set as the bottom compound drawable of a tab. Red marks the checked tab on white, white
     * marks the Today tab on color, and transparent hides the marker.
     */
    @BindDrawable(R.drawable.class_list_tab_indicator_red)
    Drawable tabIndicatorRed;
    @BindDrawable(R.drawable.class_list_tab_indicator_white)
    Drawable tabIndicatorWhite;
    @BindDrawable(R.drawable.class_list_tab_indicator_transparent)
    Drawable tabIndicatorTransparent;

    @BindView(R.id.background)
    ViewGroup background;
    /**
     * The code branches only on R.id.radio_right (the class list tab); any other checked id is
     * treated as Today.
     */
    @BindView(R.id.radio_left)
    RadioButton tabToday;
    @BindView(R.id.radio_right)
    RadioButton tabClassList;
    @BindView(R.id.radio_group)
    RadioGroup tabContainer;
    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.add_teacher_hint)
    View addTeacherHintView;

    /**
     * Children for the non-session path in applyStudyState. Each is created on first use and then
     * reused.
     */
    private PendingFragment pendingFragment;
    private LearnOfTodayFragment learnOfTodayFragment;
    private GraduateFragment graduateFragment;
    private NorvaVikFragment norvaVikFragment;

    /**
     * Children for the session path in applyClassState.
     */
    private MiniLearnOfTodayFragment miniLearnOfTodayFragment;
    private MiniNorvaVikFragment miniNorvaVikFragment;

    private SellPageFragment sellPageFragment; // 销售页
    private ChooseClassFragment chooseClassFragment; // 选择班级
    private MiniGraduateFragment miniGraduateFragment;
    private SalePageFragment noClassFragment; // 没有班级时的销售页

    /**
     * Child currently placed in R.id.content. It is compared by identity, so a replace transaction
     * is committed only when the chosen child changes.
     */
    private Fragment currentFragment;

    // 切换成功后刷新数据
    private ClassSwitchHelper.SwitchCallback classSwitchListener = new ClassSwitchHelper.SwitchCallback() {
        @Override
        public void onSuccess() {
            refreshData(false);
        }

        @Override
        public void onFailure() {
        }
    };

    /**
     * Static, so one click hides the hint for every StudyFragment instance for the rest of the
     * process.
     */
    private static boolean addTeacherClicked = false;

    /**
     * Makes the class list tab the default exactly once, on the first applyStudyState, so later
     * user choices are kept.
     */
    private boolean defaultTabChecked = false;

    private boolean showGraduateHint;

    private void onTabChecked(RadioGroup group, int checkedId) {
        // Tab changes only redraw from cached state, and only while the fragment passes both
        // isVisible() and isAdded().
        if (isVisible() && isAdded()) {
            // With force false, cached category or class data is drawn without a network reload. A
            // fetch starts only when nothing usable is cached.
            refreshData(false);
        }
    }

    private void refreshDelayed() {
        // Posted from onResume. It always forces a reload.
        refreshData(true);
    }

    private void onSwipeRefresh() {
        // A swipe always forces a reload, even when cached data could be shown.
        refreshData(true);
    }

    private AnimatorSet hintAnimator;

    private void showAddTeacherHint() {
        if (addTeacherHintView == null) {
            return;
        }

        // Keeps a second call during the 1000 ms animation from restarting it.
        if (hintAnimator != null && hintAnimator.isRunning()) {
            return;
        }

        addTeacherHintView.setVisibility(View.VISIBLE);

        // A fresh set is built on each call, so a call after the previous animation ended starts
        // again from translation 0 and alpha 0.
        hintAnimator = new AnimatorSet();
        // Slides the hint 70 dp down from its laid-out spot while fading it in. It keeps that
        // offset after the animation ends.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(addTeacherHintView, "translationY", 0, DensityUtil.dpToPx(getContext(), 70));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(addTeacherHintView, "alpha", 0, 1);
        hintAnimator.playTogether(moveY, alpha);
        hintAnimator.setDuration(1000);
        hintAnimator.start();
    }

    /**
     * Layout for states without tabs: white background, tabs and divider hidden, swipe refresh
     * enabled.
     */
    private void resetTabLayout() {
        background.setBackgroundColor(colorBgWhite);
        tabContainer.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        refreshLayout.setEnabled(true);
    }

    private void loadPopupNotice() {
        // Notices are requested only while getUserVisibleHint() holds. Each call that gets past
        // this check starts a new request.
        if (!getUserVisibleHint()) {
            return;
        }

        // The result is delivered on the main thread. Errors and completion are ignored, so a
        // failed request shows nothing.
        new TomatoAdApiProvider()
                .getUserNotice("main_page_center")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserNoticeEntity>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserNoticeEntity userNoticeEntity) {
                        // The fragment may already be detached when the result arrives; in that
                        // case nothing is shown.
                        if (StudyFragment.this.getActivity() == null) {
                            return;
                        }

                        UserNoticeEntity.UserNoticeData data = userNoticeEntity.data;
                        // Only notices of type popup_by_webview that carry content open a dialog,
                        // which is given the content's url entry.
                        if (data != null && data.content != null && "popup_by_webview".equals(data.type)) {
                            Dialog dialog = new MintPieAlertDialog(StudyFragment.this.getActivity(), userNoticeEntity.data.content.get("url").toString());
                            dialog.setOnDismissListener(this::onDismiss);
                            UiUtils.showDialog(dialog);
                        }
                    }

                    private void onDismiss(DialogInterface dialogInterface) {

                    }
                });
    }

    private void updateAddTeacherHint(CategoryInfo categoryInfo) {
        // The hint shows only when all four hold: the category is VIP, its VIP term starts after
        // now, no session is active, and the hint was not clicked in this process. Otherwise it is
        // hidden.
        boolean hasParty = LiveClassState.getInstance().isSessionActive();
        if (categoryInfo.isVip() && isFutureDate(categoryInfo.getVipTermStart()) && !hasParty && !addTeacherClicked) {
            showAddTeacherHint();
        } else {
            addTeacherHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the session path. Cases are tested in order: hasNoClass gives SalePageFragment;
     * state 2 gives the tabbed layout; null or state 0 gives SellPageFragment; any other state
     * gives ChooseClassFragment. For example, state 1 falls to the last branch.
     */
    private void applyClassState(ClassLinkInfo miniClass) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Read before any change, so the tab branch below follows the user's current selection.
        final int checkedTabId = tabContainer.getCheckedRadioButtonId();

        // Hidden on every path here; only the class list tab in applyStudyState can show it.
        addTeacherHintView.setVisibility(View.GONE);

        if (ClassLinkInfo.hasNoClass(miniClass)) {
            if (noClassFragment == null) {
                noClassFragment = new SalePageFragment();
            }

            if (currentFragment != noClassFragment) {
                this.getChildFragmentManager().beginTransaction().replace(R.id.content, noClassFragment).commit();
                currentFragment = noClassFragment;
            }

            // Each render of this state also asks UserManager to reload user info.
            UserManager.getInstance().loadUserInfo();

            resetTabLayout();
        } else if (miniClass != null && miniClass.getState() == 2) {
            tabContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            final Fragment next;
            boolean attractTab = false;
            // Class list tab: shows the list fragment, allows swipe refresh and records the page
            // name.
            if (checkedTabId == R.id.radio_right) {
                if (miniNorvaVikFragment == null) {
                    miniNorvaVikFragment = new MiniNorvaVikFragment();
                }
                miniNorvaVikFragment.setNorvaVik(miniClass);
                next = miniNorvaVikFragment;
                refreshLayout.setEnabled(true);
                StatisticsUtil.getInstance().recordPageName("EVENT_ID_11");
            } else {
                // Today tab has no swipe refresh. A graduated class gets the graduate view and the
                // yellow header; any other class gets today's lessons.
                refreshLayout.setEnabled(false);
                if (ClassLinkInfo.isGraduated(miniClass)) {
                    if (miniGraduateFragment == null) {
                        miniGraduateFragment = new MiniGraduateFragment();
                    }

                    miniGraduateFragment.updateStats();
                    miniGraduateFragment.setSwitchListener(classSwitchListener);

                    next = miniGraduateFragment;
                    attractTab = true;
                } else {
                    if (miniLearnOfTodayFragment == null) {
                        miniLearnOfTodayFragment = new MiniLearnOfTodayFragment();
                    }
                    miniLearnOfTodayFragment.bindData(miniClass, LiveClassState.getInstance().getSubscription());
                    next = miniLearnOfTodayFragment;
                }
            }

            if (currentFragment != next) {
                this.getChildFragmentManager().beginTransaction().replace(R.id.content, next).commit();
                currentFragment = next;
            }

            // Graduate view uses a yellow header, white Today text and indicator, and no divider.
            // Otherwise the header is white and the red indicator sits under whichever tab is
            // checked.
            if (attractTab) {
                background.setBackgroundColor(colorBgYellow);
                tabToday.setTextColor(selectedTextColorWithBgNonWhite);
                tabClassList.setTextColor(unselectedTextColorWithBgNonWhite);
                tabToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorWhite);
                tabClassList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorTransparent);
                divider.setVisibility(View.GONE);
            } else {
                background.setBackgroundColor(colorBgWhite);
                if (checkedTabId == R.id.radio_right) {
                    tabClassList.setTextColor(selectedTextColorWithBgWhite);
                    tabToday.setTextColor(unselectedTextColorWithBgWhite);
                    tabToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorTransparent);
                    tabClassList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorRed);
                } else {
                    tabToday.setTextColor(selectedTextColorWithBgWhite);
                    tabClassList.setTextColor(unselectedTextColorWithBgWhite);
                    tabClassList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorTransparent);
                    tabToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorRed);
                }

                divider.setVisibility(View.VISIBLE);
            }
        } else if (miniClass == null || miniClass.getState() == 0) {
            if (sellPageFragment == null) {
                sellPageFragment = new SellPageFragment();
            }

            if (currentFragment != sellPageFragment) {
                this.getChildFragmentManager().beginTransaction().replace(R.id.content, sellPageFragment).commit();
                currentFragment = sellPageFragment;
            }

            resetTabLayout();
        } else {
            if (chooseClassFragment == null) {
                chooseClassFragment = new ChooseClassFragment();
            }

            if (currentFragment != chooseClassFragment) {
                this.getChildFragmentManager().beginTransaction().replace(R.id.content, chooseClassFragment).commit();
                currentFragment = chooseClassFragment;
            }

            resetTabLayout();
        }
    }

    /**
     * Renders the non-session path from the last category. A null category shows SellPageFragment
     * with tabs hidden and swipe refresh off. Otherwise the class list tab shows NorvaVikFragment,
     * and Today shows pending, graduate or today's lessons.
     */
    private void applyStudyState(CategoryInfo lastCategory) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Checking the button here happens before checkedTabId is read, so the first render always
        // uses the class list tab.
        if (!defaultTabChecked) {
            tabClassList.setChecked(true);
            defaultTabChecked = true;
        }

        final int checkedTabId = tabContainer.getCheckedRadioButtonId();
        if (lastCategory == null) { // 没有班级
            background.setBackgroundColor(colorBgWhite);

            if (sellPageFragment == null) {
                sellPageFragment = new SellPageFragment();
            }

            if (currentFragment != sellPageFragment) {
                this.getChildFragmentManager().beginTransaction().replace(R.id.content, sellPageFragment).commit();
                currentFragment = sellPageFragment;
            }

            tabContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            refreshLayout.setEnabled(false);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            final Fragment next;
            boolean attractTab = false;
            if (checkedTabId == R.id.radio_right) {
                if (norvaVikFragment == null) {
                    norvaVikFragment = new NorvaVikFragment();
                }

                norvaVikFragment.showClasses(lastCategory, lastCategory.getLessons(), false);
                next = norvaVikFragment;
                refreshLayout.setEnabled(true);

                // The add-teacher hint can appear only on the class list tab.
                updateAddTeacherHint(lastCategory);
            } else {
                addTeacherHintView.setVisibility(View.GONE);
                // Today-tab priority: not-started comes first, then graduate (when canEnter
                // fails), then today's lessons.
                if (CategoryManager.isNotStarted(lastCategory)) {
                    // 待开始
                    if (pendingFragment == null) {
                        pendingFragment = new PendingFragment();
                    }
                    pendingFragment.setCategory(lastCategory);
                    next = pendingFragment;
                } else if (!CategoryManager.canEnter(lastCategory, lastCategory.getLessons())) {
                    if (graduateFragment == null) {
                        graduateFragment = new GraduateFragment();
                    }
                    graduateFragment.setShowHint(showGraduateHint);
                    graduateFragment.setCategory(lastCategory);
                    graduateFragment.setSwitchListener(classSwitchListener);
                    next = graduateFragment;
                    attractTab = true;
                } else {
                    // 今日学习
                    if (learnOfTodayFragment == null) {
                        learnOfTodayFragment = new LearnOfTodayFragment();
                    }
                    learnOfTodayFragment.setData(lastCategory, LiveClassState.getInstance().getCurrentClass(),
                            LiveClassState.getInstance().getProgress());
                    next = learnOfTodayFragment;
                }

                // Swipe refresh is off for every Today child.
                refreshLayout.setEnabled(false);
            }

            if (currentFragment != next) {
                this.getChildFragmentManager().beginTransaction().replace(R.id.content, next).commit();
                currentFragment = next;
            }

            // Graduate gives a red header and pending a blue one, both with the white Today
            // indicator and no divider. Example: a not-started category on Today gives blue; the
            // same category on the class list tab gives white with the red marker under that tab.
            if (attractTab || next == pendingFragment) {
                background.setBackgroundColor(attractTab ? colorBgRed : colorBgBlue);
                tabToday.setTextColor(selectedTextColorWithBgNonWhite);
                tabClassList.setTextColor(unselectedTextColorWithBgNonWhite);
                tabToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorWhite);
                tabClassList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorTransparent);
                divider.setVisibility(View.GONE);
            } else {
                background.setBackgroundColor(colorBgWhite);
                if (checkedTabId == R.id.radio_right) {
                    tabClassList.setTextColor(selectedTextColorWithBgWhite);
                    tabToday.setTextColor(unselectedTextColorWithBgWhite);
                    tabToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorTransparent);
                    tabClassList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorRed);
                } else {
                    tabToday.setTextColor(selectedTextColorWithBgWhite);
                    tabClassList.setTextColor(unselectedTextColorWithBgWhite);
                    tabClassList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorTransparent);
                    tabToday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, tabIndicatorRed);
                }

                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Example: no session and a cached category with lessons, force false, renders, loads the
     * popup notice and returns with no spinner. With force true, the same render happens, then the
     * spinner starts and the listener is registered. When neither branch matches, the spinner and
     * listener always follow, whatever force is.
     */
    private void refreshData(boolean force) {
        CategoryInfo lastCategory = LiveClassState.getInstance().getLastCategory();
        ClassLinkInfo miniClassInfo = LiveClassState.getInstance().getMiniClass();
        boolean hasParty = LiveClassState.getInstance().isSessionActive();

        // The no-session path needs a category with at least one lesson; the session path needs a
        // class with at least one class info.
        if (!hasParty && lastCategory != null && ContainerUtil.isNotEmpty(lastCategory.getLessons())) {
            applyStudyState(lastCategory);
            loadPopupNotice();

            if (!force) {
                return;
            }
        } else if (hasParty && miniClassInfo != null && ContainerUtil.isNotEmpty(miniClassInfo.getClassInfos())) {
            applyClassState(miniClassInfo);
            loadPopupNotice();

            if (!force) {
                return;
            }
        }

        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }

        // The loaded result reaches the UI only through dataLoadListener's callbacks.
        CategoryHolder.getInstance().registerListener(dataLoadListener);
    }

    private CategoryHolder.CategoryListener dataLoadListener = new CategoryHolder.CategoryListener() {
        @Override
        public void onGetDataSucceed() {
            // Clears the host's refreshPending first, even when this fragment is hidden, so later
            // resumes and visibility changes do not force another reload.
            final FragmentActivity homePageActivity2 = StudyFragment.this.getActivity();
            if (homePageActivity2 instanceof HomePageActivity2) {
                ((HomePageActivity2) homePageActivity2).refreshPending = false;
            }

            if (!isVisible()) {
                return;
            }
            UiUtils.removeAndDismissDialog(getContext());

            // An active session whose class state is non-zero renders the session path. A null
            // class or state 0 falls through to the study path.
            if (LiveClassState.getInstance().isSessionActive()) {
                ClassLinkInfo miniClassInfo = LiveClassState.getInstance().getMiniClass();
                if (miniClassInfo != null && miniClassInfo.getState() != 0) {
                    applyClassState(LiveClassState.getInstance().getMiniClass());
                    addTeacherHintView.setVisibility(View.GONE);
                    return;
                }
            }

            final CategoryInfo lastCategory = LiveClassState.getInstance().getLastCategory();
            // Auto-renew is set true exactly when there is no last category.
            LiveClassState.getInstance().setAutoRenew(lastCategory == null);
            // Renders only while user-visible and added. Otherwise the loaded data waits in
            // LiveClassState for the next refreshData.
            if (getUserVisibleHint()) {
                if (isAdded()) {
                    applyStudyState(lastCategory);
                }
            }
        }

        @Override
        public void onGetDataFailed() {
            // On failure, a visible fragment dismisses dialogs, shows the network error toast and
            // stops the spinner. The existing content is left unchanged.
            if (!isVisible()) {
                return;
            }
            UiUtils.removeAndDismissDialog(getContext());
            UiUtils.showShortToastById(getContext(), R.string.net_err_tip);

            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * 绑定Tab切换监听回调
     */
    private void bindTabListener() {
        // Must run after binding, since tabContainer is injected.
        tabContainer.setOnCheckedChangeListener((group, checkedId) -> StudyFragment.this.onTabChecked(group, checkedId));
    }

    /**
     * addTeacherClicked - 添加老师
     */
    @OnClick(R.id.add_teacher_hint)
    void toAddTeacher() {
        // Hiding the hint and setting the static flag before leaving keeps the hint from returning
        // when the user comes back.
        addTeacherHintView.setVisibility(View.GONE);
        addTeacherClicked = true;

        Intent intent = new Intent(getContext(), NewWebViewActivity.class);
        intent.putExtra("key_pass_page_title", "当期老师");
        intent.putExtra("key_url", "https://support.example/h5/supports.html#/app-teachers");
        CommonUtil.startActivity(getContext(), intent);
    }

    /**
     * 开课日期在今天之后则为未来日期
     */
    public static boolean isFutureDate(String vipTermStart) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // A yyyy-MM-dd date parses to local midnight, so today's date is not after now and
            // gives false, while tomorrow gives true. Text that does not parse also gives false.
            return sdf.parse(vipTermStart).after(Calendar.getInstance().getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the view itself.
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible forces a reload only when the host is HomePageActivity2 with
        // refreshPending set; any other host passes false.
        if (isVisibleToUser && isAdded()) {
            final FragmentActivity activity = getActivity();
            refreshData(activity instanceof HomePageActivity2 && ((HomePageActivity2) activity).refreshPending);
        }

        // Forwards the visibility hint so the displayed child sees the same value.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(isVisibleToUser);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // 延迟刷新
        if (resumeCount == 1) {
            // When the inherited resumeCount is 1, the refresh is posted 1000 ms later on the tab
            // view and is forced. On other resumes, a visible fragment refreshes, forced only by
            // the host's refreshPending.
            tabClassList.postDelayed(this::refreshDelayed, 1000);
        } else if (isVisible()) {
            final FragmentActivity activity = getActivity();
            refreshData(activity instanceof HomePageActivity2 && ((HomePageActivity2) activity).refreshPending);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first, because the listeners set next and every render use the injected
        // views.
        ButterKnife.bind(this, view);

        bindTabListener();
        refreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }
}
