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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
 * The home screen's popup chain on the stand-in's answers: privacy update, phone binding check,
 * buy condition and sale page; and the experiment group flag loaded at start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupChainTest extends HomeScreenTestBase {

    @Test
    public void newerPrivacyPolicyShowsFirstAndAgreeingContinuesTheChain() throws Exception {
        logIn(PHONE_USER, false);

        HomePageActivity2 activity = startHome();
        Intent privacy = awaitStarted(activity, PrivacyUpdateActivity.class);
        assertNotNull(privacy);
        // Both extras come from the current policy: the id as a long, and the url built around the
        // same id.
        assertEquals(state.privacyPolicy().id, privacy.getLongExtra("key_privacy_id", -1));
        assertTrue(privacy.getStringExtra("key_url").contains("/privacy/" + state.privacyPolicy().id + ".html"));
        // The chain waits on the privacy screen: no sale page yet.
        assertNull(awaitStarted(activity, NewWebViewActivity.class));

        // The privacy screen is built from the very intent the home screen started, so it reads
        // the same extras.
        PrivacyUpdateActivity screen = start(PrivacyUpdateActivity.class, privacy);
        screen.findViewById(R.id.button_agree).performClick();
        assertTrue(screen.isFinishing());
        // Agreeing saves the policy id, the same state logIn(…, true) sets up front in the other
        // tests, and that lets the chain go on.
        assertEquals(state.privacyPolicy().id, UserManager.getInstance().getSavedPrivacyId());
        assertNotNull(awaitStarted(activity, NewWebViewActivity.class));
    }

    @Test
    public void boundUserWithoutMiniClassGoesToStudyAndSeesTheSalePage() throws Exception {
        logIn(PHONE_USER, true);

        HomePageActivity2 activity = startHome();
        Intent sale = awaitStarted(activity, NewWebViewActivity.class);
        assertNotNull(sale);
        assertTrue(sale.getStringExtra("key_url").contains("tomatoapp_popup"));
        ViewPager pager = activity.findViewById(R.id.pager);
        // Pager item 1 is the Study tab, so the chain switched the user there.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.tuncle_second_navigation)).isChecked());
    }

    @Test
    public void salePagePopsUpOnTheFirstThreeLaunchesOnly() throws Exception {
        logIn(PHONE_USER, true);
        // The pref counts launches. Preset to 3, this start is the fourth, past the first three,
        // so no sale page opens.
        new LongPref(0, "tomato_app_launch_time").setValue(3);

        HomePageActivity2 activity = startHome();
        assertNull(awaitStarted(activity, NewWebViewActivity.class));
        // The counter still goes up on a launch that shows no sale page.
        assertEquals(4, new LongPref(0, "tomato_app_launch_time").getValue());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void miniClassBuyerEndsTheChainWithoutSalePage() throws Exception {
        Account account = logIn(PHONE_USER, true);
        LessonState.of(state).buyMiniClass(account);

        HomePageActivity2 activity = startHome();
        assertNull(awaitStarted(activity, NewWebViewActivity.class));
        // Step 3 on the static subject is where the chain ends for a mini-class buyer. setUp
        // resets it to 0 before each test.
        assertEquals(Integer.valueOf(3), HomePageActivity2.popupStepSubject.getValue());
    }

    @Test
    public void domesticUserWithoutPhoneIsAskedToBindIt() throws Exception {
        logIn(EMAIL_USER, true);

        HomePageActivity2 activity = startHome();
        Intent bind = awaitStarted(activity, NewBindPhoneAct.class);
        assertNotNull(bind);
        assertTrue(bind.getBooleanExtra("must", false));
        // The chain waits for the binding: no sale page.
        assertNull(awaitStarted(activity, NewWebViewActivity.class));
    }

    @Test
    public void overseasUserWithoutPhoneSkipsTheBinding() throws Exception {
        // Set before logIn and startHome, so the country is already non-domestic when the home
        // screen checks it.
        state.setIpCountry("United States");
        logIn(EMAIL_USER, true);

        HomePageActivity2 activity = startHome();
        assertNotNull(awaitStarted(activity, NewWebViewActivity.class));
        assertFalse(started.contains(NewBindPhoneAct.class.getName()));
    }

    @Test
    public void buyerWithoutPhoneSkipsTheBinding() throws Exception {
        Account account = logIn(EMAIL_USER, true);
        // Even a domestic user without a phone skips the binding once a paid order exists.
        ShopState.of(state).markPaid(account.uid, 104, 5);

        HomePageActivity2 activity = startHome();
        assertNotNull(awaitStarted(activity, NewWebViewActivity.class));
        assertFalse(started.contains(NewBindPhoneAct.class.getName()));
    }

    @Test
    public void experimentGroupFlagFollowsTheStandIn() throws Exception {
        state.findByLoginName(PHONE_USER).expGroup = true;
        logIn(PHONE_USER, true);

        startHome();
        // The flag loads in the background after start. Poll up to 250 × 20 ms = 5 s, draining the
        // main looper each round so its callbacks run.
        for (int i = 0; i < 250 && !UserManager.getInstance().isExpGroup2(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(UserManager.getInstance().isExpGroup2());
    }
}
