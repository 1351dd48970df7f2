/*
 * Checks the web area's error paths and rules against a StandInServer that each test starts fresh
 * and stops afterwards, with WebState showing what the server recorded (tickets, uploads) and the
 * server's stats list showing posted statistics. Activities are built with Robolectric, their
 * JavaScript bridges are fetched from ShadowWebView by the names they are registered under, and
 * bridge methods are invoked by name through WebJobsTest.call. uploadRecording runs the page's
 * record-then-upload sequence and parses the JSON the activity passes back to the page in a
 * javascript: URL. gameRecords narrows the statistics to the free-game record path. Work that
 * finishes off the main thread is awaited with WebJobsTest.waitFor rather than asserted at once.
 */
package com.cyvofen.liveclass.html5homework;

import static com.cyvofen.liveclass.html5homework.WebJobsTest.LIVE;
import static com.cyvofen.liveclass.html5homework.WebJobsTest.call;
import static com.cyvofen.liveclass.html5homework.WebJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.freecontent.CrossWordActivity;
import com.cyvofen.liveclass.homepage2.RecommendationWebPage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.evaluation.Evaluator;
import app.tasks.GetGameUrlTask;
import standin.StandInServer;
import standin.StatRecord;
import standin.WebState;
import webview.bridge.MintPieAppBridge;
import webview.bridge.NavigatorBridge;

/**
 * The rules and error paths the web area's jobs rest on: recordings too short or without a login,
 * the ticket batch, a homework opened wrongly, links from the recommendation page to other sites,
 * the navigator and window bridge calls, the game statistics sent on leaving and an empty free
 * video list.
 */
@RunWith(RobolectricTestRunner.class)
public class WebRulesTest {

    /**
     * Prefix of the javascript: URL the activity loads to report an upload; uploadRecording cuts
     * it off together with the final character, so
     * "javascript:exposed.methods.reallUploadComplete({...})" yields "{...}".
     */
    private static final String UPLOAD_DONE = "javascript:exposed.methods.reallUploadComplete(";

    /**
     * A new server per test, so tickets, uploads and stats never carry over between tests.
     */
    private StandInServer server;
    private WebState web;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        // Built after start() from the same state object, so its lists reflect whatever the
        // running server has recorded when they are read.
        web = WebState.of(server.state());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tooShortRecordingIsReportedFailedAndNotUploaded() throws Exception {
        // Logging in first gives the upload a session, so the failure below can only come from the
        // five-byte recording.
        WebJobsTest.logIn(server);
        JSONObject result = uploadRecording(WebJobsTest.openHomework(LIVE + "/h5/practice/homework.html", 3, 2, 7),
                "1", new byte[] {1, 2, 3, 4, 5});

        // Code 1 means failure, the url is empty and nothing reaches the server.
        assertEquals(1, result.getInt("code"));
        assertEquals("", result.getString("url"));
        assertTrue(web.uploads().isEmpty());
    }

    @Test
    public void recordingWithoutLoginIsReportedFailed() throws Exception {
        // No logIn here, and 512 bytes is a size the batch test accepts, so only the missing login
        // can make this fail; no ticket is requested either.
        JSONObject result = uploadRecording(WebJobsTest.openHomework(LIVE + "/h5/practice/homework.html", 3, 2, 7),
                "1", new byte[512]);

        assertEquals(1, result.getInt("code"));
        assertTrue(web.tickets().isEmpty());
        assertTrue(web.uploads().isEmpty());
    }

    @Test
    public void secondRecordingUsesTheNextTicketOfTheBatch() throws Exception {
        WebJobsTest.logIn(server);
        // Both recordings go through one activity, so the second reuses the ticket batch fetched
        // for the first.
        PracticeActivity activity = WebJobsTest.openHomework(LIVE + "/h5/practice/homework.html", 3, 2, 7);
        JSONObject first = uploadRecording(activity, "1", new byte[512]);
        JSONObject second = uploadRecording(activity, "2", new byte[700]);

        assertEquals(0, first.getInt("code"));
        assertEquals(0, second.getInt("code"));
        // One batch of 15 tickets, not two. The second upload's key is the name of ticket 1, and
        // the url returned to the page is the media host prefix plus that name.
        assertEquals(15, web.tickets().size());
        assertEquals(2, web.uploads().size());
        assertEquals(web.tickets().get(1).name, web.uploads().get(1).key);
        assertEquals("//live-media-g.bczcdn.com/" + web.tickets().get(1).name, second.getString("url"));
    }

    @Test
    public void homeworkWithoutPassModeOrUrlCloses() {
        // Extras carry only the URL; without key_pass_mode the activity finishes during setup and
        // shows the load-error toast.
        Intent noMode = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class);
        noMode.putExtra("key_url", LIVE + "/h5/practice/homework.html");
        assertTrue(Robolectric.buildActivity(PracticeActivity.class, noMode).setup().get().isFinishing());
        assertEquals("载入数据错误，请重新进入", ShadowToast.getTextOfLatestToast());

        // The reverse case: a pass mode but no URL also finishes; the toast is not checked again
        // here.
        Intent noUrl = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class);
        noUrl.putExtra("key_pass_mode", 1);
        assertTrue(Robolectric.buildActivity(PracticeActivity.class, noUrl).setup().get().isFinishing());
    }

    @Test
    public void recommendationPageKeepsLinksToOtherSitesOutOfItsBridgedView() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecommendationWebPage.class);
        open.putExtra("key_url", LIVE + "/h5/recommendation.html");
        RecommendationWebPage activity = Robolectric.buildActivity(RecommendationWebPage.class, open).setup().get();
        WebView web = activity.findViewById(R.id.recommendation_webview);
        ShadowWebView page = Shadows.shadowOf(web);
        // The URL loaded at start, for telling whether a later link was loaded into this view.
        String opened = page.getLastLoadedUrl();

        // A link to another host leaves the last loaded URL unchanged, while a link under LIVE is
        // loaded into the same bridged view.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        assertEquals(opened, page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(web, LIVE + "/h5/activity.html");
        assertEquals(LIVE + "/h5/activity.html", page.getLastLoadedUrl());
    }

    @Test
    public void navigatorAndWindowCallsOfThePage() {
        NewWebViewActivity activity = WebJobsTest.openWebPage(LIVE + "/h5/bridges.html");
        ShadowWebView page = Shadows.shadowOf((WebView) activity.findViewById(R.id.web_view));
        NavigatorBridge navigator = (NavigatorBridge) page.getJavascriptInterface("AppNavigator");
        // The report menu starts hidden until the page asks for it.
        assertEquals(View.GONE, activity.findViewById(R.id.ivMenu).getVisibility());

        navigator.postMessage("{\"type\":\"switchReportMenu\",\"on\":true}");
        // The visibility change is posted to the main thread, so the looper must run before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMenu).getVisibility());

        // pushNewWebpage starts another NewWebViewActivity with the url as key_url and showAppBar
        // carried as the dynamic_title extra, while the current screen stays open.
        navigator.postMessage("{\"type\":\"pushNewWebpage\",\"url\":\"" + LIVE + "/h5/activity.html\",\"showAppBar\":true}");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LIVE + "/h5/activity.html", next.getStringExtra("key_url"));
        assertTrue(next.getBooleanExtra("dynamic_title", false));
        assertTrue(!activity.isFinishing());

        ((MintPieAppBridge) page.getJavascriptInterface("MintPieApp")).postMessage("{\"type\":\"close_window\"}");
        // close_window sent through the other bridge, MintPieApp, finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crosswordSendsItsStatisticsOnLeaving() throws Exception {
        WebJobsTest.logIn(server);
        // Run directly before the activity is built, after login, so the game URL is fetched
        // before the crossword screen opens.
        new GetGameUrlTask().run();
        ActivityController<CrossWordActivity> controller = Robolectric.buildActivity(CrossWordActivity.class).setup();
        ShadowWebView page = Shadows.shadowOf((WebView) controller.get().findViewById(R.id.webview));
        String event = "{\"game\":\"word_puzzle\",\"version\":1,\"event\":\"word_found\",\"word\":\"apple\"}";
        // The event is only collected here; nothing is posted until the screen is left.
        call(page.getJavascriptInterface("ReallNativeJSObj"), "reallPlaygroundStatistic", event);

        // Pausing and stopping the screen sends the collected events, so the record arrives
        // asynchronously and is awaited; the events parameter is a JSON array of the events
        // collected.
        controller.pause().stop();

        waitFor(() -> gameRecords().size() == 1);
        assertEquals("[" + event + "]", gameRecords().get(0).params.get("events"));
    }

    @Test
    public void crosswordLeftTwiceSendsEachStatisticOnce() throws Exception {
        WebJobsTest.logIn(server);
        new GetGameUrlTask().run();
        ActivityController<CrossWordActivity> controller = Robolectric.buildActivity(CrossWordActivity.class).setup();
        // The same bridge object is used before and after the restart.
        Object bridge = Shadows.shadowOf((WebView) controller.get().findViewById(R.id.webview))
                .getJavascriptInterface("ReallNativeJSObj");
        String first = "{\"game\":\"word_puzzle\",\"version\":1,\"event\":\"word_found\",\"word\":\"apple\"}";
        String second = "{\"game\":\"word_puzzle\",\"version\":1,\"event\":\"word_found\",\"word\":\"pear\"}";
        call(bridge, "reallPlaygroundStatistic", first);
        controller.pause().stop();
        waitFor(() -> gameRecords().size() == 1);

        // Brings the screen back to the foreground so a second event can be collected and sent on
        // the next stop.
        controller.restart().resume();
        call(bridge, "reallPlaygroundStatistic", second);
        controller.pause().stop();

        waitFor(() -> gameRecords().size() == 2);
        // The second record holds only the pear event, which shows the apple event was cleared
        // after its first send and not sent again.
        assertEquals("[" + second + "]", gameRecords().get(1).params.get("events"));
    }

    @Test
    public void emptyFreeVideoListShowsTheEmptyRow() {
        // A classification that matches nothing, with argument 0, must still give one row: the
        // empty row.
        RecyclerView list = WebJobsTest.freeVideoList("no such classification", 0);

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        // The empty row has no play button, and nothing was started from it.
        assertNull(row.findViewById(R.id.play));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers

    /** Records tag as the page does (evaluator started, recording registered) and asks for its upload. */
    private static JSONObject uploadRecording(PracticeActivity activity, String tag, byte[] voice) throws Exception {
        ShadowWebView page = Shadows.shadowOf((WebView) activity.findViewById(R.id.web_view));
        Object bridge = page.getJavascriptInterface("ReallNativeJSObj");
        // Starts recording with seq equal to tag and class_id 7, as the page would before
        // uploading.
        call(bridge, "reallStartRecord2", "{\"tag\":\"" + tag + "\",\"sentence\":\"I like apples.\",\"seq\":\"" + tag
                + "\",\"class_id\":\"7\",\"dialog_id\":\"0\"}");
        // Links the tag to a recording made from the given bytes, so the upload reads exactly
        // these bytes (five of them in the too-short test).
        Evaluator.register(tag, WebJobsTest.recording(tag, voice));
        call(bridge, "reallUploadVoice", "{\"tag\":\"" + tag + "\"}");
        // String.valueOf keeps the check from failing before any URL is loaded; the tag check
        // stops an earlier upload's callback from being taken for this one.
        waitFor(() -> String.valueOf(page.getLastLoadedUrl()).startsWith(UPLOAD_DONE)
                && page.getLastLoadedUrl().contains("\"tag\":\"" + tag + "\""));
        String js = page.getLastLoadedUrl();
        // Drops the prefix and the closing parenthesis to leave the JSON object passed to the
        // page.
        return new JSONObject(js.substring(UPLOAD_DONE.length(), js.length() - 1));
    }

    /**
     * Keeps the server's order, so index 0 is the first game record sent and index 1 the second.
     */
    private List<StatRecord> gameRecords() {
        List<StatRecord> found = new ArrayList<>();
        for (StatRecord r : server.state().stats()) {
            if (r.path.equals("/api/stat/api_save_free_game_record.json")) {
                found.add(r);
            }
        }
        return found;
    }
}
