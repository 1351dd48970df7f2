package com.cyvofen.liveclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.login.MainLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.prefs.LoginPrefs;
import standin.Account;
import standin.StandInServer;

/**
 * Starts the app as a user would: the Application, then the launcher activity that the manifest
 * names and the screen it opens, with the stand-in server running. For a new user prints that
 * screen's class and visible texts and saves a PNG of it to target/start-screen.png. The README's
 * start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Created with the test instance; started and stopped around each test.
     */
    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newUserStartsAtLoginWithConsentPopup() throws Exception {
        Activity activity = startFromLauncher();
        assertTrue(activity instanceof MainLoginActivity);
        // A new user sees the legal consent popup on the login screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mobile_legal_popup_container).getVisibility());

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Relative to the working directory the test runs in.
        saveScreen(root, new File("target/start-screen.png"));
    }

    @Test
    public void savedLoginStartsAtHome() throws Exception {
        Account account = server.state().findByLoginName("student@wordapp.example");
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token",
                server.state().openSession(account, "device", 0).token);
        assertTrue(startFromLauncher() instanceof HomePageActivity2);
    }

    /** The launcher activity, then the screen it opens. */
    private static Activity startFromLauncher() throws Exception {
        // The Application must be the app's own class, so start-up code has run as on a device.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LiveApplication);
        // Resolved from the manifest's launcher entry rather than naming the class here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The launcher finishes itself once it has started the next screen.
        assertTrue(launcher.isFinishing());
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        // Built with the launcher's intent so its extras reach the screen.
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Runs posted work, such as showing the popup, before the screen is inspected.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void collectTexts(View view, List<String> out) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void saveScreen(View root, File file) throws Exception {
        // At least 1 px each way, since Bitmap.createBitmap refuses a zero width or height.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getPath());
    }
}
