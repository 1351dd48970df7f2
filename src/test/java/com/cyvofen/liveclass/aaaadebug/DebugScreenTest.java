package com.cyvofen.liveclass.aaaadebug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Switch;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.LogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AudioSettings;
import app.prefs.CommonPrefUtil;
import app.runtime.AppInitializer;
import app.tasks.SyncOptionsTask;
import app.web.WebViewHelper;
import standin.BackgroundState;
import standin.StandInServer;

/**
 * The debug screen. A class of its own, since debug mode stays on for the process.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordTurnsOnDebugModeAndTheSwitchesChangeWhatTheCodeReads() throws Exception {
        // Initialised before the debug screen is built, so the host and settings it reads are set
        // up.
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.activity_debug_password);

        password.setText("tomato with ham");
        activity.findViewById(R.id.activity_debug_password_btn).performClick();
        // A text that is not accepted shows a toast and leaves debug mode off.
        assertEquals("密码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertFalse(DebugSwitch.isDebugEnabled());
        // Without debug mode, web pages use the plain host.
        assertEquals("live.web.example", WebViewHelper.getHost());

        password.setText("Tomato With Egg");
        activity.findViewById(R.id.activity_debug_password_btn).performClick();
        // Debug mode stays on for the rest of the process, which is why this class stands alone.
        assertTrue(DebugSwitch.isDebugEnabled());
        assertEquals("live.web.example/alpha", WebViewHelper.getHost());
        // requests now go to the alpha paths, which the stand-in answers too
        BackgroundState.of(server.state()).setAppSetting("AUDIO_EVALUATE_TYPE", 2);
        // Run on the test thread, so the stored engine setting can be checked right after.
        new SyncOptionsTask().run();
        assertEquals(2, AudioSettings.getEngineSetting());

        // The current value is read rather than assumed, and the click must invert it.
        boolean safeLink = CommonPrefUtil.isUseSafeLink();
        Switch safeLinkSwitch = activity.findViewById(R.id.activity_debug_use_safe_link_switch);
        assertEquals(safeLink, safeLinkSwitch.isChecked());
        safeLinkSwitch.performClick();
        assertEquals(!safeLink, CommonPrefUtil.isUseSafeLink());

        // Flushed first so a log file exists for the upload.
        LogHelper.flush();
        activity.findViewById(R.id.activity_debug_upload_logsBTN).performClick();
        // Up to 250 rounds of 20 ms, about 5 s.
        for (int i = 0; i < 250 && !ShadowToast.showedToast("上传日志成功"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // On failure the message shows the latest toast instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("上传日志成功"));
        BackgroundState.LogUpload upload = BackgroundState.of(server.state()).logUploads().get(0);
        // Logs go to a host other than the web pages' host.
        assertEquals("liveclass.example", upload.host);
        assertTrue(upload.fileName.startsWith("logfile"));
    }

    @Test
    public void speechLogUploadWithoutLogFileClosesTheLoadingDialog() throws Exception {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        activity.findViewById(R.id.activity_debug_upload_pklogBTN).performClick();
        // Taken right after the click, before the looper runs, while the loading dialog is still
        // showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        for (int i = 0; i < 250 && !ShadowToast.showedToast("没有找到日志文件"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(ShadowToast.showedToast("没有找到日志文件"));
        // The loading dialog is closed even though no file was found.
        assertFalse(loading.isShowing());
    }
}
