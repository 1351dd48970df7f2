package com.cyvofen.liveclass.homepage.currentstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.ClassOverViewActivity;
import com.cyvofen.liveclass.activitys.LearnOfTodayActivity;
import com.cyvofen.liveclass.homepage.StarRuleOfLearnActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.HomePagerAdapter;
import com.cyvofen.liveclass.homepage2.StudyFragment;
import com.cyvofen.liveclass.homepage2.miniclass.ChooseClassFragment;
import com.cyvofen.liveclass.homepage2.miniclass.MiniClassWebPage;
import com.cyvofen.liveclass.homepage2.miniclass.MiniLearnOfTodayFragment;
import com.cyvofen.liveclass.utils.ResourceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import account.UserManager;
import app.lesson.LiveClassState;
import app.norvavik.CategoryHolder;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.LessonState;
import standin.ShopState;
import standin.StandInServer;
import standin.State;

/**
 * The lesson jobs from the app's start (HomePageActivity2, logged in, with the
 * stand-in): today's lesson and its steps, the class overview, the star rules, the mini class tabs,
 * the class choice and a locked class.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    private static final String PHONE_USER = "13800000001";
    /**
     * Seconds, like startOfToday(), since the course dates are given in seconds.
     */
    private static final long DAY = TimeUnit.DAYS.toSeconds(1);

    private StandInServer server;
    private State state;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        state = server.state();
        // Singletons can live on between tests in this JVM, so login, the category holder and the
        // lesson state are cleared, and the popup step subject gets 0 before the next home screen
        // starts.
        UserManager.getInstance().clear();
        CategoryHolder.getInstance().reset();
        LiveClassState.getInstance().reset();
        HomePageActivity2.popupStepSubject.onNext(0);
    }

    @After
    public void tearDown() throws InterruptedException {
        // A load still running would end on this test's looper and leave the holder refreshing
        // for the next test.
        for (int i = 0; i < 1000 && CategoryHolder.getInstance().isRefreshing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        server.stop();
    }

    private Account logIn() {
        Account account = state.findByLoginName(PHONE_USER);
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token",
                state.openSession(account, "device", Account.loginTypeOf(PHONE_USER)).token);
        UserManager.getInstance().setSavedPrivacyId(state.privacyPolicy().id);
        return account;
    }

    /** A bought course 105 that started two days ago and runs four weeks more; its third class is today's. */
    private void buyRunningCourse(Account account) {
        ShopState shop = ShopState.of(state);
        long today = startOfToday();
        // From midnight two days ago to midnight 28 days ahead, so today is the course's third
        // day.
        ShopState.Category c = shop.addCategory(105, 1, "Daily talk", today - 2 * DAY, today + 28 * DAY);
        shop.addClasses(c, 3);
        shop.markPaid(account.uid, 105, 1);
    }

    /** Opens the Study tab and waits (up to 20 s on a busy machine) for the stand-in's data. */
    private static StudyFragment openStudyTab(HomePageActivity2 home) throws InterruptedException {
        ((RadioButton) home.findViewById(R.id.tuncle_second_navigation)).performClick();
        // Waits while the holder refreshes, or while neither a course nor a mini class is known,
        // so the same helper serves both kinds of user.
        for (int i = 0; i < 1000 && (CategoryHolder.getInstance().isRefreshing()
                || (LiveClassState.getInstance().getLastCategory() == null
                && LiveClassState.getInstance().getMiniClass() == null)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle delivers whatever finished during the last sleep.
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.pager);
        // Page 1 of the pager is the Study tab.
        return (StudyFragment) ((HomePagerAdapter) pager.getAdapter()).getItem(1);
    }

    private static Fragment shownChild(StudyFragment study) {
        // Idle first, so a pending child fragment switch has been committed before the lookup.
        ShadowLooper.idleMainLooper();
        return study.getChildFragmentManager().findFragmentById(R.id.content);
    }

    private static void tab(StudyFragment study, int id) {
        ((RadioButton) study.getView().findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out with the row at this adapter position on screen and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // Scroll, then measure and lay out at the list's current size, so the holder for the
        // position is bound; it is null for positions not laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static long startOfToday() {
        // Local midnight in the default time zone, in seconds.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return TimeUnit.MILLISECONDS.toSeconds(cal.getTimeInMillis());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void userReachesTodaysLessonItsStepsStarRulesAndTheOverviewFromHome() throws Exception {
        buyRunningCourse(logIn());
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        StudyFragment study = openStudyTab(home);
        assertEquals(105, LiveClassState.getInstance().getLastCategory().getCategoryId());

        // The class list; today's class is the third, below the banner and the header rows.
        tab(study, R.id.radio_right);
        RecyclerView list = shownChild(study).getView().findViewById(R.id.rv_class_container);
        // Two header rows plus the course's three classes.
        assertEquals(2 + 3, list.getAdapter().getItemCount());
        // Position 4 is the third class: two header rows, then classes at 2, 3 and 4.
        View today = row(list, 4);
        assertTrue(texts(today).contains("Daily talk 第3课"));
        // Drains the recorded starts so the intent read after the click belongs to it.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started before
        }
        today.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LearnOfTodayActivity.class.getName(), intent.getComponent().getClassName());

        // Today's lesson: the overview is open, the video and the homework wait for it.
        ActivityController<LearnOfTodayActivity> lessonController =
                Robolectric.buildActivity(LearnOfTodayActivity.class, intent).setup();
        Activity lesson = lessonController.get();
        assertTrue(texts(lesson.getWindow().getDecorView()).contains("Daily talk 第3课"));
        View overview = lesson.findViewById(R.id.step_class_overview);
        // The lesson screen keeps each step's state in its view's tag.
        assertEquals(LearnStep.StepState.ONGOING, overview.getTag());
        assertEquals(LearnStep.StepState.PENDING, lesson.findViewById(R.id.step_class_video).getTag());
        assertEquals(LearnStep.StepState.PENDING, lesson.findViewById(R.id.step_class_homework).getTag());
        // A pending step starts nothing.
        lesson.findViewById(R.id.step_class_homework).performClick();
        assertNull(shadowOf(lesson).getNextStartedActivity());

        lesson.findViewById(R.id.learn_of_today_star_rule).performClick();
        Intent rules = shadowOf(lesson).getNextStartedActivity();
        assertEquals(StarRuleOfLearnActivity.class.getName(), rules.getComponent().getClassName());
        Activity ruleScreen = Robolectric.buildActivity(StarRuleOfLearnActivity.class, rules).setup().get();
        TextView daily = ruleScreen.findViewById(R.id.daily_learn_switch);
        // The start state is read, not assumed; the click flips it either way.
        boolean open = ruleScreen.findViewById(R.id.daily_learn_container).getVisibility() == View.VISIBLE;
        daily.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(open ? View.GONE : View.VISIBLE, ruleScreen.findViewById(R.id.daily_learn_container).getVisibility());
        // An open section closes and its switch then offers the spread text; a closed one opens
        // and offers fold.
        assertEquals(ResourceUtil.getString(open ? R.string.spread : R.string.fold), daily.getText().toString());

        overview.performClick();
        Intent page = shadowOf(lesson).getNextStartedActivity();
        assertEquals(ClassOverViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("key_url");
        assertTrue(url, url.endsWith("/h5/class_overview.html?class_id=10503"));
        Activity overviewScreen = Robolectric.buildActivity(ClassOverViewActivity.class, page).setup().get();
        WebView web = overviewScreen.findViewById(R.id.webview);
        // The web view was asked to load the same page.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/h5/class_overview.html?class_id=10503"));

        // Back on today's lesson, the overview is read and the video is next.
        lessonController.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(LearnStep.StepState.FINISHED, lesson.findViewById(R.id.step_class_overview).getTag());
        assertEquals(LearnStep.StepState.ONGOING, lesson.findViewById(R.id.step_class_video).getTag());
    }

    @Test
    public void todayTabOfARunningCourseShowsTodaysLesson() throws Exception {
        Account account = logIn();
        buyRunningCourse(account);
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        StudyFragment study = openStudyTab(home);
        tab(study, R.id.radio_left);
        Fragment shown = shownChild(study);
        assertTrue(String.valueOf(shown), shown instanceof LearnOfTodayFragment);
        assertTrue(texts(shown.getView()).contains("Daily talk 第3课"));
    }

    @Test
    public void endedCourseShowsTheGraduatePageOnTheTodayTab() throws Exception {
        Account account = logIn();
        ShopState shop = ShopState.of(state);
        long today = startOfToday();
        // Ran from ten days ago to two days ago, so it has ended.
        ShopState.Category c = shop.addCategory(106, 1, "Past talk", today - 10 * DAY, today - 2 * DAY);
        shop.addClasses(c, 3);
        shop.markPaid(account.uid, 106, 1);
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        StudyFragment study = openStudyTab(home);
        // The ended course is still taken as the last category.
        assertEquals(106, LiveClassState.getInstance().getLastCategory().getCategoryId());
        tab(study, R.id.radio_left);
        Fragment shown = shownChild(study);
        assertTrue(String.valueOf(shown), shown instanceof GraduateFragment);
    }

    @Test
    public void miniClassTabsShowTheStandInsClassesAndALockedClassOpensNothing() throws Exception {
        LessonState.of(state).enrolMiniClass(logIn());
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        StudyFragment study = openStudyTab(home);
        // Enrolment in a mini class makes the lesson state report an active session.
        assertTrue(LiveClassState.getInstance().isSessionActive());

        // Today: the class of today, with its day.
        tab(study, R.id.radio_left);
        Fragment today = shownChild(study);
        assertTrue(String.valueOf(today), today instanceof MiniLearnOfTodayFragment);
        List<String> shown = texts(today.getView());
        assertTrue(shown.toString(), shown.contains("Order a coffee"));
        assertTrue(shown.toString(), shown.contains("第 2 天"));

        // The class list: the four classes of the term; tomorrow's is locked.
        tab(study, R.id.radio_right);
        RecyclerView list = shownChild(study).getView().findViewById(R.id.recycler_class_list);
        assertEquals(4, list.getAdapter().getItemCount());
        View tomorrow = row(list, 2);
        assertTrue(texts(tomorrow).contains("Ask the way"));
        ImageView stateIcon = tomorrow.findViewById(R.id.state_img);
        // Checks which drawable resource the icon was made from, not just that one is set.
        assertEquals(R.drawable.icon_state_locked, shadowOf(stateIcon.getDrawable()).getCreatedFromResId());
        // Locked covers are drawn at half opacity; 0.001 is the float tolerance.
        assertEquals(0.5f, tomorrow.findViewById(R.id.cover_img).getAlpha(), 0.001f);

        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started before
        }
        tomorrow.performClick();
        ShadowLooper.idleMainLooper();
        // A locked class starts nothing; a dialog is shown instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).toString().contains("开课"));
    }

    @Test
    public void boughtMiniClassWithoutAClassLetsTheUserChooseOne() throws Exception {
        // Bought, but with no class chosen.
        LessonState.of(state).buyMiniClass(logIn());
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        StudyFragment study = openStudyTab(home);
        // No tab is tapped: the class choice is what the Study tab shows first.
        Fragment shown = shownChild(study);
        assertTrue(String.valueOf(shown), shown instanceof ChooseClassFragment);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started before
        }
        shown.getView().findViewById(R.id.btn_choose_class).performClick();
        // ButterKnife takes the next click only once its posted re-enable has run.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MiniClassWebPage.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("key_url").endsWith("/h5/mini_choose_class.html"));
    }
}
