package app.tasks;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.HomePagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import account.UserManager;
import app.norvavik.CategoryHolder;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.StandInServer;
import standin.StatRecord;

/**
 * Event statistics from the app's start. A class of its own, since the app's foreground
 * tracker is set up once per process, by the first home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStatisticsTest {

    private StandInServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        account = server.state().findByLoginName("13800000001");
        String token = server.state().openSession(account, "device", 6).token;
        Context context = RuntimeEnvironment.getApplication();
        LoginPrefs.saveLoginString(context, "user_token", token);
        UserManager.getInstance().setSavedPrivacyId(server.state().privacyPolicy().id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(String what, Callable<Boolean> done) throws Exception {
        // At most 400 rounds; each advances the main looper by 20 ms and sleeps 20 ms of real
        // time.
        for (int i = 0; i < 400; i++) {
            // the app's clock moves with real time, so delayed work (the statistics queue sends
            // one request every 500 ms) comes due
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void appTimeSpentReachesTheStandInWhenTheAppGoesToTheBackground() throws Exception {
        ActivityController<HomePageActivity2> home = Robolectric.buildActivity(HomePageActivity2.class).setup();
        // StudyFragment commits its page when the categories arrive, which fails once the activity
        // is stopped (reported), so the user leaves after the home screen has loaded
        ViewPager pager = home.get().findViewById(R.id.pager);
        // Page 1 of the home pager is the study page.
        Fragment study = ((HomePagerAdapter) pager.getAdapter()).getItem(1);
        long shown = SystemClock.uptimeMillis();
        // Waits until the study page has committed its child fragments, the categories are no
        // longer refreshing, and more than 1500 ms of uptime have passed since the home screen was
        // shown.
        await("study page", () -> !study.getChildFragmentManager().getFragments().isEmpty()
                && !CategoryHolder.getInstance().isRefreshing() && SystemClock.uptimeMillis() - shown > 1500);
        // Pausing and stopping the only activity sends the app to the background, which is what
        // triggers the time-spent record.
        home.pause().stop();

        // Sent by ServerStatisticsDelegate only when the request carries the user's token
        await("app time spent", () -> {
            for (StatRecord r : server.state().stats()) {
                // The uid check proves the record was sent with this account's token.
                if (r.path.equals("/stat/app/app_time_spent") && r.uid == account.uid) {
                    return true;
                }
            }
            return false;
        });
    }
}
