package com.cyvofen.liveclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.PrivacyUpdateActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.Callable;

import account.UserManager;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.Session;
import standin.StandInServer;

/**
 * Login, logout and privacy consent and the stand-in's link, run through the
 * app's own screens with the stand-in server up.
 *
 * The launcher opens MainLoginActivity for a logged-out user (AppStartTest), and no screen starts
 * CyvoFenLoginActivity, so the login screens are started here as the entries.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Login name and password that the server's base accounts accept; the error tests change one
     * of them at a time.
     */
    private static final String EMAIL = "student@wordapp.example";
    private static final String PASSWORD = "secret123";

    private StandInServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so sessions, issued codes and published policies start
        // from the server's initial state.
        server = new StandInServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks from a main-looper message; run it before the looper is reset.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Consent popup, the unchecked-box hint, then guest login reaches home as a stand-in guest. */
    @Test
    public void newUserAgreesAndLogsInAsGuest() throws Exception {
        // setup() runs create, start and resume, so the consent popup is already laid out when its
        // visibility is read.
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        View popup = login.findViewById(R.id.mobile_legal_popup_container);
        assertEquals(View.VISIBLE, popup.getVisibility());

        click(login, R.id.legal_agree);
        assertEquals(View.GONE, popup.getVisibility());
        assertTrue(LoginPrefs.isLegalPopupShown());

        click(login, R.id.guest_login);
        // With the privacy box unchecked, guest login only shows the hint and starts nothing.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_toast).getVisibility());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        click(login, R.id.guest_login);
        // The guest login goes over the network on a worker thread, so the started screen is
        // polled for rather than read at once.
        Intent home = awaitStarted(login, HomePageActivity2.class);
        assertTrue(login.isFinishing());

        // The token the app stored must resolve at the server to a guest account, which ties the
        // app's prefs to server state.
        Account guest = server.state().accountForToken(LoginPrefs.getLoginString(app, "user_token"));
        assertNotNull(guest);
        assertTrue(guest.guest);
        assertTrue(LoginPrefs.isWeixinGuest(app));

        // Home is built from the exact intent that login started, so it sees the extras the app
        // passes.
        HomePageActivity2 homePage = Robolectric.buildActivity(HomePageActivity2.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, homePage.findViewById(R.id.homepage_navigation).getVisibility());
    }

    /** Declining hides the popup, leaves consent unsaved and ends the process. */
    @Test
    public void newUserDeclinesConsent() {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        // The current manager is kept so finally can restore it; leaving ExitTrap installed would
        // turn every later System.exit in this JVM into an exception.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            login.findViewById(R.id.legal_disagree).performClick();
            // Reached only if the click returned normally, that is, without calling System.exit.
            fail("declining did not exit");
        } catch (ExitTrap.Exit e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // Checked after the exit was caught: the popup was hidden before exit, and consent was
        // never saved.
        assertEquals(View.GONE, login.findViewById(R.id.mobile_legal_popup_container).getVisibility());
        assertFalse(LoginPrefs.isLegalPopupShown());
    }

    /** Without WeChat on the device the code's not-installed message shows and the screen stays. */
    @Test
    public void weChatLoginWithoutWeChatShowsNotInstalled() {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        click(login, R.id.login_weixin);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.weixin_is_uninstall),
                Shadows.shadowOf(dialog).getMessage().toString());
        assertFalse(login.isFinishing());
    }

    /**
     * A WeChat login code delivered to WXEntryActivity is traded at the WeChat stand-in
     * and logs in as that WeChat user; a code WeChat never handed out shows WeChat's error.
     */
    @Test
    public void weChatCodeLogsInAsThatWeChatUser() throws Exception {
        // The server never issued this code, so the dialog shows the server's error text word for
        // word.
        MainLoginActivity login = deliverWeChatCode("not-a-code");
        AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("invalid code", Shadows.shadowOf(dialog).getMessage().toString());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // the progress dialog is gone with it, so the login screen can be used again
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

        // issueWeChatCode registers a code for a WeChat user with this nickname and head image;
        // delivering that code must log in as this user.
        login = deliverWeChatCode(server.state().issueWeChatCode("微信同学", "http://app.example/head.png"));
        awaitStarted(login, HomePageActivity2.class);
        assertTrue(login.isFinishing());
        Session session = server.state().session(LoginPrefs.getLoginString(app, "user_token"));
        assertEquals(4, session.loginType);
        Account user = server.state().account(session.uid);
        assertEquals("微信同学", user.nickname);
        assertEquals("weixin", user.thirdParties.get(0).platform);
    }

    /** Email and password log in at the stand-in and reach home with its token stored. */
    @Test
    public void accountLoginReachesHome() throws Exception {
        loginWithAccount(EMAIL, PASSWORD);

        Session session = server.state().session(LoginPrefs.getLoginString(app, "user_token"));
        assertNotNull(session);
        assertEquals(server.state().findByLoginName(EMAIL).uid, session.uid);
        // Account login stores login type 0 and leaves the WeChat-guest flag off, unlike the guest
        // path.
        assertEquals(0, LoginPrefs.getLoginType(app));
        assertFalse(LoginPrefs.isWeixinGuest(app));
    }

    /** A wrong password shows the code's message and stays on the login screen. */
    @Test
    public void wrongPasswordShowsMessage() throws Exception {
        CyvoFenLoginActivity login = submitAccountLogin(EMAIL, "not-the-password");
        AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(app.getString(R.string.login_password_wrong), Shadows.shadowOf(dialog).getMessage().toString());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertEquals("", LoginPrefs.getLoginString(app, "user_token"));
    }

    /** Unknown account and malformed input take their own branches. */
    @Test
    public void accountLoginErrorPaths() throws Exception {
        submitAccountLogin("nobody@wordapp.example", PASSWORD);
        AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(app.getString(R.string.login_account_not_exist), Shadows.shadowOf(dialog).getMessage().toString());

        // A bad email is refused before any request: a toast, no session opened.
        ShadowAlertDialog.reset();
        CyvoFenLoginActivity login = submitAccountLogin("student@", PASSWORD);
        // The email check runs locally, so it gives a toast and no dialog.
        assertEquals(app.getString(R.string.login_invalid_email), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * From home, the user tab's Log out and its confirmation go back to login and clear the session;
     * the consent given before stays, so the login screen does not ask again.
     */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        // Agreeing on a separate login screen first stores consent; the final assertion checks
        // that this consent survives logout.
        click(Robolectric.buildActivity(MainLoginActivity.class).setup().get(), R.id.legal_agree);
        Intent home = loginWithAccount(EMAIL, PASSWORD);
        HomePageActivity2 homePage = Robolectric.buildActivity(HomePageActivity2.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        ((RadioButton) homePage.findViewById(R.id.tuncle_third_navigation)).setChecked(true);
        ShadowLooper.idleMainLooper();

        click(homePage, R.id.user_logout);
        // The confirmation is read with getLatestDialog because it is a plain Dialog with
        // btn_confirm, not an AlertDialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.btn_confirm).performClick();

        Intent loginAgain = awaitStarted(homePage, MainLoginActivity.class);
        assertTrue(homePage.isFinishing());
        assertEquals("", LoginPrefs.getLoginString(app, "user_token"));

        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class, loginAgain).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.mobile_legal_popup_container).getVisibility());
    }

    /**
     * After login the home screen asks the stand-in for the privacy policy; the version the
     * stand-in publishes opens the update screen with its link, and agreeing stores that version
     * where UserManager reads it.
     */
    @Test
    public void homeUsesStandInPrivacyPolicyVersion() throws Exception {
        // Published before login, so the home screen's policy request returns this id, and the
        // test expects this id to be passed on.
        long version = server.state().publishPrivacyPolicy("Privacy policy, version 2.").id;
        Intent home = loginWithAccount(EMAIL, PASSWORD);
        HomePageActivity2 homePage = Robolectric.buildActivity(HomePageActivity2.class, home).setup().get();

        Intent update = awaitStarted(homePage, PrivacyUpdateActivity.class);
        assertEquals(version, update.getLongExtra("key_privacy_id", -1));
        // The link is built from the policy id; for id 2 it would be
        // ".../privacy/2.html?noheader=1".
        assertEquals("http://api.service.example/privacy/" + version + ".html?noheader=1",
                update.getStringExtra("key_url"));

        PrivacyUpdateActivity screen = Robolectric.buildActivity(PrivacyUpdateActivity.class, update).setup().get();
        click(screen, R.id.button_agree);
        assertEquals(version, UserManager.getInstance().getSavedPrivacyId());
        assertTrue(screen.isFinishing());
    }

    /** Tapping "User Agreement" in the checkbox text opens the user agreement, not the privacy policy. */
    @Test
    public void userAgreementPhraseOpensTheUserAgreement() throws Exception {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        TextView text = login.findViewById(R.id.privacy_view);
        Spanned shown = (Spanned) text.getText();
        // The span is found by the position of the user_agreement text. at + 1 limits getSpans to
        // spans over that first character, so the neighbouring privacy-policy span is not
        // returned.
        int at = shown.toString().indexOf(app.getString(R.string.user_agreement));
        // The span's onClick is called directly instead of faking a touch at a text offset.
        shown.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);

        Intent page = awaitStarted(login, PrivacyActivity.class);
        assertEquals("https://docs.example/wiki/7d74c0122c83dc532b49eeebc38ed630?contentonly=1",
                page.getStringExtra("key_url"));
        assertEquals(app.getString(R.string.user_agreement), page.getStringExtra("key_title"));
    }

    // ---- helpers

    private CyvoFenLoginActivity submitAccountLogin(String account, String password) {
        // Each call builds a new CyvoFenLoginActivity, so fields from an earlier attempt never
        // carry over.
        CyvoFenLoginActivity login = Robolectric.buildActivity(CyvoFenLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.login);
        return login;
    }

    private Intent loginWithAccount(String account, String password) throws Exception {
        // Fails unless home is started and the login screen finishes.
        CyvoFenLoginActivity login = submitAccountLogin(account, password);
        Intent next = awaitStarted(login, HomePageActivity2.class);
        assertTrue(login.isFinishing());
        return next;
    }

    /** Sends WXEntryActivity a login result with this code as the WeChat app does; returns the login screen it opens. */
    private MainLoginActivity deliverWeChatCode(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key that WeChat adds to what it sends; send goes through the same path the
        // WeChat app uses.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send returns true once it has started the target. The started intent is recorded on the
        // application, not on an activity.
        assertTrue(MMessageActV2.send(app, args));
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, result).setup().get();
        // WXEntryActivity passes the result on and finishes at once; its next started activity is
        // the login screen that receives the code.
        assertTrue(entry.isFinishing());
        return Robolectric.buildActivity(MainLoginActivity.class, Shadows.shadowOf(entry).getNextStartedActivity()).setup().get();
    }

    /** Clicks and lets the main looper run, so ButterKnife accepts the next click. */
    private static void click(Activity activity, int id) {
        // The listener re-enables clicks from a main-looper message, so idling is needed before
        // the next click counts.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity of this class that the screen starts (others it starts are passed over). */
    private static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) throws Exception {
        // Started activities are drained as they are checked, so a non-matching one is used up and
        // later calls will not see it.
        return await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                // A started intent without a component is skipped.
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** Idles the main looper until the value is there (network calls run on worker threads). */
    private static <T> T await(Callable<T> value) throws Exception {
        // 500 tries with a 20 ms sleep each gives at least 10 s of wall time before "timed out".
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Turns System.exit into an exception, so the decline path can be seen without ending the JVM. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Exit extends SecurityException, so the throw in checkExit passes out of System.exit and
         * up through performClick.
         */
        static final class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        @Override
        public void checkExit(int status) {
            throw new Exit(status);
        }

        /**
         * Every other permission is allowed, so installing the manager affects only exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
