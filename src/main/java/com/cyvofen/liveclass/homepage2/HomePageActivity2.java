/*
 * Hosts the home screen: a pager of four pages that cannot be swiped, switched by a bottom radio
 * group, plus a chain of startup popups. The chain runs through the static popupStepSubject. The
 * privacy check emits 1 unless a newer policy must be shown. Step 1 runs the phone-binding check,
 * which emits 2 unless binding starts. Step 2 runs the buy-condition check, which emits 3 or
 * switches to tab 1. selectedTab is the shared tab state: it is set from stored class data, the
 * launching intent, saved state or activity results, and refreshSelectedTab applies it to the
 * pager and radio group.
 */
package com.cyvofen.liveclass.homepage2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lesson.LiveClassState;
import app.lesson.UserActivityManager;
import app.net2.UniBindClient;
import app.prefs.CommonPrefUtil;
import app.prefs.LongPref;
import app.prefs.LoginPrefs;
import app.prefs.PushSettingsPrefs;
import app.runtime.AppForegroundTracker;
import app.runtime.AppInitializer;
import app.norvavik.ActivityInfo;
import app.norvavik.CategoryHolder;
import app.norvavik.ClassLinkInfo;
import app.tasks.RefreshEvaluatorTokenTask;
import app.tasks.SyncGraduateNspRecordTask;
import app.tasks.SyncOptionsTask;
import app.tasks.SyncUserSettingTask;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.activitys.PrivacyUpdateActivity;
import com.cyvofen.liveclass.cachemanagement.CacheDownloadManager;
import com.cyvofen.liveclass.cachemanagement.CacheStateManager;
import com.cyvofen.liveclass.common.customviews.CustomPagingViewPager;
import com.cyvofen.liveclass.common.customviews.StatefulRadioButton;
import com.cyvofen.liveclass.data.BuyConditionResp;
import com.cyvofen.liveclass.data.PrivacyResp;
import com.cyvofen.liveclass.data.UserInfoEntity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.homepage.UserPopupActivity;
import com.cyvofen.liveclass.login.MainLoginActivity;
import com.cyvofen.liveclass.user_analyze.UserAnalyzeActivity;
import com.cyvofen.liveclass.utils.AppUpdateHelper;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.CustomViewClickListener;

import account.UserManager;

import pelvano.BooleanPelvaNo;
import pelvano.EmptyPelvaNo;
import pelvano.StringPelvaNo;

import org.greenrobot.eventbus.Subscribe;

import app.ui.dialog.LoginHost;

import analytics.AnalyticsClient;
import analytics.AnalyticsEvent;

import app.bindphone.PhoneBindHelper;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import rx.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class HomePageActivity2 extends AAReallBaseActivity implements LoginHost {

    private static final String TAG = "HomePageActivity2";

    /**
     * Key for the requested tab index, read from launching and new intents and written to saved
     * instance state.
     */
    private static final String KEY_CHOSEN = "key_chosen";

    /**
     * Process-wide flag so AppInitializer and the lifecycle tracker run only on the first onCreate
     * in a process.
     */
    private static boolean appInitialized = false;

    @BindView(R.id.pager)
    CustomPagingViewPager pager;

    @BindView(R.id.homepage_navigation)
    RadioGroup navigationGroup;

    @BindViews({R.id.tuncle_service_navigation, R.id.tuncle_second_navigation, R.id.tuncle_first_navigation, R.id.tuncle_third_navigation})
    StatefulRadioButton[] navigationButtons;


    private HomePagerAdapter pagerAdapter = new HomePagerAdapter(this.getSupportFragmentManager());

    /**
     * Index into both the pager and navigationButtons. It is set before onCreate from
     * LiveClassState, and refreshSelectedTab resets it to 0 when it is out of range.
     */
    private int selectedTab = computeInitialTab();

    /**
     * True between onResume and onPause. Tab-change analytics are sent only then, so tabs checked
     * programmatically during onCreate are not tracked.
     */
    private boolean resumed;

    /**
     * Created lazily by checkHomepageAlerts and then reused, so one listener instance is handed to
     * CategoryHolder.
     */
    private CategoryHolder.CategoryListener alertCallback;

    /**
     * Supplies the overseas flag that exempts a user from phone binding in handleClassStatus.
     */
    private final UniBindClient userStatusProvider = new UniBindClient();

    /**
     * Persisted counter, starting at 0, that handleBuyCondition increments each time it gets user
     * data; the purchase web page opens only while it is at most 3.
     */
    private final LongPref appLaunchCount = new LongPref(0, "tomato_app_launch_time");

    private Dialog appUpdateDialog = null;


    public HomePageActivity2() {
        // Keeps this activity registered on the event bus, so the @Subscribe handlers below
        // receive events.
        super.eventBusRegisterType =  EventBusHelper.ActivityRegisterType.ALWAYS;
    }

    public static BehaviorSubject<Boolean> loginStateSubject = BehaviorSubject.create(false);
    /**
     * Step of the startup popup chain, replayed to new subscribers. 0 is the idle value restored
     * on destroy, 1 triggers the phone-binding check and 2 the buy-condition check; onPopupStep
     * ignores every other value.
     */
    public static BehaviorSubject<Integer> popupStepSubject = BehaviorSubject.create(0);
    /**
     * Starts the popup chain: once the uid is available it loads the privacy policy and handles it
     * on the main thread. An error still advances the chain to step 1, so later popups are not
     * blocked.
     */
    private void fetchPrivacyPolicy() {
        addDisposable(
                UserManager.getInstance().getBczUid(true)
                    .flatMap(HomePageActivity2::fetchSession)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::handlePrivacyResponse,
                            HomePageActivity2::onPrivacyError
                    )
        );
    }

    /**
     * Opens on tab 1 when the stored class state shows activity (a positive session score, any
     * stored categories, or a mini-class link of type 2), otherwise on tab 0. It runs from a field
     * initializer, so it reads LiveClassState before onCreate can call loadState.
     */
    private int computeInitialTab() {
        LiveClassState liveClassState = LiveClassState.getInstance();
        ClassLinkInfo cache = LiveClassState.getInstance().getMiniClass();
        if((liveClassState.getSessionScore() > 0) || ContainerUtil.isNotEmpty(liveClassState.getCategories())
                || (cache != null && cache.getLinkType() == 2)
        ){
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * The uid only sequences this after getBczUid; the value itself is not used.
     */
    private static Observable<PrivacyResp> fetchSession(String bczUid) {
        return UserManager.getInstance().getPrivacyPolicy();
    }

    /**
     * Shows the privacy update screen only when the server policy id is greater than the saved one
     * and a link exists, and appends the noheader query to that link. For example, id 7 against
     * saved 5 opens it, while id 5 or an empty link moves straight to step 1.
     */
    private void handlePrivacyResponse(PrivacyResp resp) {
        String link = resp.getData().getPolicyLink();
        long id = resp.getData().getId();
        long savedId = UserManager.getInstance().getSavedPrivacyId();
        if(id > savedId && !TextUtils.isEmpty(link)) {
            PrivacyUpdateActivity.start(link + "?noheader=1", this, id);
        } else {
            popupStepSubject.onNext(1);
        }
    }

    private static void onPrivacyError(Throwable err) {
            popupStepSubject.onNext(1);
    }

    /**
     * Swiping is turned off, and three offscreen pages are kept so all four pages stay alive. A
     * checked button maps to a page by its position in navigationIds, whose order matches
     * navigationButtons.
     */
    private void setupNavigation() {
        pager.setPagingEnabled(false);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(3);
        navigationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            int[] navigationIds = {R.id.tuncle_service_navigation, R.id.tuncle_second_navigation, R.id.tuncle_first_navigation, R.id.tuncle_third_navigation};
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < navigationIds.length; i++) {
                    if (navigationIds[i] == checkedId) {
                        pager.setCurrentItem(i, false);
                        selectedTab = i;
                        if (resumed) {
                            AnalyticsEvent.Builder builder = AnalyticsEvent.builder().setTarget("tomato_base");
                            switch (selectedTab){
                                case 0:
                                    StatisticsUtil.getInstance().recordPageName("EVENT_ID_0");
                                    AnalyticsClient.getInstance().track(builder.setAction("click_search").build());
                                    // Sends a second event from the same builder, overriding the
                                    // action and target set above.
                                    AnalyticsClient.getInstance().track(builder.setAction("view").setTarget("all").setPage("today_tab").setCategory("study").build());
                                    break;
                                case 1:
                                    StatisticsUtil.getInstance().recordPageName("EVENT_ID_1");
                                    AnalyticsClient.getInstance().track(builder.setAction("click_study").build());
                                    break;
                                case 2:
                                    AnalyticsClient.getInstance().track(builder.setAction("view").setTarget("all").setPage("explore_tab").setCategory("study").build());
                                    break;
                                case 3:
                                    StatisticsUtil.getInstance().recordPageName("EVENT_ID_3");
                                    AnalyticsClient.getInstance().track(builder.setAction("click_mine").build());
                                    break;
                            }
                        }
                        break;
                    }
                }
            }
        });
        LogHelper.info(TAG, "homepage tab chosen %d", selectedTab);
        // Applies the initial selectedTab to the pager and radio group after the listener is
        // installed.
        refreshSelectedTab();
    }

    /**
     * Last handled step of the chain. Without user data it stops without counting. Otherwise it
     * bumps the launch counter and emits 3 for users with mini classes. Everyone else is switched
     * to tab 1, and during the first three counted checks the purchase page opens if buying is
     * allowed: a stored count of 2 becomes 3 and shows it, while 3 becomes 4 and does not.
     */
    private void handleBuyCondition(Pair<UserInfoEntity, BuyConditionResp> result) {
        if (result.first.getData() == null) {
            return;
        }

        long count = this.appLaunchCount.getValue();
        this.appLaunchCount.setValue(count + 1);
        int clientClassCount = result.first.getData().isHasMiniClasses() ? 1 : 0;
        if (clientClassCount > 0) {
            popupStepSubject.onNext(3);
        } else {
            HomePageActivity2.this.selectedTab = 1;
            HomePageActivity2.this.refreshSelectedTab();

            if (this.appLaunchCount.getValue() <= 3) {
                if (result.second.canBuy()) {
                    startActivity(NewWebViewActivity.buildIntent(this, "tomatoapp_popup", "番茄英语"));
                }
            }
        }
    }

    /**
     * Error sink for the buy-condition check; a failure there ends the popup chain silently.
     */
    private static void ignoreError(Throwable e) {
    }

    /**
     * Users with any bought class, mini or normal, go straight to step 2. Others who need a bound
     * phone and are not overseas (result.second) get the one-tap binding flow, and no step 2 is
     * emitted here. Everyone else moves to step 2.
     */
    private void handleClassStatus(Pair<UserInfoEntity, Boolean> result) {
        int miniClassCount  = result.first.getData().isHasMiniClasses() ? 1 : 0;
        int normalCoureseCount = result.first.getData().hasNormalClasses() ? 1 : 0;
        boolean hasBoughtClass = miniClassCount > 0 || normalCoureseCount > 0;
        if (hasBoughtClass) {
            popupStepSubject.onNext(2);
            return;
        }

        boolean needBind = result.first.getData().needBindPhone();
        if (needBind && !result.second) {
            PhoneBindHelper.bindPhoneByOneTap(this, true);
        }else {
            popupStepSubject.onNext(2);
        }
    }

    /**
     * Errors in the phone-binding check still advance the chain to step 2.
     */
    private static void onClassStatusError(Throwable e) {
        popupStepSubject.onNext(2);
    }


    /**
     * Confirm action of the back-press dialog: finishes the screen, cancels all cache downloads
     * and unregisters their network receiver.
     */
    private void exitAndClearCache(View view) {
        finish();
        CacheDownloadManager.getInstance().cancelAll();
        CacheDownloadManager.unregisterNetworkReceiver(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Leaving while videos are caching asks for confirmation first; otherwise back handling is
        // the default.
        if(CacheDownloadManager.getInstance().hasTasks()){
            UiUtils.showConfirmDialog(this, null, "\n检测到有视频正在缓存，是否取消缓存并退出?\n", "退出", this::exitAndClearCache, null, null, false);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsClient.getInstance().start();
        if(!appInitialized){
            AppInitializer.initialize(getApplicationContext());
            getApplication().registerActivityLifecycleCallbacks(new AppForegroundTracker());
            appInitialized = true;
        }
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);

        // Registers the custom phone-binding texts before the popup chain, which may start
        // binding, is set up below.
        this.addBindPhoneUi();

        this.refreshPending = true;
        // Loads persisted class state when the score reads -1. selectedTab was already computed
        // from the state present at construction.
        if (LiveClassState.getInstance().getSessionScore() == -1){
            LiveClassState.getInstance().loadState();
        }
        // A tab in the intent wins. Saved state is used only when the intent has no extra, and an
        // out-of-range saved value becomes -1. The key is removed from the bundle after it is
        // read.
        int tab = this.getIntent().getIntExtra(KEY_CHOSEN, -1);
        if (tab == -1 && savedInstanceState != null) {
            tab = savedInstanceState.getInt(KEY_CHOSEN);
            if (tab < 0 || tab >= pagerAdapter.getCount()) {
                tab = -1;
            }
            savedInstanceState.remove(KEY_CHOSEN);
        }
        // Only a valid index replaces selectedTab, so -1 keeps the value from computeInitialTab.
        if (tab >= 0 && tab < pagerAdapter.getCount()) {
            this.selectedTab = tab;
        }

        this.setupNavigation();
        AppUpdateHelper.checkAndMigrateData();
        checkHomepageAlerts();

        final Calendar now = Calendar.getInstance();
        final int thisDayOfYear = now.get(Calendar.DAY_OF_YEAR);
        // Compares only the day of the year with the stored day, without the year, and skips the
        // graduate NPS sync when they are equal.
        if(CommonPrefUtil.getLastSyncShownGraduateNps() != thisDayOfYear) {
            //检查当天回访筛选列表
            ExecutorHolder.getInstance().getExecutor().submit(new SyncGraduateNspRecordTask());
        }
        ExecutorHolder.getInstance().getExecutor().submit(new SyncOptionsTask());
        ExecutorHolder.getInstance().getExecutor().submit(new RefreshEvaluatorTokenTask());

        StatisticsUtil.getInstance().recordSessionEnd();
        UserManager.getInstance().loadExpGroup();

        // Weixin guests get no popup chain. The subscription is made before the privacy fetch, so
        // step emissions are observed. Because the subject replays its current value, the new
        // subscriber first receives that value, normally 0, which is ignored.
        if(!LoginPrefs.isWeixinGuest(this)) {
            addDisposable(
                    popupStepSubject.asObservable()
                            .subscribe(
                                    this::onPopupStep,
                                    HomePageActivity2::onPopupStepError
                            )
            );
            fetchPrivacyPolicy();
        }

        Window window = this.getWindow();
        // Lets content draw under a translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }


    private void onPopupStep(int step){
        if(step == 1){
            //检查绑定手机号弹框
            checkPhoneBindFlow();
        }else if(step == 2){
            checkBuyConditionFlow();
        }

    }

    private static void onPopupStepError(Throwable err){

    }

    /**
     * Category-loading listener: on success it opens the activity popup unless the update dialog
     * is showing; failures are only logged.
     */
    private class CategoryAlertCallback implements CategoryHolder.CategoryListener {
        @Override
        public void onGetDataFailed() {
            LogHelper.error(TAG, "Homepage Alert: onGetDataFailed");
        }
        @Override
        public void onGetDataSucceed() {
            LogHelper.error(TAG, "Homepage Alert: onGetDataSucceed");
            if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                LogHelper.error(TAG, "Homepage Alert: AppUpdateDialog is showing");
                return;
            }

            if (showUserActivityPopup(LiveClassState.getInstance().getProgress())){
                LogHelper.error(TAG, "User activities shown");
            }
        }
    }

    /**
     * Runs the alert check at once when category data is not refreshing, otherwise defers it to
     * the listener.
     */
    private void checkHomepageAlerts() {//检查home页信息
        if (alertCallback == null) {
            alertCallback = new CategoryAlertCallback();
        }

        if (CategoryHolder.getInstance().isRefreshing()) {
            LogHelper.error(TAG, "Homepage Alert: Still refreshing, add callback");
            CategoryHolder.getInstance().addListener(alertCallback);
        } else {
            alertCallback.onGetDataSucceed();
            LogHelper.error(TAG, "Homepage Alert: call onGetDataSucceed directly");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheStateManager.getInstance().reset();
        // Resets the shared step to 0, so the static subject replays an idle value rather than a
        // finished step to the next subscriber.
        popupStepSubject.onNext(0);
    }

    /**
     * Clears the user and closes the home screen; this also handles the event posted by
     * onTaskFinished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(EmptyPelvaNo event) {
        LogHelper.info(TAG, "Logout msg received in homepage activity2");
        UserManager.getInstance().clear();
        this.finish();
    }

    boolean refreshPending;

    /**
     * Sets refreshPending to the inverse of the event value; onCreate and onNewIntent set it to
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BooleanPelvaNo event) { //刷新home页
        this.refreshPending = !event.getValue();
    }

    /**
     * Opens the user analysis page for the URL in the event. Empty URLs are ignored, as are events
     * that arrive while the activity is not attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouldShowUserAnalysis(StringPelvaNo event) { //跳转用户分析页
        String url = event.getValue();
        if (ContainerUtil.isEmpty(url)) {
            LogHelper.error(TAG, "Received show user analysis msg but url is empty");
            return;
        }

        if (!isAttached()) {
            LogHelper.error(TAG, "Received show user analysis msg but homepage activity is no longer visible");
            return;
        }

        Intent intent = new Intent(this, UserAnalyzeActivity.class);
        intent.putExtra("key_url", url);
        CommonUtil.startActivity(this, intent);
    }

    /**
     * Keeps activities whose server-time window, in seconds, includes now, with both ends
     * inclusive: start 100 and end 200 keeps it at now 200 but not at 201. Hidden ones are dropped
     * through UserActivityManager, and the popup screen is launched for the rest. Returns whether
     * the popup was launched.
     */
    private boolean showUserActivityPopup(List<ActivityInfo> activities) {
        if (ContainerUtil.isEmpty(activities)) {
            LogHelper.error(TAG, "Homepage Alert: null user activities");
            return false;
        }

        long now = ServerClock.getInstance().now(TimeUnit.SECONDS);

        List<ActivityInfo> validActivities = new ArrayList<>();
        for (ActivityInfo ai : activities) {
            if (ai.getStartTimeSec() <= now && ai.getEndTimeSec() >= now) {
                validActivities.add(ai);
            }
        }

        ArrayList<ActivityInfo> popupActivities = UserActivityManager.filterHiddenActivities(validActivities);
        if (ContainerUtil.isNotEmpty(popupActivities)) {
            Intent intent = new Intent(this, UserPopupActivity.class);
            intent.putParcelableArrayListExtra("activity_list", popupActivities);
            startActivityForResult(intent, UserPopupActivity.requestId);
            return true;
        } else {
            LogHelper.error(TAG, "Homepage Alert: no unwatched user activities");
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for request code 4 or 5 switches to tab 1; the null check skips this when
        // the views are not bound.
        if ((requestCode == 4 || requestCode == 5) && resultCode == RESULT_OK) {
            if (pager != null) {
                selectedTab = 1;

                refreshSelectedTab();
            }
        }
    }

    /**
     * Limits selectedTab to the smaller of page count and button count, resetting invalid values
     * to 0. It then moves the pager and checks the matching button, which can also fire the
     * checked-change listener.
     */
    private void refreshSelectedTab() {

        int count = Math.min(pagerAdapter.getCount(), navigationButtons.length);
        if (selectedTab < 0 || selectedTab >= count) {
            selectedTab = 0;
        }
        pager.setCurrentItem(selectedTab, false);
        navigationGroup.check(navigationButtons[selectedTab].getId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.refreshPending = true;
        // A new intent switches tab only for a valid index; without the extra the current tab
        // stays.
        int tab = intent.getIntExtra(KEY_CHOSEN, -1);
        if (tab >= 0 && tab < pagerAdapter.getCount()) {
            selectedTab = tab;
            refreshSelectedTab();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saved tab is restored in onCreate only when the intent carries none.
        outState.putInt(KEY_CHOSEN, selectedTab);
    }

    /**
     * Runs on every start, so the settings sync is repeated until push settings are marked saved.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 同步用户设置选项
        if (!PushSettingsPrefs.isPushSaved()) {
            ExecutorHolder.getInstance().getExecutor().submit(new SyncUserSettingTask(true));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persists class state whenever the screen leaves view, pairing with loadState in
        // onCreate.
        LiveClassState.getInstance().saveState();
    }

    /**
     * Builds a bold title and a grey description for the one-tap phone-binding screen and hands
     * them to CustomUIRegister. Both are aligned top-start with a 16dp left margin, and the
     * description sits 40dp lower.
     */
    private void addBindPhoneUi() {
        TextView textView = new TextView(this);
        textView.setText("绑定手机号");
        textView.setTextSize(24f);
        textView.setTextColor(0xff222222);
        textView.setTypeface(null, Typeface.BOLD);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textViewParams.leftMargin = DensityUtil.dp2px(this, 16f);
        textView.setLayoutParams(textViewParams);
        TextView textView2 = new TextView(this);
        textView2.setText("应国家网络实名制的要求，请绑定您的手机号，\n保障您的帐号安全，绑定后可通过微信一键登录。");
        textView2.setTextColor(0xffb3b3b3);
        textView2.setTextSize(14);
        RelativeLayout.LayoutParams textView2Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView2Params.addRule(RelativeLayout.ALIGN_PARENT_START);
        textView2Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textView2Params.leftMargin = DensityUtil.dp2px(this, 16f);
        textView2Params.topMargin = DensityUtil.dp2px(this, 40f);
        textView2.setLayoutParams(textView2Params);
        List<View> customizedViews = new ArrayList<>();
        customizedViews.add(textView);
        customizedViews.add(textView2);
        CustomUIRegister.addCustomizedUi(customizedViews, new CustomViewClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Pairs the first user info with the buy condition and passes the pair to handleBuyCondition;
     * combineLatest emits only after both sources have emitted.
     */
    private void checkBuyConditionFlow() {
        Observable<Pair<UserInfoEntity, BuyConditionResp>> info = Observable.combineLatest(
                UserManager.getInstance().observeUserInfo().take(1).observeOn(AndroidSchedulers.mainThread()),
                UserManager.getInstance().getBuyCondition(),
                Pair::create
        );

        addDisposable(
                info.subscribe(
                        this::handleBuyCondition,
                        HomePageActivity2::ignoreError
                )
        );
    }

    /**
     * Pairs fresh user info with the overseas flag and handles the pair on the main thread.
     */
    private void checkPhoneBindFlow() {
        //需要同时检查是否需要绑定手机号
        addDisposable(
                Observable.combineLatest(
                        UserManager.getInstance().getUserInfo(false),
                        userStatusProvider.isOverseas(),
                        Pair::new
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::handleClassStatus,
                                HomePageActivity2::onClassStatusError
                        )
        );
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onTaskFinished() { //重新登陆
        Intent intent = new Intent(this, MainLoginActivity.class);
        CommonUtil.startActivity(this, intent);
        EventBusHelper.getEventBus().post(new EmptyPelvaNo());
        finish();
    }

    @Override
    public void applyFinishTransition() {
    }
}
