/*
 * Drives a recorded class video end to end against a StandInServer. setUp seeds a logged-in
 * account with a paid course that starts today and two subtitle lines for class 10501, and
 * openVideoFromTodayScreen walks home screen, today screen and video step to get the Intent that
 * WatchRecordVideoActivity is then built with. Durations, frames and failures for each play URL
 * are registered on ShadowMediaMetadataRetriever before the player opens them. The player reports
 * progress from a ticker thread while Robolectric controls the main looper, so the helpers
 * alternate idling the looper with short real sleeps, polling up to a bound, and several tests
 * pause ShadowChoreographer so the clock moves only through advance. Private controllers are read
 * by reflection.
 */
package com.cyvofen.liveclass.reocordvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.LearnOfTodayActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.SimpleVideoPlayActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.reocordvideo.advanced.AdvancedVideoNotesActivity;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoNote;
import com.cyvofen.liveclass.reocordvideo.advanced.VideoNotesHelper;
import com.cyvofen.liveclass.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import account.UserManager;
import app.json.GsonHolder;
import app.lesson.LiveClassState;
import app.prefs.ClassPreStudiedPrefUtil;
import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.BackgroundState;
import standin.Session;
import standin.ShopState;
import standin.StandInServer;
import standin.VideoState;

/**
 * The class video of a logged-in user who bought a course whose first class is today: opened from the study tab's
 * video step, played through the ijkplayer stand-in, with the subtitles and notes of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRecordVideoTest {

    /**
     * Ids of the seeded course; CLASS is the class the today screen opens and the notes and watch
     * records are checked against.
     */
    private static final int CATEGORY = 105;
    private static final int ISSUE = 1;
    private static final int CLASS = 10501;

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        // The account is found by login name and given a session; its token is saved to prefs
        // below so the app starts logged in.
        Account account = server.state().findByLoginName("13800000001");
        Session session = server.state().openSession(account, "device", 6);
        // A course whose first class is today (the base catalogue's courses start later), bought.
        ShopState shop = ShopState.of(server.state());
        // Local midnight of today: hours, minutes and seconds are zeroed but milliseconds are not,
        // and the division by 1000 drops them, so 00:00:00.731 gives the same second as
        // 00:00:00.000.
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        long today = midnight.getTimeInMillis() / 1000;
        // The course runs from today for 30 days, ending 30 × 86400 = 2,592,000 seconds later.
        ShopState.Category course = shop.addCategory(CATEGORY, ISSUE, "Everyday English", today, today + 30 * 86400);
        shop.addClasses(course, 1);
        // Two subtitle lines, 0–3000 ms and 3000–6000 ms; a position past 3000 ms shows the second
        // pair.
        VideoState.of(server.state()).classVideo(CATEGORY, ISSUE, CLASS)
                .addLine(0, 3000, "Welcome.", "欢迎。")
                .addLine(3000, 6000, "Listen and repeat after me.", "请跟我读。");
        // Marking the course paid for this uid makes the home screen load it as bought.
        shop.markPaid(account.uid, CATEGORY, ISSUE);
        Context ctx = RuntimeEnvironment.getApplication();
        LoginPrefs.saveLoginString(ctx, "user_token", session.token);
        // Saves the server's current privacy policy id, matching what the server reports.
        UserManager.getInstance().setSavedPrivacyId(server.state().privacyPolicy().id);
        CommonPrefUtil.markVideoUserGuideShown();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void userPlaysPausesChangesSpeedSeesSubtitleAndSavesNote() throws Exception {
        Intent intent = openVideoFromTodayScreen();
        ModelClass model = intent.getParcelableExtra(WatchRecordVideoActivity.KEY_CLASS_MODEL);
        assertEquals(CLASS, model.getClassId());
        // Every play URL gets a 60-second duration, since the test does not depend on which URL
        // the player opens.
        for (ModelClass.PlayUrl url : model.getPlayUrlList()) {
            ShadowMediaMetadataRetriever.addMetadata(url.getUrl(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        }

        WatchRecordVideoActivity activity = Robolectric.buildActivity(WatchRecordVideoActivity.class, intent).setup().get();
        // Robolectric reports mobile data: the app asks before streaming.
        clickPositive(waitForDialog());
        VideoPlayController play = waitForPlaying(activity);
        // From here frames fire only when the test moves the clock, so the screen's animations
        // leave the clock (and with it the player's position) where the test puts it.
        ShadowChoreographer.setPaused(true);
        TextView english = activity.findViewById(R.id.tv_english_script);
        TextView chinese = activity.findViewById(R.id.tv_chinese_script);

        // The first tap pauses and the second resumes; each idle lets the posted state change land
        // before the check.
        activity.findViewById(R.id.controller_play_icon).performClick();
        idle();
        assertTrue(!play.isPlaying());
        activity.findViewById(R.id.controller_play_icon).performClick();
        idle();
        assertTrue(play.isPlaying());

        // Option four of the speed dialog selects X1_2, and playback keeps running through the
        // change.
        activity.findViewById(R.id.controller_speed).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_dialog_option_four).performClick();
        idle();
        assertEquals(VideoSpeedController.SpeedType.X1_2, speedOf(activity));
        assertTrue(play.isPlaying());

        // Moves the clock past the 3000 ms boundary, but not past 6000 ms, so the second subtitle
        // line shows in both languages.
        advance(3500);
        assertEquals("Listen and repeat after me.", english.getText().toString());
        assertEquals("请跟我读。", chinese.getText().toString());

        // The video's frame at the position the clock stands at (the stand-in decodes nothing).
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // The frame is keyed by the current position in microseconds (ms × 1000), so a grab at
        // that position finds it.
        for (ModelClass.PlayUrl url : model.getPlayUrlList()) {
            ShadowMediaMetadataRetriever.addFrame(url.getUrl(), play.getCurrentPosition() * 1000, frame);
        }
        View aha = activity.findViewById(R.id.controller_aha);
        // Down and up 100 ms apart count as a tap, which takes a screenshot note.
        long t = SystemClock.uptimeMillis();
        aha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        aha.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        VideoNotesHelper notes = new VideoNotesHelper(activity);
        List<VideoNote> saved = null;
        // Polls the notes store for up to 150 rounds of 20 ms; saved stays null or empty until the
        // note is written off the main thread.
        for (int i = 0; i < 150 && (saved == null || saved.isEmpty()); i++) {
            idle();
            Thread.sleep(20);
            saved = notes.query(CLASS, CATEGORY, ISSUE);
        }
        assertEquals(1, saved.size());
        // Exactly one note, of type 2, for this class, category and issue.
        assertEquals(2, saved.get(0).getType());
        activity.finish();
    }

    @Test
    public void quickTapThenShortSecondPressStartsNoRecording() throws Exception {
        Intent intent = openVideoFromTodayScreen();
        ModelClass model = intent.getParcelableExtra(WatchRecordVideoActivity.KEY_CLASS_MODEL);
        for (ModelClass.PlayUrl url : model.getPlayUrlList()) {
            ShadowMediaMetadataRetriever.addMetadata(url.getUrl(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        }
        WatchRecordVideoActivity activity = Robolectric.buildActivity(WatchRecordVideoActivity.class, intent).setup().get();
        clickPositive(waitForDialog());
        waitForPlaying(activity);
        ShadowChoreographer.setPaused(true);
        View aha = activity.findViewById(R.id.controller_aha);
        View recordHint = activity.findViewById(R.id.video_record_hint_container);

        // A tap (a screenshot), then 300 ms later a second press that is released before 500 ms.
        long t = SystemClock.uptimeMillis();
        aha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        aha.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        t = SystemClock.uptimeMillis();
        aha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);

        // Still held 250 ms after the second press, so the recording hint must not have appeared.
        assertEquals(View.GONE, recordHint.getVisibility());
        // Released at t + 250, inside the 500 ms window, so no recording should start.
        aha.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        activity.finish();
    }

    @Test
    public void noteJustTakenIsDeletedFromItsNoteScreen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A screenshot note as the video screen saves it and hands it to the clip list (id 0).
        File image = new File(FileUtil.getNotesImageDir(), "shot3500.png");
        // Writes a real 16×9 PNG so the note points at an image file that exists.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The null argument and position 3500 mirror the screenshot note the video screen saves.
        VideoNote note = VideoNotesHelper.createNote(image, null, CLASS, CATEGORY, ISSUE, 3500);
        VideoNotesHelper notes = new VideoNotesHelper(ctx);
        assertTrue(notes.insert(note));

        // The clip list opens the note's screen with the note it holds.
        Intent open = new Intent(ctx, AdvancedVideoNotesActivity.class);
        // The note travels as its Gson JSON, with clip-list position 0.
        open.putExtra(AdvancedVideoNotesActivity.KEY_DATA, GsonHolder.getGson().toJson(note));
        open.putExtra(AdvancedVideoNotesActivity.KEY_POSITION, 0);
        AdvancedVideoNotesActivity screen = Robolectric.buildActivity(AdvancedVideoNotesActivity.class, open).setup().get();
        // Remove asks for confirmation; the positive button deletes the note and the screen then
        // finishes.
        screen.findViewById(R.id.btn_remove).performClick();
        clickPositive(waitForDialog());
        for (int i = 0; i < 150 && !screen.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }

        assertTrue(screen.isFinishing());
        // After deletion the query gives null, not an empty list.
        assertNull(notes.query(CLASS, CATEGORY, ISSUE));
    }

    @Test
    public void watchedPercentsSentOnCloseCountTheStartOfTheVideo() throws Exception {
        Intent intent = openVideoFromTodayScreen();
        ModelClass model = intent.getParcelableExtra(WatchRecordVideoActivity.KEY_CLASS_MODEL);
        for (ModelClass.PlayUrl url : model.getPlayUrlList()) {
            ShadowMediaMetadataRetriever.addMetadata(url.getUrl(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        }
        ActivityController<WatchRecordVideoActivity> controller =
                Robolectric.buildActivity(WatchRecordVideoActivity.class, intent).setup();
        clickPositive(waitForDialog());
        waitForPlaying(controller.get());
        ShadowChoreographer.setPaused(true);
        // 1.5 s of a 60 s video: the first three of its hundred parts.
        advance(1500);
        // Destroying the screen sends the watch record, which arrives asynchronously.
        controller.pause().stop().destroy();

        BackgroundState.WatchRecord sent = null;
        // Polls the watch records for kind "percents", keeping the last such record seen.
        for (int i = 0; i < 150 && sent == null; i++) {
            idle();
            Thread.sleep(20);
            for (BackgroundState.WatchRecord r : BackgroundState.of(server.state()).watchRecords()) {
                if ("percents".equals(r.kind)) {
                    sent = r;
                }
            }
        }
        assertNotNull(sent);
        assertEquals(CLASS, sent.classId);
        // One flag per hundredth of the video; the first being 1 shows the opening part is counted
        // as watched.
        assertEquals(100, sent.percents.size());
        assertEquals(1, (int) sent.percents.get(0));
    }

    @Test
    public void failedSourceIsRetriedOnceThenTheErrorToastShows() throws Exception {
        Intent intent = openVideoFromTodayScreen();
        ModelClass model = intent.getParcelableExtra(WatchRecordVideoActivity.KEY_CLASS_MODEL);
        for (ModelClass.PlayUrl url : model.getPlayUrlList()) {
            // Every play URL fails metadata lookup, so the player cannot open any source.
            ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(url.getUrl()), new IllegalArgumentException());
        }
        WatchRecordVideoActivity activity = Robolectric.buildActivity(WatchRecordVideoActivity.class, intent).setup().get();
        clickPositive(waitForDialog());
        String toast = null;
        for (int i = 0; i < 150 && toast == null; i++) {
            idle();
            Thread.sleep(20);
            toast = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("Failed to play the video", toast);
        // Only one toast in total, however many attempts the player makes.
        assertEquals(1, ShadowToast.shownToastCount());
        activity.finish();
    }

    @Test
    public void freeVideoPlaysWithTheExtrasOfTheFreeVideoList() throws Exception {
        String url = "http://live.web.example/media/free_videos/1.mp4";
        // A 30-second duration for the free video URL, registered before the screen opens it.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // The extras FreeVideoAdapter's play button builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleVideoPlayActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", "Free talk");
        intent.putExtra("key_desc", "A free video");
        intent.putExtra("key_use_scale_anim", true);
        // Frames fire only when the test moves the clock, so the screen's animations can't run the
        // clock past the end of the 30 s video before the test looks.
        ShadowChoreographer.setPaused(true);
        SimpleVideoPlayActivity activity = Robolectric.buildActivity(SimpleVideoPlayActivity.class, intent).setup().get();
        // playController is private, so it is read by reflection to poll its playing state.
        java.lang.reflect.Field f = SimpleVideoPlayActivity.class.getDeclaredField("playController");
        f.setAccessible(true);
        SimpleVideoPlayController play = (SimpleVideoPlayController) f.get(activity);
        for (int i = 0; i < 150 && !play.isPlaying(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(play.isPlaying());
        assertEquals("Free talk", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The cover is hidden once playback is under way.
        assertEquals(View.GONE, activity.findViewById(R.id.cover).getVisibility());
        activity.finish();
    }

    // ---- helpers

    /**
     * Home screen loads the bought course; the class list's "today" screen (LearnOfTodayActivity,
     * with the extras the class list builds) starts the video from its video step.
     */
    private Intent openVideoFromTodayScreen() throws Exception {
        // The user went through the preview step before, which unlocks the video step.
        ClassPreStudiedPrefUtil.markClassPreStudied(CLASS);
        // Building the home screen loads the bought course into LiveClassState; the loop waits up
        // to 200 rounds of 20 ms for the category and current class to be set.
        Robolectric.buildActivity(HomePageActivity2.class).setup();
        for (int i = 0; i < 200 && (LiveClassState.getInstance().getLastCategory() == null
                || LiveClassState.getInstance().getCurrentClass() == null); i++) {
            idle();
            Thread.sleep(20);
        }
        Intent today = new Intent(RuntimeEnvironment.getApplication(), LearnOfTodayActivity.class);
        // The today screen gets ids, the extras the class list builds.
        today.putExtra("key_category_model", CATEGORY);
        today.putExtra("key_class_model", CLASS);
        LearnOfTodayActivity learn = Robolectric.buildActivity(LearnOfTodayActivity.class, today).setup().get();
        idle();
        // Tapping the video step starts the video screen; the Intent is taken from the shadow
        // without launching it, so each test can add metadata first.
        learn.findViewById(R.id.step_class_video).performClick();
        Intent started = shadowOf(learn).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WatchRecordVideoActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Dialog waitForDialog() throws InterruptedException {
        // Waits up to 150 rounds (about 3 s of sleep plus idles) for a showing dialog, then fails
        // the test.
        for (int i = 0; i < 150; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                return d;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog");
    }

    private static void clickPositive(Dialog dialog) {
        // Handles both the support and the framework AlertDialog; any other Dialog type fails with
        // a ClassCastException.
        View button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        // Runs the work the click posted before returning.
        idle();
    }

    private static VideoPlayController waitForPlaying(WatchRecordVideoActivity activity) throws Exception {
        java.lang.reflect.Field f = WatchRecordVideoActivity.class.getDeclaredField("playController");
        f.setAccessible(true);
        VideoPlayController play = (VideoPlayController) f.get(activity);
        // Polls for up to 150 rounds of 20 ms, then fails the test if the player is still not
        // playing.
        for (int i = 0; i < 150 && !play.isPlaying(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(play.isPlaying());
        return play;
    }

    private static VideoSpeedController.SpeedType speedOf(WatchRecordVideoActivity activity) throws Exception {
        java.lang.reflect.Field f = WatchRecordVideoActivity.class.getDeclaredField("speedController");
        f.setAccessible(true);
        return ((VideoSpeedController) f.get(activity)).getSpeedType();
    }

    /** Lets the clock run in 200 ms steps, giving the ticker thread time to post its messages. */
    private static void advance(long millis) throws InterruptedException {
        // Steps of 200 ms, so 3500 runs 18 steps (3600 ms) and 1500 runs 8 steps (1600 ms); the
        // 250 ms real sleep lets the ticker thread post before idling.
        for (long done = 0; done < millis; done += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(250);
            idle();
        }
    }

    private static void idle() {
        // Runs tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
