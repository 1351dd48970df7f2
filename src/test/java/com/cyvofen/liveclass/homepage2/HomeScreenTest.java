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
 * From the app's start (HomePageActivity2, which the launcher opens) a logged-in user sees the four tabs, and
 * each tab shows its content.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends HomeScreenTestBase {

    @Test
    public void loggedInUserSeesTheFourTabsAndEachTabsContent() throws Exception {
        Account account = logIn(PHONE_USER, true);
        // Course 101 with its 3 classes is marked paid, so the Study tab has a last category to
        // load.
        ShopState.of(state).markPaid(account.uid, 101, 3);

        HomePageActivity2 activity = startHome();
        // Wait until the category refresh is done and a last category exists before reading the
        // tabs.
        awaitLoaded();

        // ids and names are in pager order, so index i of both matches pager item i. Study is item
        // 1 even though its id is tuncle_second_navigation.
        int[] ids = {R.id.tuncle_service_navigation, R.id.tuncle_second_navigation,
                R.id.tuncle_first_navigation, R.id.tuncle_third_navigation};
        String[] names = {"Today", "Study", "Explore", "Me"};
        ViewPager pager = activity.findViewById(R.id.pager);
        HomePagerAdapter adapter = (HomePagerAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 4; i++) {
            RadioButton tab = activity.findViewById(ids[i]);
            assertEquals(names[i], tab.getText().toString());
            tab.performClick();
            // The page switch from the click is posted, so idle the looper before reading the
            // current item.
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
        }

        assertTrue(adapter.getItem(0) instanceof WebPayFragment);
        // Today and Explore are the same fragment type, told apart only by the url fragment they
        // load.
        assertTrue(loadedUrl(adapter.getItem(0)).endsWith("#/today"));
        assertTrue(adapter.getItem(2) instanceof WebPayFragment);
        assertTrue(loadedUrl(adapter.getItem(2)).endsWith("#/explore"));

        // Study: the bought course 101 with its three classes from the stand-in.
        ((RadioButton) activity.findViewById(ids[1])).performClick();
        // Opening Study can start another load, so wait again before reading LiveClassState.
        awaitLoaded();
        LiveClassState loaded = LiveClassState.getInstance();
        assertEquals(101, loaded.getLastCategory().getCategoryId());
        assertEquals(3, loaded.getLastCategory().getLessons().size());
        assertNotNull(loaded.getCurrentClass());
        StudyFragment study = (StudyFragment) adapter.getItem(1);
        // Its class list (NorvaVikAdapter: a header and a footer around the classes) lists them.
        List<android.support.v7.widget.RecyclerView> lists = new ArrayList<>();
        findViews(study.getView(), android.support.v7.widget.RecyclerView.class, lists);
        assertEquals(1, lists.size());
        // 2 + 3 is the header and footer plus the three classes of course 101.
        assertEquals(2 + 3, lists.get(0).getAdapter().getItemCount());

        // The user's tab: its entries, the phone one from the user info (phone bound: change it).
        UserFragment user = (UserFragment) adapter.getItem(3);
        List<String> entries = texts(user.getView());
        for (String entry : new String[] {"Edit profile", "My courses", "Downloaded videos",
                "Change phone number", "My learning profile", "Log out"}) {
            // The message lists every text found, so a failure shows which entry is missing.
            assertTrue(entries.toString(), entries.contains(entry));
        }
        user.getView().findViewById(R.id.user_my_courses).performClick();
        assertNotNull(awaitStarted(activity, com.cyvofen.liveclass.mycategory.MyBoughtCategoryListActivity.class));
        // The network diagnosis tests the video server with the current class's video.
        user.getView().findViewById(R.id.user_diagnose).performClick();
        Intent diagnosis = awaitStarted(activity, com.cyvofen.liveclass.http.diagnose.NetworkDiagnoseActivity.class);
        // The expected url embeds the current class's id, so it follows whichever class the load
        // made current.
        assertEquals("http://video.wordapp.example/videos/101_3/lesson_" + loaded.getCurrentClass().getClassId() + "_sd_v1.mp4",
                diagnosis.getStringExtra("key_url"));
    }
}
