/*
 * Hosts the home screen: a four-page ViewPager kept in step with a bottom RadioGroup, a
 * SwipeRefreshLayout that reloads category data, and a chain of startup prompts. onCreate binds
 * the views, restores the shared LiveClassState, builds the pager and the refresh control, then
 * starts LoadHomeDataTask and submits background sync tasks. When data that is not from cache
 * arrives, the activity is resumed and no dialog is showing, control moves down a priority chain.
 * The chain runs the time-filtered user popup first, then the category follow prompt, then the
 * today-page guide, and finally the user-analysis check. Main-thread EventBus subscribers react to
 * refresh, game-URL, logout and analysis events, and the resumed flag decides which prompts may
 * start.
 */
package com.cyvofen.liveclass.homepage;

import app.lesson.CategoryManager;
import app.lesson.LiveClassState;
import app.lesson.UserActivityManager;
import app.prefs.CommonPrefUtil;
import app.prefs.FollowPromptPrefs;
import app.prefs.PushSettingsPrefs;
import app.norvavik.ActivityInfo;
import app.norvavik.CategoryInfo;
import app.tasks.GetUserAnalysisUrlTask;
import app.tasks.RefreshEvaluatorTokenTask;
import app.tasks.SyncGraduateNspRecordTask;
import app.tasks.SyncOptionsTask;
import app.tasks.SyncUserSettingTask;

import defaults.AspectRatioDefaults;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.cachemanagement.CacheDownloadManager;
import com.cyvofen.liveclass.cachemanagement.CacheStateManager;
import com.cyvofen.liveclass.common.customviews.DismissibleFragment;
import com.cyvofen.liveclass.common.customviews.StatefulRadioButton;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.homepage.currentstate.LearnOfTodayFragment;
import com.cyvofen.liveclass.login.MainLoginActivity;
import com.cyvofen.liveclass.user_analyze.UserAnalyzeActivity;
import com.cyvofen.liveclass.utils.AppUpdateHelper;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.ServiceOpenHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import pelvano.BooleanPelvaNo;
import pelvano.EmptyPelvaNo;
import pelvano.GameUrlChangedEvent;
import pelvano.HomeInitEvent;
import pelvano.StringPelvaNo;
import pelvano.SwitchTabEvent;

import cleanup.CacheCleaner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomePageActivity extends AAReallBaseActivity {
    private static final String TAG = "HomePageActivity";
    /**
     * Bundle key under which onSaveInstanceState stores chosenTab; onCreate reads it back,
     * defaulting to 0.
     */
    private static final String KEY_TAB_CHOSEN = "KEY_TAB_CHOSEN";

    /**
     * Cleared in onPause and set in onResume; the prompt methods check it so no popup activity is
     * launched while the screen is paused.
     */
    private boolean resumed = true;
    /**
     * Only read in onDataLoaded: when it is non-null and showing, the prompt chain is skipped for
     * that load.
     */
    private Dialog dialog = null;

    private boolean visible = false;

    private HomePagerAdapter adapter;
    /**
     * The last load started, kept so a new load can cancel one that is still running and so
     * onDestroy can cancel it.
     */
    private LoadHomeDataTask loadTask = null;

    /**
     * Page index applied in setupViewPager and restored from saved state; 0 is the today page.
     */
    private int chosenTab = 0;
    /**
     * -1 means no pending tab; onStart applies a non-negative value once and then resets it to -1.
     */
    private int pendingTabIndex = -1;

    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;

    @BindView(R.id.navigation)
    RadioGroup navigation;

    @BindView(R.id.tab_home)
    AppCompatRadioButton tabToday;

    @BindView(R.id.tab_study_path)
    AppCompatRadioButton tabNorvaVik;

    @BindView(R.id.tab_arcade)
    StatefulRadioButton tabArcade;

    @BindView(R.id.tab_mine)
    StatefulRadioButton tabMine;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Set in the constructor so the value is already in place before any base-class lifecycle
     * method reads it.
     */
    public HomePageActivity() {
        eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;
    }

    /**
     * Continues the follow-prompt chain with the service-open result. If the service is not
     * running and the follow prompt is still pending, it clears the pending flag and launches the
     * follow prompt activity for this category, but only when the prefs allow it. If the prefs
     * refuse, the chain ends here. In the other case (running, or nothing pending) it falls
     * through to the guide/analysis step.
     */
    private void handleCategoryPrompt(int category, boolean running) {
        // Checked here as well as in checkCategoryPrompt, so a result that arrives after onPause
        // launches nothing.
        if (!resumed) {
            return;
        }

        if (!running && LiveClassState.getInstance().isFollowPromptPending()) {
            LiveClassState.getInstance().setFollowPromptPending(false);

            if (FollowPromptPrefs.shouldShowFollowPrompt(category)) {
                Intent intent = new Intent(this, FollowWeChatNotificationActivity.class);
                intent.putExtra("category_id", category);
                startActivityForResult(intent, FollowWeChatNotificationActivity.NOTIFICATION_ID);
                overridePendingTransition(R.anim.landing_notification_animation_slide_in, R.anim.landing_notification_animation_slide_out);
            }
        } else {
            tryShowGuideOrPopup();
        }
    }

    private void handleIntentExtras(Intent intent) {

    }

    /**
     * Starts a new LoadHomeDataTask, cancelling a still-running one first. fullScreen decides
     * whether the task reports its own progress, and finishNow goes to the task unchanged. Callers
     * pass (true, true) from onCreate, (false, false) from pull-to-refresh and (false, true) from
     * a server-refresh event.
     */
    private void loadHomeData(final boolean fullScreen, final boolean finishNow) {
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel(true);
        }

        loadTask = new LoadHomeDataTask(new LoadHomeDataTask.LoadCallback() {
            @Override
            public void onError(String message, boolean retry) {
                refresh.setRefreshing(false);
                if (!retry) {
                    UiUtils.showMessageDialog(HomePageActivity.this, ResourceUtil.getString(R.string.title_tips), String.format("%s\n\n%s", ResourceUtil.getString(R.string.default_message), message));
                } else {
                    UiUtils.showMessageDialog(HomePageActivity.this, ResourceUtil.getString(R.string.title_tips), ResourceUtil.getString(R.string.retry));
                }
            }

            @Override
            public void onSessionExpired() {
                refresh.setRefreshing(false);
                AspectRatioDefaults.handleSessionExpired(HomePageActivity.this);
            }

            @Override
            public void onLoadStart() {
                refresh.setRefreshing(true);
            }

            @Override
            public void onDataLoaded(List<CategoryInfo> categoryInfos, boolean isFromCache) {
                refresh.setRefreshing(false);
                refreshHome(categoryInfos);

                if (resumed && !isFromCache && !(dialog != null && dialog.isShowing())) {
                    //User popup is more important in front.
                    if (showUserPopup(LiveClassState.getInstance().getActivityList())) {
                        return;
                    }

                    // With a current category the follow-prompt chain runs; without one it goes
                    // straight to the analysis check.
                    if (LiveClassState.getInstance().getCurrentCategory() != null) {
                        checkCategoryPrompt(LiveClassState.getInstance().getCurrentCategoryId());
                    } else {
                        checkUserAnalysis();
                    }
                }
            }
        }, finishNow);
        // Task progress follows fullScreen, while the swipe spinner is driven separately by
        // onLoadStart and the other callbacks.
        loadTask.setNotifyProgress(fullScreen);
        loadTask.executeOnPool(new Void[0]);
    }

    /**
     * Asks the page-0 fragment to show its guide. If page 0 is not a LearnOfTodayFragment (null
     * included), or it shows no guide, it falls back to the user-analysis check.
     */
    private void tryShowGuideOrPopup() {
        Fragment f = adapter.getFragment(0);
        if (!(f instanceof LearnOfTodayFragment)) {
            checkUserAnalysis();

            return;
        }

        LearnOfTodayFragment realFrag = (LearnOfTodayFragment) f;
        if (!realFrag.tryShowGuide()) {
            checkUserAnalysis();
        }
    }

    /**
     * Keeps the activities whose window contains the current server time in seconds, both ends
     * inclusive. For now=1000, an item with start 900 and end 1000 is kept, while one starting at
     * 1001 is dropped. The kept items are narrowed by UserActivityManager, and the popup activity
     * is launched with whatever is left. It returns true only when the popup was launched, which
     * stops the rest of the prompt chain.
     */
    private boolean showUserPopup(List<ActivityInfo> activityList) {
        if (ContainerUtil.isEmpty(activityList)) {
            return false;
        }

        long now = ServerClock.getInstance().getTime(TimeUnit.SECONDS);

        List<ActivityInfo> filter = new ArrayList<>();

        for (ActivityInfo item : activityList) {
            if (item.getStartTime() <= now && item.getEndTime() >= now) {
                filter.add(item);
            }
        }

        ArrayList<ActivityInfo> activityArrayList = UserActivityManager.filterActivities(filter);
        if (ContainerUtil.isNotEmpty(activityArrayList)) {
            Intent intent = new Intent(HomePageActivity.this, UserPopupActivity.class);
            intent.putParcelableArrayListExtra("activity_list", activityArrayList);
            startActivityForResult(intent, UserPopupActivity.requestId);
            return true;
        }

        return false;
    }

    /**
     * Does nothing once the analysis has been recorded as shown; otherwise the URL task runs on
     * the shared executor.
     */
    private void checkUserAnalysis() {
        if (CommonPrefUtil.isUserAnalysisShown()) {
            return;
        }

        ExecutorProvider.getInstance().getExecutor().submit(new GetUserAnalysisUrlTask());
    }

    /**
     * Resets the server clock before handing the categories to the adapter; onRefreshPage calls
     * this with null.
     */
    private void refreshHome(List<CategoryInfo> categories) {
        ServerClock.getInstance().reset();

        adapter.setCategories(categories);
    }

    /**
     * An intent with the device-bound-elsewhere action opens the login screen with the same action
     * and finishes home. It runs from both onCreate and onNewIntent. finish() does not return from
     * onCreate, so the rest of setup still runs after it.
     */
    private void handleDeviceBindIntent(Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "INTENT_ACTION_DEVICE_BIND_SOMEWHERE_ELSE")) {
            Intent i = new Intent(this, MainLoginActivity.class);
            i.setAction("INTENT_ACTION_DEVICE_BIND_SOMEWHERE_ELSE");
            CommonUtil.launchActivity(this, i);

            finish();
        }
    }

    /**
     * A missing stored map counts as a change, and a difference in either the word-puzzle or the
     * situational-dialog URL returns true. TextUtils.equals treats two nulls as equal, so a game
     * absent on both sides is not a change.
     */
    private boolean hasChangedGames() {
        final Map<String, String> oldUrls = CommonPrefUtil.getGameUrls();
        if (oldUrls == null) {
            return true;
        }

        String newPuzzleUrl = LiveClassState.getInstance().getGameUrl("word_puzzle");
        String newSituationalDialoguesUrl = LiveClassState.getInstance().getGameUrl("situational_dialog");

        return !TextUtils.equals(oldUrls.get("word_puzzle"), newPuzzleUrl)
                || !TextUtils.equals(oldUrls.get("situational_dialog"), newSituationalDialoguesUrl);
    }

    /**
     * Keeps pager and radio group in step both ways: selecting a page checks its button, and
     * checking a button moves the pager without animation.
     */
    private void setupViewPager() {
        adapter = new HomePagerAdapter(getSupportFragmentManager());

        fragmentPager.setAdapter(adapter);

        fragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 to 3 map to today, study path, arcade and mine; selecting page 2 also
                // logs a ClickArcade event with the current category's status.
                switch (i) {
                    case 0:
                        tabToday.setChecked(true);
                        break;

                    case 1:
                        tabNorvaVik.setChecked(true);
                        break;

                    case 2:
                        tabArcade.setChecked(true);

                        Map<String, String> pairs = new HashMap<>();
                        pairs.put("status", CategoryManager.getStatus(LiveClassState.getInstance().getCurrentCategory()));
                        StatisticsUtil.getInstance().onEvent(LiveApplication.getContext(), "ClickArcade", pairs);

                        break;

                    case 3:
                        tabMine.setChecked(true);
                        break;
                }

                // Only DismissibleFragment pages decide whether pull-to-refresh is enabled; other
                // pages leave its state as it was.
                final Fragment f = adapter.getFragment(i);
                if (f != null && f instanceof DismissibleFragment) {
                    updateRefreshEnabled(((DismissibleFragment) f).shouldEnableRefresh(), (DismissibleFragment) f);
                }

                // Any page selection, including page 0 itself, dismisses the hint on the today
                // page.
                Fragment homePage = adapter.getFragment(0);
                if (homePage != null && homePage instanceof LearnOfTodayFragment) {
                    ((LearnOfTodayFragment)homePage).dismissHint();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        navigation.setOnCheckedChangeListener((v, checkId) -> onTabChecked(v, checkId));
        fragmentPager.setCurrentItem(chosenTab);
    }

    /**
     * A swipe starts a non-full-screen load plus a settings sync; the spinner's end position is
     * 110 dp, converted to pixels for this display.
     */
    private void setupRefresh() {
        refresh.setOnRefreshListener(() -> reloadHomeData());
        refresh.setSize(SwipeRefreshLayout.DEFAULT);
        refresh.setColorSchemeResources(R.color.lesson_live_color, R.color.lesson_live_color_dark, R.color.lesson_live_color_darker);
        refresh.setProgressBackgroundColorSchemeResource(R.color.trans);
        refresh.setProgressViewOffset(false, 0, DensityUtil.dpToPx(this, 110.0F));
    }

    /**
     * Checking arcade clears its badge and turns off the arcade badge pref, so later game-URL
     * changes no longer set the badge; checking mine clears only the view state.
     */
    private void onTabChecked(RadioGroup v, int checkId) {
        switch (checkId) {
            case R.id.tab_home:
                fragmentPager.setCurrentItem(0, false);
                break;

            case R.id.tab_study_path:
                fragmentPager.setCurrentItem(1, false);
                break;

            case R.id.tab_arcade:
                fragmentPager.setCurrentItem(2, false);
                tabArcade.setActivated(false);
                CommonPrefUtil.setArcadeBadgeEnabled(false);
                break;

            case R.id.tab_mine:
                fragmentPager.setCurrentItem(3, false);
                tabMine.setActivated(false);
                break;
        }
    }

    private void reloadHomeData() {
        loadHomeData(false, false);

        ExecutorProvider.getInstance().getExecutor().submit(new SyncUserSettingTask(false));
    }

    /**
     * Finishes first, then cancels every cache download and releases the download manager, so
     * leaving through the back dialog also stops caching.
     */
    private void exitApp(View v) {
        finish();

        CacheDownloadManager.getInstance().cancelAll();

        CacheDownloadManager.release(getApplicationContext());
    }

    /**
     * Does nothing when the state already matches or the calling fragment is not active. Disabling
     * also stops a running spinner before turning the control off.
     */
    public void updateRefreshEnabled(boolean enabled, DismissibleFragment frag) {
        if (enabled == refresh.isEnabled()) {
            return;
        }

        if (!frag.isActive()) {
            return;
        }

        if (!enabled) {
            this.refresh.setRefreshing(false);
        }

        this.refresh.setEnabled(enabled);
    }

    /**
     * While resumed, and unless the follow prompt is disabled in prefs, it checks whether the
     * service is open and continues in handleCategoryPrompt; otherwise it goes directly to the
     * guide/analysis step.
     */
    @SuppressLint("StaticFieldLeak")
    public void checkCategoryPrompt(final int fromPosition) {
        if (resumed && !CommonPrefUtil.isFollowPromptDisabled()) {
            ServiceOpenHelper.checkServiceOpen(running -> handleCategoryPrompt(fromPosition, running));
        } else {
            tryShowGuideOrPopup();
        }
    }

    @Override
    public void onBackPressed() {
        String exitHint = CacheDownloadManager.getInstance().isCaching() ?
                "\n检测到有视频正在缓存，是否取消缓存并退出?\n" :
                "\n\u60A8\u786E\u5B9A\u8981\u9000\u51FA\u756A\u8304\u82F1\u8BED\u5417?\n";

        UiUtils.showConfirmDialog(HomePageActivity.this, null, exitHint, "\u9000\u51fa",
                v -> exitApp(v), null, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogHelper.info(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        handleIntentExtras(getIntent());

        handleDeviceBindIntent(getIntent());

        setContentView(R.layout.activity_home_main_pager);

        ButterKnife.bind(this);

        // A saved tab index replaces the default 0 only when the activity is recreated.
        if (savedInstanceState != null) {
            chosenTab = savedInstanceState.getInt(KEY_TAB_CHOSEN, 0);
        }

        LiveClassState.getInstance().restoreState();

        setupViewPager();

        setupRefresh();

        loadHomeData(true, true);

        EventBusHelper.getInstance().post(new HomeInitEvent());
        // Set after the first load is started, and cleared by handleCategoryPrompt on first use.
        LiveClassState.getInstance().setFollowPromptPending(true);

        //Check update
        AppUpdateHelper.checkUpdate();

        //今天没有同步就同步一下毕业数据
        if (CommonPrefUtil.getGraduateSyncDay() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            // Submitted only when the stored sync day differs from today's day of the year.
            ExecutorProvider.getInstance().getExecutor().submit(new SyncGraduateNspRecordTask());
        }

        ExecutorProvider.getInstance().getExecutor().submit(new SyncOptionsTask());

        //更新视频打分的 token
        ExecutorProvider.getInstance().getExecutor().submit(new RefreshEvaluatorTokenTask());

        // The arcade badge is shown only if the game URLs changed and the badge pref is still on;
        // the same check runs again on each GameUrlChangedEvent.
        if (hasChangedGames() && CommonPrefUtil.isArcadeBadgeEnabled()) {
            tabArcade.setActivated(true);
        }

        // The mine badge stays on until a last visit has been recorded.
        if (CommonPrefUtil.getLastMineVisit() == null) {
            tabMine.setActivated(true);
        }

        StatisticsUtil.getInstance().onHomePageCreated();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        CacheCleaner.getInstance().clear();

        LiveClassState.getInstance().saveState();

        CacheStateManager.getInstance().clear();

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameUrlChanged(GameUrlChangedEvent event) {
        if (hasChangedGames() && CommonPrefUtil.isArcadeBadgeEnabled()) {
            tabArcade.setActivated(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(EmptyPelvaNo event) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntentExtras(intent);

        handleDeviceBindIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(BooleanPelvaNo result) {
        if (result.getValue()) {
            refreshHome(null);

            checkCategoryPrompt(LiveClassState.getInstance().getCurrentCategoryId());
        } else {
            loadHomeData(false, true);

            LogHelper.info(TAG, "Refresh data from server request received");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both the tab index and LiveClassState are saved before super writes the bundle.
        outState.putInt(KEY_TAB_CHOSEN, chosenTab);
        LiveClassState.getInstance().saveState();
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouldShowUserAnalysis(StringPelvaNo result) {
        String targetUrl = result.getValue();

        if (ContainerUtil.isEmptyString(targetUrl)) {
            LogHelper.error(TAG, "Received show user analysis msg but url is empty");
            return;
        }

        if (!isAttached()) {
            LogHelper.error(TAG, "Received show user analysis msg but homepage activity is no longer visible");

            return;
        }

        Intent intent = new Intent(this, UserAnalyzeActivity.class);
        intent.putExtra("key_url", targetUrl);
        CommonUtil.launchActivity(this, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        visible = true;

        if (!PushSettingsPrefs.isSynced()) {
            ExecutorProvider.getInstance().getExecutor().submit(new SyncUserSettingTask(true));
        }

        if (pendingTabIndex >= 0) {
            fragmentPager.setCurrentItem(pendingTabIndex);
            pendingTabIndex = -1;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        visible = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTab(SwitchTabEvent evt) {
        throw null;
    }
}
