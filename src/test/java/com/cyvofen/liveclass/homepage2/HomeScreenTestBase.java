package com.cyvofen.liveclass.homepage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.activitys.PrivacyUpdateActivity;
import com.cyvofen.liveclass.homepage.UserFragment;
import com.cyvofen.liveclass.homepage.UserPopupActivity;
import com.cyvofen.liveclass.usercenter.bind.NewBindPhoneAct;
import com.cyvofen.liveclass.utils.ContainerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import app.lesson.LiveClassState;
import app.norvavik.CategoryHolder;
import app.prefs.LoginPrefs;
import app.prefs.LongPref;
import app.web2.WebPayFragment;
import standin.Account;
import standin.HomeState;
import standin.LessonState;
import standin.ShopState;
import standin.StandInServer;
import standin.State;

/**
 * Shared set-up of the home screen tests: the stand-in server, a login saved as the app's login
 * saves it, and waits for the screens the app starts. Each test class runs in a JVM of its own, so
 * the app's singletons (LiveClassState, CategoryHolder, the popup chain's subject) start clean.
 */
public abstract class HomeScreenTestBase {

    static final String PHONE_USER = "13800000001";
    static final String EMAIL_USER = "student@wordapp.example";

    StandInServer server;
    State state;
    /** The screens the test started; destroyed after it, since the popup chain's subject is static. */
    private final List<org.robolectric.android.controller.ActivityController<?>> controllers = new ArrayList<>();
    /** Class names of every screen awaitStarted saw started. */
    final List<String> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh server per test method keeps state edits such as paid orders, activities and the
        // IP country from leaking into the next test.
        server = new StandInServer();
        server.start();
        state = server.state();
        // The app's singletons outlive one test method: forget the user and data of the one before.
        UserManager.getInstance().clear();
        CategoryHolder.getInstance().reset();
        LiveClassState.getInstance().reset();
        // The subject is static, so pushing 0 rewinds the popup chain to its first step instead of
        // the last test's step.
        HomePageActivity2.popupStepSubject.onNext(0);
    }

    @After
    public void tearDown() {
        // Screens a test already destroyed are skipped.
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
    }

    /** Saves the session as the login does and, unless asked otherwise, the current privacy id. */
    Account logIn(String loginName, boolean privacySeen) {
        Account account = state.findByLoginName(loginName);
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token",
                state.openSession(account, "device", Account.loginTypeOf(loginName)).token);
        if (privacySeen) {
            UserManager.getInstance().setSavedPrivacyId(state.privacyPolicy().id);
        }
        return account;
    }

    HomePageActivity2 startHome() {
        return start(HomePageActivity2.class, null);
    }

    <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        controllers.add(c);
        // setup() takes the screen through create, start, resume and visible, so its start-time
        // work has begun on return.
        return c.setup().get();
    }

    /** Waits up to 5 s for the activity to start a screen of this class; returns its intent or null. */
    Intent awaitStarted(android.app.Activity from, Class<?> screen) throws InterruptedException {
        // 250 × 20 ms is about 5 s. Responses arrive from other threads, hence real sleeps between
        // looper idles.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            Intent next;
            // Every started intent is drained and recorded in started, not only the one sought.
            // Intents consumed here are not returned by a later call.
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                // Intents without a component are recorded by their string form.
                started.add(next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void awaitLoaded() throws InterruptedException {
        // Waits while a refresh runs or no last category exists. After 5 s it returns anyway and
        // leaves the asserts to fail.
        for (int i = 0; i < 250 && (CategoryHolder.getInstance().isRefreshing()
                || LiveClassState.getInstance().getLastCategory() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle so callbacks posted at the end of the load have run.
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Depth-first with parents before children, so texts come in view-tree order.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String loadedUrl(Fragment page) {
        ShadowLooper.idleMainLooper();
        List<WebView> found = new ArrayList<>();
        findViews(page.getView(), WebView.class, found);
        // Each web page must hold exactly one WebView, or the url read would be ambiguous.
        assertEquals(1, found.size());
        return shadowOf(found.get(0)).getLastLoadedUrl();
    }

    static <V extends View> void findViews(View view, Class<V> type, List<V> out) {
        // A matching view's children are not searched, so nested matches are not collected.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findViews(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

}
