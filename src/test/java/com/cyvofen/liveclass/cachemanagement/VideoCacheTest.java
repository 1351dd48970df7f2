package com.cyvofen.liveclass.cachemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.HomePagerAdapter;
import com.cyvofen.liveclass.models.ClassDownloadInfo;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.UserManager;
import app.lesson.ClassManager;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.ShopState;
import standin.StandInServer;

/**
 * A logged-in user who bought course 101 caches one of its class videos from the
 * stand-in and manages it on the cache screen reached from the user tab.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    private StandInServer server;
    private ShopState shop;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shop = ShopState.of(server.state());
        account = server.state().findByLoginName("13800000001");
        // The saved token makes the app start as this account.
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token",
                server.state().openSession(account, "device", 6).token);
        UserManager.getInstance().setSavedPrivacyId(server.state().privacyPolicy().id);
    }

    @After
    public void tearDown() {
        // -1 lifts the limit, as before the resume below; resetting here also covers a test that
        // fails while the limit is set.
        shop.setVideoByteLimit(-1);
        server.stop();
    }

    @Test
    public void videoDownloadsWithProgressShowsAsCachedAndIsDeleted() throws Exception {
        shop.markPaid(account.uid, 101, 3);
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        waitFor(() -> app.lesson.LiveClassState.getInstance().getLastCategory() != null);

        // A download of the first class's standard video drops after 100000 bytes.
        ModelClass clazz = ClassManager.fetchClasses(101, 3).get(0);
        ModelClass.PlayUrl source = clazz.getPlayUrlList().get(0);
        ClassDownloadInfo info = new ClassDownloadInfo();
        info.setTitle(clazz.getClassName());
        info.setQuality(source);
        info.setCategoryId(101);
        info.setCategoryIssueId(3);
        info.setClassId(clazz.getClassId());
        info.setTargetFileName(FileUtil.getCacheFileName(source.getUrl()));
        shop.setVideoByteLimit(100000);
        CacheDownloadManager.getInstance().startDownload(info, null);
        File tmp = new File(FileUtil.getVideoCacheDir(), FileUtil.getTempFileName(source.getUrl()));
        File target = new File(FileUtil.getVideoCacheDir(), FileUtil.getCacheFileName(source.getUrl()));
        // Once no task is left the cut-off download has ended: the temp file holds exactly the
        // limit and nothing has become the target.
        waitFor(() -> !CacheDownloadManager.getInstance().hasTasks());
        assertEquals(100000, tmp.length());
        assertFalse(target.exists());

        // User tab -> "Downloaded videos": the unfinished download is listed.
        CacheManageActivity cache = openFromUserTab(home, R.id.user_video_cache, CacheManageActivity.class);
        RecyclerView list = cache.findViewById(R.id.recycleview);
        list.setItemAnimator(null);    // rows leave at once, without a disappearing animation
        waitFor(() -> findRow(list, clazz.getClassName()) != null);
        View row = findRow(list, clazz.getClassName());
        // The unfinished row shows the size already on disk, formatted by the app's own helper.
        assertTrue(texts(row).contains(com.cyvofen.liveclass.utils.CommonUtil.formatFileSize(100000)));

        // Tapping the row resumes it: the progress bar shows how far it is, then it is cached.
        shop.setVideoByteLimit(-1);
        row.performClick();
        // An array, since the lambda can only write through an effectively final reference.
        int[] seenProgress = {0};
        // Stepwise, since the bar may be visible for only a few tasks; idling the whole looper
        // could skip every state in which it shows.
        waitForStepwise(() -> {
            View r = findRow(list, clazz.getClassName());
            ProgressBar bar = r == null ? null : r.findViewById(R.id.progress);
            if (bar != null && bar.getVisibility() == View.VISIBLE) {
                seenProgress[0] = bar.getProgress();
            }
            return texts(list).contains("1个视频");
        });
        long size = target.length();
        assertTrue(size > 100000);
        // The last value the bar showed must be the share on disk at the resume, through float and
        // truncated to a whole percent: a 400000-byte video gives 25.
        assertEquals((int) ((float) (100000 * 1.0 / size) * 100), seenProgress[0]);
        assertFalse(tmp.exists());
        // Once cached, the class is no longer listed by name, only within the group row.
        assertFalse(texts(list).contains(clazz.getClassName()));

        // Manage -> choose the group -> Delete: the file is gone and the empty view shows.
        cache.findViewById(R.id.manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findRow(list, "1个视频").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cache.findViewById(R.id.delete_btn).isEnabled());
        cache.findViewById(R.id.delete_btn).performClick();
        waitFor(() -> cache.findViewById(R.id.no_cache_container).getVisibility() == View.VISIBLE);
        assertFalse(target.exists());
        assertEquals(View.GONE, list.getVisibility());
    }

    // ---- helpers

    static <T extends android.app.Activity> T openFromUserTab(HomePageActivity2 home, int entryId, Class<T> screen) {
        ((RadioButton) home.findViewById(R.id.tuncle_third_navigation)).performClick();
        // Idle so the tab switch has created the user page's views before they are used.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.pager);
        View userView = ((HomePagerAdapter) pager.getAdapter()).getItem(3).getView();
        assertNotNull(userView);
        userView.findViewById(entryId).performClick();
        Intent next;
        // Skips activities the home screen started earlier, until one of the wanted class; an
        // empty queue fails the test.
        do {
            next = shadowOf(home).getNextStartedActivity();
            assertNotNull("no " + screen.getSimpleName() + " started", next);
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        // Robolectric only records the start, so the screen is built from the recorded intent.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds with 20 ms sleeps; each round idles the main looper first, so results
        // posted from other threads are handled before the check.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Like waitFor, but checks after each task of the main looper, so short-lived states show. */
    static void waitForStepwise(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            // Also checks when the queue was already idle, so a condition true from the start ends
            // the wait.
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920, so the RecyclerView binds
     * rows for its current data.
     */
    static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The list's row that shows this text, laid out as on screen. */
    static View findRow(RecyclerView list, String text) {
        layout((android.app.Activity) list.getContext());
        // Only attached children are searched, so a row outside the laid-out area is not found;
        // null when no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden and gone views, and everything under them, add no text; empty texts are skipped
        // too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
