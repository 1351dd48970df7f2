package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.nps.NPSHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import account.UserManager;
import app.prefs.AudioSettings;
import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;
import app.prefs.PushSettingsPrefs;
import standin.Account;
import standin.BackgroundState;
import standin.StandInServer;

/**
 * The jobs the app runs by itself (start-up sync, statistics) or on a user's action
 * (NPS rating, study time, ads), each against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private StandInServer server;
    private BackgroundState bg;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        bg = BackgroundState.of(server.state());
        account = server.state().findByLoginName("13800000001");
        String token = server.state().openSession(account, "device", 6).token;
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token", token);
        UserManager.getInstance().setSavedPrivacyId(server.state().privacyPolicy().id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 400 rounds of running main-thread work and sleeping 20 ms, about 8 s of real time.
     */
    private static void await(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void startUpTasksStoreTheStandInsSettingsAndMergeNpsRecords() throws Exception {
        // Values the start-up sync must copy into the app's preferences, checked by the first
        // await below.
        bg.setAppSetting("AUDIO_EVALUATE_TYPE", 2);
        bg.setAppSetting("CDN_PREFER", 2);
        bg.setAppSetting("NET_SPEED_TEST_LINK", "http://live.web.example/static/net_speed_test.bin?from=settings");
        // one record only the server knows, one only the app knows
        bg.markNpsShown(account.uid, 71, 3);
        CommonPrefUtil.markGraduateNpsShown(72, 5);
        // 20:30 set locally and not yet saved, so start-up uploads it.
        PushSettingsPrefs.setWeChatPushTime(20, 30);

        Robolectric.buildActivity(HomePageActivity2.class).setup();

        await("settings", () -> "http://live.web.example/static/net_speed_test.bin?from=settings"
                .equals(CommonPrefUtil.get3rdPartyConnection()) && AudioSettings.getEngineSetting() == 2
                && CommonPrefUtil.getVideoSourceFromServer() == 2);
        // The merge records the day of the year it last ran; matching today's means it has
        // finished.
        await("nps merge", () -> CommonPrefUtil.getLastSyncShownGraduateNps()
                == Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        SparseIntArray shown = CommonPrefUtil.getShownGraduateNps();
        assertEquals(3, shown.get(71, -1));
        assertEquals(5, (int) bg.npsShown(account.uid).get(72));
        // the local alarm setting went up, and the app marks it saved
        await("push upload", PushSettingsPrefs::isPushSaved);
        assertTrue(account.settings.alarmSaved);
        // Uploaded as seconds since midnight: 20 * 3600 + 30 * 60 = 73800.
        assertEquals(20 * 3600 + 30 * 60, account.settings.alarmTime);
    }

    @Test
    public void userSettingsPulledFromTheStandInAreStoredInPushPrefs() {
        account.settings.alarmSaved = true;
        account.settings.alarmSwitch = 1;
        // 7 * 3600 + 15 * 60 = 26100 seconds, which the app stores as hour 7 and minute 15.
        account.settings.alarmTime = 7 * 3600 + 15 * 60;

        // Run on the test thread, so its effects are visible as soon as it returns.
        new SyncUserSettingTask(false).run();

        assertTrue(PushSettingsPrefs.isAlarmOpen(RuntimeEnvironment.getApplication()));
        assertArrayEquals(new int[] {7, 15}, PushSettingsPrefs.getWeChatPushTime());
        assertTrue(PushSettingsPrefs.isPushSaved());
    }

    @Test
    public void npsRatingIsSubmittedOnlyWithAStarChosen() throws Exception {
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        // Category 101, issue 4, as asserted on the feedback below.
        NPSHelper.show(home, 101, 4);
        ShadowLooper.idleMainLooper();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();

        ((EditText) content.findViewById(R.id.input)).setText("good teacher");
        // Submitting with text but no star only shows a toast.
        content.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_choose_score),
                ShadowToast.getTextOfLatestToast());

        // The eight-star button; the feedback below carries 8 stars.
        content.findViewById(R.id.nps_rating_eight).performClick();
        ShadowLooper.idleMainLooper();
        content.findViewById(R.id.submit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nps_thanks),
                ShadowToast.getTextOfLatestToast());
        await("nps feedback", () -> !bg.npsFeedbacks().isEmpty());
        List<BackgroundState.NpsFeedback> feedbacks = bg.npsFeedbacks();
        assertEquals(1, feedbacks.size());
        BackgroundState.NpsFeedback f = feedbacks.get(0);
        assertEquals(account.uid, f.uid);
        assertEquals(101, f.categoryId);
        assertEquals(4, f.issueId);
        assertEquals(8, f.stars);
        assertEquals("good teacher", f.feedback);
    }

    @Test
    public void studyTimeIsKeptClampedAndTooShortTimesAreDropped() throws Exception {
        // 2999 ms is dropped and never sent.
        StatisticsUtil.getInstance().submitStudyDuration(42, 2999, TimeUnit.MILLISECONDS, StatisticsUtil.StudyType.VIDEO);
        // Two hours are sent as 3600 seconds.
        StatisticsUtil.getInstance().submitStudyDuration(43, 2, TimeUnit.HOURS, StatisticsUtil.StudyType.PREVIEW);

        // the too-short one is dropped before anything is sent
        await("study time", () -> !bg.studyTimes().isEmpty());
        List<BackgroundState.StudyTime> times = bg.studyTimes();
        assertEquals(1, times.size());
        assertEquals(account.uid, times.get(0).uid);
        assertEquals(43, times.get(0).classId);
        assertEquals(3600, times.get(0).seconds);
        // PREVIEW is sent as spend type 100.
        assertEquals(100, times.get(0).spendType);
    }

    @Test
    public void aFailedRequestIsTriedAgainButNotEndlessly() {
        bg.setAppSetting("AUDIO_EVALUATE_TYPE", 3);
        // One failure: the first request fails and the retry stores 3.
        bg.failAppSettings(1);

        new SyncOptionsTask().run();

        assertEquals(3, AudioSettings.getEngineSetting());

        // three attempts in all, then the task gives up and keeps what it had
        bg.setAppSetting("AUDIO_EVALUATE_TYPE", 4);
        bg.failAppSettings(5);
        new SyncOptionsTask().run();

        // Two of the five queued failures are left unused, so exactly three requests were made.
        assertEquals(2, bg.appSettingsFailures());
        assertEquals(3, AudioSettings.getEngineSetting());
    }
}
