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
 * The user-activity popup (UserPopupActivity) the home screen starts for the running activities
 * of the stand-in, once.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUserActivityPopupTest extends HomeScreenTestBase {

    @Test
    public void runningUserActivityPopsUpOnceAndClosingMarksItWatched() throws Exception {
        logIn(PHONE_USER, true);
        // Times are in seconds. The first activity runs from a minute ago to an hour ahead; the
        // second starts only in an hour.
        long now = System.currentTimeMillis() / 1000;
        HomeState.Activity running = HomeState.of(state).addActivity("Spring sale",
                "http://live.web.example/a.png", now - 60, now + 3600);
        HomeState.of(state).addActivity("Summer sale", "http://live.web.example/b.png", now + 3600, now + 7200);

        // Nothing was loaded when the first start checked: no popup then.
        HomePageActivity2 first = startHome();
        // awaitStarted waits its full 5 s before returning null here.
        assertNull(awaitStarted(first, UserPopupActivity.class));
        ((RadioButton) first.findViewById(R.id.tuncle_second_navigation)).performClick();
        // Opening Study loads the state the popup check reads. Poll until the progress is
        // non-empty, up to 5 s.
        for (int i = 0; i < 250 && ContainerUtil.isEmpty(LiveClassState.getInstance().getProgress()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The next start pops up the running activity from the loaded state; the future one waits.
        HomePageActivity2 second = startHome();
        Intent popup = awaitStarted(second, UserPopupActivity.class);
        assertNotNull(popup);
        ArrayList<app.norvavik.ActivityInfo> shown = popup.getParcelableArrayListExtra("activity_list");
        assertEquals(1, shown.size());
        // Only the running activity is listed; the future one is left out by its start time.
        assertEquals(running.id, shown.get(0).getActivityId());

        UserPopupActivity screen = start(UserPopupActivity.class, popup);
        // Closing marks the activity watched, so the third start shows no popup even though it is
        // still running.
        screen.findViewById(R.id.user_popup_close).performClick();
        assertTrue(screen.isFinishing());

        HomePageActivity2 third = startHome();
        assertNull(awaitStarted(third, UserPopupActivity.class));
    }
}
