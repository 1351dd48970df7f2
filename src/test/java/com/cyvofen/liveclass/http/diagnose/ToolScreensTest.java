package com.cyvofen.liveclass.http.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.other.ContentActivity;
import com.cyvofen.liveclass.reocordvideo.watchhomeworkvideotool.VideoNetworkDiagnosis;
import com.cyvofen.liveclass.testing.TestingActivity;
import com.cyvofen.liveclass.utils.LogHelper;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.prefs.CommonPrefUtil;
import app.runtime.AppInitializer;
import app.prefs.TestingPrefs;
import app.user.UserNickname;
import standin.BackgroundState;
import standin.StandInServer;

/**
 * The network diagnoses against the stand-in, the testing screen's switches and
 * resets, and ContentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * The host of this URL is the one the tests make unreachable.
     */
    private static final String VIDEO_URL = "http://video.wordapp.example/class/1/video.mp4";

    private StandInServer server;
    private BackgroundState bg;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        bg = BackgroundState.of(server.state());
        // Granted before any diagnosis screen is built.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 1000 rounds of 20 ms, about 20 s. A failure names the last toast, which
     * usually says why.
     */
    private static void await(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns null for a hidden result, so a row that never ran fails as null, not as stale text.
     */
    private static String result(Activity activity, int row) {
        TextView view = activity.findViewById(row).findViewById(R.id.item_result);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static NetworkDiagnoseActivity startDiagnosis() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkDiagnoseActivity.class)
                .putExtra("key_url", VIDEO_URL);
        return Robolectric.buildActivity(NetworkDiagnoseActivity.class, intent).setup().get();
    }

    @Test
    public void networkDiagnosisSwitchesToTheBackupVideoHostAndUploadsItsLog() throws Exception {
        // Source type 1 with its host unreachable is expected to switch to type 2 and toast.
        CommonPrefUtil.set3rdPartyConnection("http://live.web.example/static/net_speed_test.bin");
        CommonPrefUtil.setVideoSourceType(1);
        bg.setReachable("video.wordapp.example", false);
        // the home screen sets the app up (its log files among it) before a user gets here
        AppInitializer.initialize(RuntimeEnvironment.getApplication());

        NetworkDiagnoseActivity activity = startDiagnosis();
        View upload = activity.findViewById(R.id.btn_diagnose_fast_upload);
        // The upload button appears only when every check is done.
        await("diagnosis", () -> upload.getVisibility() == View.VISIBLE);

        assertEquals("网络畅通", result(activity, R.id.diagnose_test_common));
        // the stand-in is reached through the JVM's proxy setting
        assertEquals("代理已打开", result(activity, R.id.diagnose_proxy));
        // The address is that of the local server.
        assertTrue(result(activity, R.id.diagnose_ip_address).startsWith("127.0.0.1"));
        assertTrue(result(activity, R.id.diagnose_3rd_party_test).endsWith("KB/s"));
        assertEquals("网络畅通", result(activity, R.id.diagnose_av_conn_test));
        assertTrue(result(activity, R.id.diagnose_av_speed_test).endsWith("KB/s"));
        assertTrue(ShadowToast.showedToast("视频网络不畅通，已经自动切换视频源"));
        assertEquals(2, CommonPrefUtil.getVideoSourceType());

        // Flushes the log first so the uploaded file is not empty (size > 0 below).
        LogHelper.flush();
        upload.performClick();
        // The hint appears and the button hides once the upload is done.
        await("log upload", () -> activity.findViewById(R.id.tv_diagnose_upload_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, upload.getVisibility());
        assertTrue(ShadowToast.showedToast("上传日志成功"));
        assertEquals(1, bg.logUploads().size());
        assertEquals("logs.example", bg.logUploads().get(0).host);
        assertTrue(bg.logUploads().get(0).size > 0);
    }

    @Test
    public void networkDiagnosisReportsUnreachableHostsAndKeepsTheVideoSource() throws Exception {
        // An empty link hides the speed test row.
        CommonPrefUtil.set3rdPartyConnection("");
        CommonPrefUtil.setVideoSourceType(1);
        // The backup host is unreachable as well, so there is nothing to switch to and type 1
        // stays.
        bg.setReachable("www.qq.com", false);
        bg.setReachable("video.wordapp.example", false);
        bg.setReachable("video.wordapp-backup.example", false);

        NetworkDiagnoseActivity activity = startDiagnosis();
        await("diagnosis", () -> activity.findViewById(R.id.btn_diagnose_fast_upload).getVisibility() == View.VISIBLE);

        assertEquals("网络无法连接", result(activity, R.id.diagnose_test_common));
        assertEquals("网络无法连接", result(activity, R.id.diagnose_av_conn_test));
        assertEquals("0B/s", result(activity, R.id.diagnose_av_speed_test));
        // no speed test link: the row is hidden
        assertEquals(View.GONE, activity.findViewById(R.id.diagnose_3rd_party_test).getVisibility());
        assertEquals(1, CommonPrefUtil.getVideoSourceType());
    }

    /**
     * Every child must be a TextView, or the cast throws.
     */
    private static List<String> lines(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void videoNetworkDiagnosisChecksTheStandInAndFailsOnAnUnreachableVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNetworkDiagnosis.class)
                .putExtra("key_url", VIDEO_URL);
        VideoNetworkDiagnosis activity = Robolectric.buildActivity(VideoNetworkDiagnosis.class, intent).setup().get();
        ViewGroup checked = activity.findViewById(R.id.checked_linearlayout);
        // This line is the last one a successful check writes.
        await("video diagnosis", () -> lines(checked).contains("检查完毕"));

        List<String> lines = lines(checked);
        // The lines are compared exactly, spaces included.
        assertTrue(lines.toString(), lines.contains("网络信号           正常"));
        assertTrue(lines.toString(), lines.contains("访问外部网络    正常"));
        assertTrue(lines.toString(), lines.contains("您的IP地址为 : 127.0.0.1 本机  stand-in"));
        assertFalse(lines.toString(), lines.contains("资源无法下载!"));
        assertEquals("检查到您可以下载视频资源，如果仍然不能播放，请尝试下载视频后播放缓存",
                ((TextView) activity.findViewById(R.id.checking_textview)).getText().toString());

        bg.setReachable("video.wordapp.example", false);
        // Same intent, now with the video host unreachable. The failure line appears and the
        // finish line never does.
        VideoNetworkDiagnosis second = Robolectric.buildActivity(VideoNetworkDiagnosis.class, intent).setup().get();
        ViewGroup checkedAgain = second.findViewById(R.id.checked_linearlayout);
        await("failed video", () -> lines(checkedAgain).contains("资源无法下载!"));
        assertFalse(lines(checkedAgain).contains("检查完毕"));
    }

    @Test
    public void testingScreenSwitchesChangeThePrefsTheCodeReads() {
        // Read first, so the test holds whatever the starting values are. Each click flips one
        // pref.
        boolean issue43 = CommonPrefUtil.isUseIssue43();
        boolean fast = CommonPrefUtil.isFastPractice();
        TestingActivity activity = Robolectric.buildActivity(TestingActivity.class).setup().get();

        ((Switch) activity.findViewById(R.id.use_issue_43)).performClick();
        ((Switch) activity.findViewById(R.id.practice_super_user)).performClick();
        assertEquals(!issue43, CommonPrefUtil.isUseIssue43());
        assertEquals(!fast, CommonPrefUtil.isFastPractice());

        // The mock settings show only while the mock switch is on.
        View mockContent = activity.findViewById(R.id.mock_mini_visit_in_time_content);
        ((Switch) activity.findViewById(R.id.mock_mini_visit_in_time)).performClick();
        assertTrue(TestingPrefs.isMockVisitInTimeEnabled());
        assertEquals(View.VISIBLE, mockContent.getVisibility());
        ((Switch) activity.findViewById(R.id.mock_mini_2)).performClick();
        // The second switch sets the middle of three slots.
        assertEquals("[0, 1, 0]", java.util.Arrays.toString(TestingPrefs.getMockVisitInTimes()));

        ((TextView) activity.findViewById(R.id.test_nickname)).setText("Tester");
        activity.findViewById(R.id.test_nickname_set).performClick();
        // The nickname is set through a posted task, so the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        assertEquals("Tester", UserNickname.getInstance().getNickname());
        assertEquals("昵称已设置为：Tester", ShadowToast.getTextOfLatestToast());

        // Set to true first, so the reset is seen turning it off.
        CommonPrefUtil.setUserAnalysis(true);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.test_reset_user_analyze).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(CommonPrefUtil.isUserAnalysis());

        ((TextView) activity.findViewById(R.id.test_url_deeplink)).setText("http://live.web.example/h5/test.html");
        activity.findViewById(R.id.test_open_url_deeplink).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://live.web.example/h5/test.html", started.getStringExtra("key_url"));
        // the typed link is offered again on the next visit
        TestingActivity again = Robolectric.buildActivity(TestingActivity.class).setup().get();
        assertEquals("http://live.web.example/h5/test.html",
                ((TextView) again.findViewById(R.id.test_url_deeplink)).getText().toString());
    }

    @Test
    public void contentActivityShowsItsTitleAndRawContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("title", "About")
                .putExtra("resId", R.raw.login_bg_video);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();

        assertEquals("About", ((TextView) activity.findViewById(R.id.activity_title)).getText().toString());
        // The raw resource's text is shown as is, trailing newline included.
        assertEquals("placeholder\n", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
