package com.cyvofen.liveclass.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.ChangeUserProfileActivity;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.miniclass.BindPhoneHelper;
import com.cyvofen.liveclass.http.diagnose.NetworkDiagnoseActivity;
import com.cyvofen.liveclass.login.ResultListener;
import com.cyvofen.liveclass.user_analyze.UserAnalyzeActivity;
import com.cyvofen.liveclass.usercenter.bind.NewBindPhoneAct;
import com.cyvofen.liveclass.usercenter.bind.NewReboundAct;
import com.cyvofen.liveclass.utils.LoginUtil;
import userinfo.BaseUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import account.UserManager;
import app.http.OkHttp2Helper;
import app.prefs.LoginPrefs;
import app.web.ParamBuilder;
import standin.Account;
import standin.StandInServer;

/**
 * Profile, learning analysis, phone binding and network diagnosis, reached from the user tab of
 * HomePageActivity2 by a user logged in through LoginUtil.loginWithAccount, with the stand-in
 * server running.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static final String EMAIL = "student@wordapp.example";
    /**
     * A login name that is itself a phone number and has that phone bound; the rebound screen
     * shows it masked as 138****0001.
     */
    private static final String PHONE_USER = "13800000001";

    private StandInServer server;
    /** The home screen of openUserTab, to leave it and come back. */
    private ActivityController<HomePageActivity2> homeController;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so account changes never carry over; the tests expect the
        // starting nickname student.
        server = new StandInServer();
        server.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer (a static flag) re-enable clicks for the next test
        ShadowLooper.idleMainLooper();
        // what the home screen does on logout, so the next test starts without a cached user
        LoginUtil.logout();
        UserManager.getInstance().clear();
        server.stop();
    }

    @Test
    public void savesNewNicknameAndGenderFromUserTab() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();

        ChangeUserProfileActivity profile = follow(home, R.id.user_profile, ChangeUserProfileActivity.class);
        EditText nickname = profile.findViewById(R.id.activity_change_user_profile_nicknameET);
        assertEquals("student", nickname.getText().toString());
        // The padding is expected to be trimmed before saving, giving Little Tom.
        nickname.setText("  Little Tom ");
        ((RadioGroup) profile.findViewById(R.id.activity_change_user_profile_genderRG))
                .check(R.id.activity_change_user_profile_femaleRB);
        profile.findViewById(R.id.activity_change_user_profile_doitBTN).performClick();

        // The save goes over HTTP, so the toast is awaited rather than checked after one looper
        // pass.
        waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        Account account = server.state().findByLoginName(EMAIL);
        assertEquals("Little Tom", account.nickname);
        // The female button is saved as gender 2.
        assertEquals(2, account.gender);
        assertEquals("Little Tom", LoginPrefs.getLoginString(profile, "user_nickname"));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void showsLearningAnalysisFromUserTab() throws Exception {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();

        home.findViewById(R.id.user_analysis).performClick();
        Intent intent = waitForStarted(home, UserAnalyzeActivity.class);
        UserAnalyzeActivity analysis = Robolectric.buildActivity(UserAnalyzeActivity.class, intent).setup().get();

        assertTrue(!analysis.isFinishing());
        WebView web = analysis.findViewById(R.id.web_view);
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("live.web.example/h5/user_persona.html"));
        // the page the web view loads, from the stand-in
        assertTrue(new Scanner(new URL(loaded).openStream(), "UTF-8").useDelimiter("\\A").next().contains("<h1>学习分析</h1>"));
    }

    @Test
    public void bindsPhoneWithRightCaptcha() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        String phone = "13912345678";

        Dialog dialog = openBindDialog(home, phone);
        // No SMS goes out; the issued code is read from the server's state.
        String code = server.state().captchaFor(phone);
        ((EditText) dialog.findViewById(R.id.captcha)).setText(code);
        dialog.findViewById(R.id.bind).performClick();

        waitFor(() -> text(R.string.bind_phone_succ).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(phone, server.state().findByLoginName(EMAIL).phone);
        assertEquals(phone, LoginPrefs.getLoginString(home, "user_phone"));
        // A successful bind closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void opensReboundScreenForBoundPhone() {
        login(PHONE_USER);
        HomePageActivity2 home = openUserTab();
        TextView phoneEntry = home.findViewById(R.id.user_phone);
        // The entry's text changes only after the phone state arrives, so wait for it before
        // clicking.
        waitFor(() -> text(R.string.button_change_phone).equals(phoneEntry.getText().toString()));

        NewReboundAct rebound = follow(home, R.id.user_phone, NewReboundAct.class);
        TextView number = rebound.findViewById(R.id.phone_number);
        // PHONE_USER with its middle four digits masked.
        waitFor(() -> "138****0001".equals(number.getText().toString()));

        rebound.findViewById(R.id.re_bind_layout).performClick();
        // The rebound screen starts the web page itself, so its own recorded intents are read.
        Intent web = Shadows.shadowOf(rebound).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("key_url").startsWith("https://reading.example/"));
        assertTrue(rebound.isFinishing());
    }

    @Test
    public void phoneEntryOffersChangeAfterBindingOnBindScreen() throws Exception {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        TextView phoneEntry = home.findViewById(R.id.user_phone);
        assertEquals(text(R.string.button_bind_phone), phoneEntry.getText().toString());
        String phone = "13912345678";

        phoneEntry.performClick();
        String page = waitForStarted(home, NewBindPhoneAct.class).getStringExtra("key_url");
        // what the bind page sends to its host: a captcha for the phone, then the phone with it
        String api = page.substring(0, page.indexOf("/h5")) + "/api/phone/";
        ParamBuilder form = new ParamBuilder().put("token", LoginPrefs.getLoginString(home, "user_token")).put("phone", phone);
        OkHttp2Helper.post(api + "send_captcha", form);
        // The bind post carries the token, the phone and the issued code.
        OkHttp2Helper.post(api + "bind", form.put("code", server.state().captchaFor(phone)));
        assertEquals(phone, server.state().findByLoginName(EMAIL).phone);
        // The home screen is expected to reload the phone state on resume; nothing else tells it
        // about a bind made in the web page.
        homeController.pause().resume();

        waitFor(() -> text(R.string.button_change_phone).equals(phoneEntry.getText().toString()));
        follow(home, R.id.user_phone, NewReboundAct.class);
    }

    @Test
    public void networkDiagnosisFromUserTabRunsToItsEnd() {
        // Robolectric reports runtime permissions as denied until granted, so this must come
        // before the screen starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login(EMAIL);
        NetworkDiagnoseActivity diagnosis = follow(openUserTab(), R.id.user_diagnose, NetworkDiagnoseActivity.class);

        // The fast upload button is taken as the end of the diagnosis; the steps use the network,
        // hence 30 s.
        waitFor(() -> diagnosis.findViewById(R.id.btn_diagnose_fast_upload).getVisibility() == View.VISIBLE, 30000);
        ViewGroup rows = (ViewGroup) diagnosis.findViewById(R.id.diagnose_app_version).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a spinner are skipped.
            View spinner = rows.getChildAt(i).findViewById(R.id.item_progress);
            assertTrue(spinner == null || spinner.getVisibility() == View.GONE);
        }
        // the manifest's version
        assertEquals("1.0", ((TextView) diagnosis.findViewById(R.id.diagnose_app_version)
                .findViewById(R.id.item_result)).getText().toString());
    }

    // ---- rules and error paths

    @Test
    public void wrongCaptchaShowsFailureAndLeavesPhoneUnset() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        String phone = "13912345678";

        Dialog dialog = openBindDialog(home, phone);
        String code = server.state().captchaFor(phone);
        // Any code other than the issued one; a fixed guess could match it by chance.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) dialog.findViewById(R.id.captcha)).setText(wrong);
        dialog.findViewById(R.id.bind).performClick();

        waitFor(() -> text(R.string.bind_phone_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.state().findByLoginName(EMAIL).phone);
        // An absent and an empty stored phone both count as unset.
        assertEquals("", LoginPrefs.getLoginString(home, "user_phone") == null ? "" : LoginPrefs.getLoginString(home, "user_phone"));
        // The dialog stays open so the user can retry.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unchangedProfileIsNotSent() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        ChangeUserProfileActivity profile = follow(home, R.id.user_profile, ChangeUserProfileActivity.class);
        Account account = server.state().findByLoginName(EMAIL);
        // Changed behind the app's back. If the save sent anything, this would be overwritten with
        // student.
        account.nickname = "renamed elsewhere";

        profile.findViewById(R.id.activity_change_user_profile_doitBTN).performClick();
        // The refusal happens on the device, so one looper pass is enough.
        ShadowLooper.idleMainLooper();

        assertEquals("没有修改用户信息哦", ShadowToast.getTextOfLatestToast());
        assertEquals("renamed elsewhere", account.nickname);
        assertTrue(!profile.isFinishing());
    }

    @Test
    public void nicknameOnlyChangeKeepsGender() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        Account account = server.state().findByLoginName(EMAIL);
        ChangeUserProfileActivity profile = follow(home, R.id.user_profile, ChangeUserProfileActivity.class);
        // Read once the screen is open, to compare after the save.
        int gender = account.gender;

        ((EditText) profile.findViewById(R.id.activity_change_user_profile_nicknameET)).setText("Tommy");
        profile.findViewById(R.id.activity_change_user_profile_doitBTN).performClick();

        waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tommy", account.nickname);
        assertEquals(gender, account.gender);
    }

    @Test
    public void emptyNicknameIsRefused() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        ChangeUserProfileActivity profile = follow(home, R.id.user_profile, ChangeUserProfileActivity.class);

        ((EditText) profile.findViewById(R.id.activity_change_user_profile_nicknameET)).setText("   ");
        // A nickname of only spaces counts as empty.
        profile.findViewById(R.id.activity_change_user_profile_doitBTN).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("昵称不能为空哦", ShadowToast.getTextOfLatestToast());
        assertEquals("student", server.state().findByLoginName(EMAIL).nickname);
    }

    @Test
    public void refusedUpdateShowsServerMessageAndKeepsScreen() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        ChangeUserProfileActivity profile = follow(home, R.id.user_profile, ChangeUserProfileActivity.class);
        Account account = server.state().findByLoginName(EMAIL);
        // the session ends on the server (e.g. logged in elsewhere) while the screen is open
        server.state().closeSessionsOf(account.uid);

        ((EditText) profile.findViewById(R.id.activity_change_user_profile_nicknameET)).setText("Tom");
        profile.findViewById(R.id.activity_change_user_profile_doitBTN).performClick();

        // The toast shows the server's own message text.
        waitFor(() -> "not logged in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("student", account.nickname);
        // On failure the stored nickname stays as it was.
        assertEquals("student", LoginPrefs.getLoginString(profile, "user_nickname"));
        assertTrue(!profile.isFinishing());
    }

    @Test
    public void captchaButtonReturnsAfterCountDown() {
        login(EMAIL);
        HomePageActivity2 home = openUserTab();
        // This test takes over a minute; 70 s leaves 10 s over the count down.
        Dialog dialog = openBindDialog(home, "13912345678");
        View getCaptcha = dialog.findViewById(R.id.getCaptcha);
        TextView countDown = dialog.findViewById(R.id.count_down);
        // openBindDialog has already asked for a captcha, so the count down is running.
        assertEquals(View.GONE, getCaptcha.getVisibility());
        assertEquals(View.VISIBLE, countDown.getVisibility());

        // the count down runs on a real timer for 60 seconds
        waitFor(() -> getCaptcha.getVisibility() == View.VISIBLE && countDown.getVisibility() == View.GONE, 70000);
    }

    // ---- helpers

    private void login(String name) {
        // -1 means no callback yet. Errors land at 100 + code (code 3 gives 103), so they fail the
        // check for 0 and show which code came. This holds for codes above -100.
        AtomicInteger result = new AtomicInteger(-1);
        LoginUtil.loginWithAccount(new ResultListener() {
            @Override
            public void onResult(int code, BaseUserInfo user) {
                result.set(code);
            }

            @Override
            public void onMessage(int code, String error) {
                result.set(100 + code);
            }
        }, name, "secret123");
        waitFor(() -> result.get() >= 0);
        assertEquals(0, result.get());
        // the profile (nickname) arrives right after the login
        Account account = server.state().findByLoginName(name);
        waitFor(() -> account.nickname.equals(LoginPrefs.getLoginString(context(), "user_nickname")));
    }

    private HomePageActivity2 openUserTab() {
        Intent intent = new Intent(context(), HomePageActivity2.class);
        // 3 opens the user tab, which the user_profile lookup below checks.
        intent.putExtra("key_chosen", 3);
        homeController = Robolectric.buildActivity(HomePageActivity2.class, intent).setup();
        HomePageActivity2 home = homeController.get();
        // Lets the tab's start-up work run before its views are used.
        ShadowLooper.idleMainLooper();
        // After this check the recorded intents are drained. Each getNextStartedActivity call
        // removes one, so later waits see only intents from the test's clicks.
        assertNotNull(home.findViewById(R.id.user_profile));
        // drop what the home screen started by itself
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // nothing
        }
        return home;
    }

    /**
     * Clicks an entry and builds the screen it started. Robolectric records the start but doesn't
     * launch it; setup takes it to resumed.
     */
    private <T extends Activity> T follow(Activity from, int entry, Class<T> screen) {
        from.findViewById(entry).performClick();
        Intent intent = waitForStarted(from, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent waitForStarted(Activity from, Class<?> screen) {
        // An array, because the lambda can't assign a local.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Non-matching intents are removed too and are lost.
            while ((next = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Never null here, because waitFor throws when nothing matched in time.
        return found[0];
    }

    /** The bind dialog with the phone typed in and a captcha sent to it. */
    private Dialog openBindDialog(Context context, String phone) {
        BindPhoneHelper.showBindPhoneDialog(context, null);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View getCaptcha = dialog.findViewById(R.id.getCaptcha);
        ((EditText) dialog.findViewById(R.id.phone)).setText(phone);
        assertTrue(getCaptcha.isEnabled());
        getCaptcha.performClick();
        waitFor(() -> text(R.string.bind_phone_captcha_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The server issued a code, which the tests then read back.
        assertNotNull(server.state().captchaFor(phone));
        return dialog;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(int id) {
        return context().getString(id);
    }

    private static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 8000);
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The latest toast usually tells why a flow stopped.
                throw new AssertionError("condition not met in time; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Runs callbacks that background threads posted to the main looper. Without this,
            // toasts and UI updates from HTTP replies never happen.
            ShadowLooper.idleMainLooper();
            try {
                // Gives background threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
