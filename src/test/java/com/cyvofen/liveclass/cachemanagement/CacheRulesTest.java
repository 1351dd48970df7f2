package com.cyvofen.liveclass.cachemanagement;

import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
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
import java.util.List;

import account.UserManager;
import app.lesson.ClassManager;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.ShopState;
import standin.StandInServer;

/**
 * The rules under the cache job (its own class: the download manager and the cache
 * folder are per JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class CacheRulesTest {

    private StandInServer server;
    private ShopState shop;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shop = ShopState.of(server.state());
        account = server.state().findByLoginName("13800000001");
        // The saved token makes the app start as this account, with a session the server knows.
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token",
                server.state().openSession(account, "device", 6).token);
        UserManager.getInstance().setSavedPrivacyId(server.state().privacyPolicy().id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A partial file whose bytes differ from the server's is resumed to full length, fails the
     * MD5 check, is thrown away and the row says the download failed; nothing counts as cached.
     */
    @Test
    public void resumedDownloadWithWrongBytesIsDiscarded() throws Exception {
        shop.markPaid(account.uid, 101, 3);
        HomePageActivity2 home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        VideoCacheTest.waitFor(() -> app.lesson.LiveClassState.getInstance().getLastCategory() != null);
        // The second class of course 101, issue 3; its first play URL is the file behind the
        // tapped row.
        ModelClass clazz = ClassManager.fetchClasses(101, 3).get(1);
        String url = clazz.getPlayUrlList().get(0).getUrl();
        File tmp = new File(FileUtil.getVideoCacheDir(), FileUtil.getTempFileName(url));
        File target = new File(FileUtil.getVideoCacheDir(), FileUtil.getCacheFileName(url));
        // A 100000-byte temp file under the name a download resumes from, so the tap resumes
        // rather than starts over.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(tmp)) {
            out.write(new byte[100000]);
        }

        CacheManageActivity cache = VideoCacheTest.openFromUserTab(home, R.id.user_video_cache, CacheManageActivity.class);
        RecyclerView list = cache.findViewById(R.id.recycleview);
        // Waits for the unfinished download's row before tapping it.
        VideoCacheTest.waitFor(() -> VideoCacheTest.findRow(list, clazz.getClassName()) != null);
        VideoCacheTest.findRow(list, clazz.getClassName()).performClick();
        VideoCacheTest.waitFor(() -> {
            View row = VideoCacheTest.findRow(list, clazz.getClassName());
            return row != null && VideoCacheTest.texts(row).contains("链接出错");
        });
        // After the failed check neither the temp nor the cached file may remain, and no cached
        // group appears.
        assertFalse(tmp.exists());
        assertFalse(target.exists());
        assertFalse(VideoCacheTest.texts(list).contains("1个视频"));
    }

}
