package com.cyvofen.liveclass.html5homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.data.FreeVideoResp;
import com.cyvofen.liveclass.data.FreeVideosWrapper;
import com.cyvofen.liveclass.freecontent.CrossWordActivity;
import com.cyvofen.liveclass.freecontent.SmallTalkActivity;
import com.cyvofen.liveclass.freecontent.freevideo.FreeVideoAdapter;
import com.cyvofen.liveclass.homepage2.SimpleVideoPlayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.evaluation.Evaluator;
import app.prefs.LoginPrefs;
import app.tasks.GetGameUrlTask;
import app.web2.ApiFactory;
import standin.Account;
import standin.StandInServer;
import standin.WebState;
import video.FreeVideoApi;
import webview.bridge.MintPieAppBridge;
import webview.bridge.NavigatorBridge;

/**
 * The jobs of the web area run through the app's own code against the
 * stand-in server: a page with its bridges, a bridge call and its answer, an HTML5 homework with
 * an uploaded recording, the free game screens and the free video list.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * Base of every page, game and media URL that the tests load and compare against.
     */
    static final String LIVE = "http://live.web.example";

    private StandInServer server;
    private WebState web;
    private Application app;

    /**
     * A new server for each test, so uploads, submissions and stats start empty. Counts such as
     * "exactly 1 upload" rely on this.
     */
    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        web = WebState.of(server.state());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageOpensWithItsBridges() {
        NewWebViewActivity activity = openWebPage(LIVE + "/h5/bridges.html");
        // The shadow records the last loaded URL and the registered JavaScript interfaces without
        // rendering anything.
        ShadowWebView web = Shadows.shadowOf((WebView) activity.findViewById(R.id.web_view));

        assertEquals(LIVE + "/h5/bridges.html", web.getLastLoadedUrl());
        // Every name the page may call must be registered. A missing one is named in the failure
        // message.
        for (String name : new String[] {"AppNavigator", "MintPieApp", "AppRecorder", "AppImageSaver",
                "Wechat", "NativePay", "tomato_app_native", "ReallNativeJSObj", "bcz_weixinpay"}) {
            assertNotNull(name, web.getJavascriptInterface(name));
        }
    }

    @Test
    public void bridgeCallReachesTheAppAndAnswers() {
        NewWebViewActivity activity = openWebPage(LIVE + "/h5/bridges.html");
        ShadowWebView web = Shadows.shadowOf((WebView) activity.findViewById(R.id.web_view));

        ((MintPieAppBridge) web.getJavascriptInterface("MintPieApp")).postMessage("{\"type\":\"data_ensure\"}");
        ((NavigatorBridge) web.getJavascriptInterface("AppNavigator"))
                .postMessage("{\"type\":\"setTitle\",\"title\":\"Bridges\"}");
        // The bridges post their work to the main looper. Without idling, neither the title nor
        // the evaluated script would be set yet.
        ShadowLooper.idleMainLooper();

        assertEquals("window.onDataEnsure()", web.getLastEvaluatedJavascript());
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("Bridges", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title).getVisibility());
    }

    @Test
    public void homeworkWithUploadedRecordingReachesTheStandIn() throws Exception {
        Account student = logIn(server);
        // Arguments are cate, issue, class, so 3/2/7 is the scope expected at the upload below.
        PracticeActivity activity = openHomework(LIVE + "/h5/practice/homework.html", 3, 2, 7);
        ShadowWebView page = Shadows.shadowOf((WebView) activity.findViewById(R.id.web_view));
        // Only the host and path are checked, not the whole URL.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("live.web.example/h5/practice/homework.html"));
        Object bridge = page.getJavascriptInterface("ReallNativeJSObj");

        // what the page does: read its init data, record sentence 1, ask for its upload
        JSONObject init = new JSONObject((String) call(bridge, "reallGetInitDataObj", ""));
        // The page receives the token that logIn saved.
        assertEquals(LoginPrefs.getLoginString(app, "user_token"), init.getString("token"));
        assertEquals(7, init.getInt("class_id"));
        call(bridge, "reallStartRecord2", "{\"tag\":\"1\",\"sentence\":\"I like apples.\",\"seq\":\"1\","
                + "\"class_id\":\"7\",\"dialog_id\":\"0\"}");
        // Byte i is i*31 truncated to 8 bits, so the content is not all one value. A reordered or
        // cut upload then fails the byte comparison below.
        byte[] voice = new byte[2048];
        for (int i = 0; i < voice.length; i++) {
            voice[i] = (byte) (i * 31);
        }
        // The upload for tag "1" uses this record's file. The tag must match the one started above
        // and uploaded next.
        Evaluator.register("1", recording("1", voice));
        call(bridge, "reallUploadVoice", "{\"tag\":\"1\"}");

        // The result reaches the page as a javascript: URL. Its JSON argument lies between this
        // prefix and the closing parenthesis.
        String prefix = "javascript:exposed.methods.reallUploadComplete(";
        // The upload finishes off the main thread. String.valueOf keeps the check from throwing
        // while no URL is loaded.
        waitFor(() -> String.valueOf(page.getLastLoadedUrl()).startsWith(prefix));
        String js = page.getLastLoadedUrl();
        // Strips the prefix and the trailing ")".
        JSONObject result = new JSONObject(js.substring(prefix.length(), js.length() - 1));
        assertEquals(0, result.getInt("code"));
        assertEquals(1, web.uploads().size());
        WebState.Upload upload = web.uploads().get(0);
        // The url is scheme-relative: "//", the media host, then the upload key.
        assertEquals("//live-media-g.bczcdn.com/" + upload.key, result.getString("url"));
        assertEquals("class:3/2/7", upload.scope);
        assertTrue(java.util.Arrays.equals(voice, upload.content));

        // the page submits its answers, then tells the app the score
        JSONArray answers = new JSONArray().put(new JSONObject().put("tag", "1")
                .put("sentence", "I like apples.").put("score", 80).put("voice_url", result.getString("url")));
        // The submit the page would send itself, posted directly with the init data it was given.
        JSONObject reply = new JSONObject(Http.postForm(LIVE + "/api/homework/submit_practice.json",
                "token=" + Http.enc(init.getString("token")) + "&cate_id=" + init.getInt("cate_id")
                        + "&issue_id=" + init.getInt("issue_id") + "&class_id=" + init.getInt("class_id")
                        + "&answers=" + Http.enc(answers.toString())));
        assertEquals(0, reply.getInt("code"));
        // Score and server time are passed on from the submit reply, not from the values sent.
        call(bridge, "reallScoreUpdate", new JSONObject().put("score", reply.getJSONObject("data").getInt("score"))
                .put("server_time", reply.getJSONObject("data").getLong("server_time")).toString());

        assertEquals(1, web.submissions().size());
        WebState.HomeworkSubmission s = web.submissions().get(0);
        assertEquals(student.uid, s.uid);
        assertEquals(7, s.classId);
        assertEquals(80, s.score);
        assertEquals(upload.key, s.answers.get(0).recordingKey);
    }

    @Test
    public void crosswordAndSmallTalkOpenOnTheStandInPages() {
        // The game screens are built only after this task has run. The asserted game URLs depend
        // on it.
        new GetGameUrlTask().run();

        CrossWordActivity crossword = Robolectric.buildActivity(CrossWordActivity.class).setup().get();
        ShadowWebView crosswordPage = Shadows.shadowOf((WebView) crossword.findViewById(R.id.webview));
        assertEquals(LIVE + "/games/word_puzzle/index.html?v=1", crosswordPage.getLastLoadedUrl());
        assertNotNull(crosswordPage.getJavascriptInterface("ReallNativeJSObj"));

        SmallTalkActivity smallTalk = Robolectric.buildActivity(SmallTalkActivity.class).setup().get();
        ShadowWebView smallTalkPage = Shadows.shadowOf((WebView) smallTalk.findViewById(R.id.webview));
        assertEquals(LIVE + "/games/situational_dialog/index.html?v=1", smallTalkPage.getLastLoadedUrl());
        assertNotNull(smallTalkPage.getJavascriptInterface("ReallNativeJSObj"));
    }

    @Test
    public void freeVideoListShowsItsVideosAndStartsOne() throws Exception {
        // An empty classification with type 0 lists every video.
        RecyclerView list = freeVideoList("", 0);

        // six videos and the trailing buffering row
        assertEquals(7, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Ordering coffee", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("Asking the way",
                ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.title)).getText().toString());

        // The click starts the player and also reports the click to the server.
        first.findViewById(R.id.play).performClick();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleVideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LIVE + "/media/free_videos/1.mp4", started.getStringExtra("key_url"));
        assertEquals("Ordering coffee", started.getStringExtra("key_title"));
        // The click is counted on the server asynchronously, so the test waits for it.
        waitFor(() -> web.video(1).clicks == 1);
    }

    // ---- helpers

    /** The free video list as the code feeds it: FreeVideoApi's page, wrapped in FreeVideosWrapper. */
    static RecyclerView freeVideoList(String classification, int type) {
        // Blocks until the first page arrives. A code of 0 marks a successful reply.
        FreeVideoResp resp = ApiFactory.create().create(FreeVideoApi.class)
                .getClassifiedVideos(classification, type, 0).toBlocking().first();
        assertEquals(0, resp.code);
        FreeVideosWrapper wrapper = new FreeVideosWrapper(resp.videos, resp.tags);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        FreeVideoAdapter adapter = new FreeVideoAdapter();
        list.setAdapter(adapter);
        adapter.setItems(wrapper.videoList);
        host.setContentView(list);
        // A RecyclerView lays out no rows until it is measured and laid out. The 10000 px height
        // lets rows beyond the first be laid out, so findViewByPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** Opens url as a web page asks for a new page (pushNewWebpage with the app bar). */
    static NewWebViewActivity openWebPage(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The last argument true asks for the app bar. The started intent is captured and then
        // built by hand.
        NewWebViewActivity.start(url, app, true);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        NewWebViewActivity activity = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();
        // Lets the page load and bridge setup that was posted during setup run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The homework screen as the lesson screen opens it (LearnOfTodayFragment.openHomework). */
    static PracticeActivity openHomework(String url, int cateId, int issueId, int classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class);
        // PracticeActivity finishes at once without a pass mode or a url (see WebRulesTest).
        intent.putExtra("key_pass_mode", 1);
        intent.putExtra("key_url", url);
        intent.putExtra("key_class_id", classId);
        intent.putExtra("key_issue_id", issueId);
        intent.putExtra("key_cate_id", cateId);
        PracticeActivity activity = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Signs the base email account in: a session of the stand-in, saved where the app keeps it. */
    static Account logIn(StandInServer server) {
        Account a = server.state().findByLoginName("student@wordapp.example");
        String token = server.state().openSession(a, "robolectric", 0).token;
        // Saves the server's session token where the app reads its login, so later requests carry
        // it.
        LoginPrefs.saveLoginUser(RuntimeEnvironment.getApplication(), a.email, a.nickname, a.uid, token, false, null, a.uid);
        return a;
    }

    /** A finished recording of the evaluator: its m4a file holds the given bytes. */
    static VoiceUploadRecord recording(String tag, byte[] content) throws Exception {
        File file = File.createTempFile("voice", ".m4a");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        VoiceUploadRecord r = new VoiceUploadRecord();
        r.setTag(tag);
        // Both path fields point to the same temp file holding content.
        r.setAmrFilePath(file.getAbsolutePath());
        r.setFileKey(file.getAbsolutePath());
        return r;
    }

    /** Calls a @JavascriptInterface method as the page does (the bridges are private classes). */
    static Object call(Object bridge, String method, String arg) throws Exception {
        // getMethod finds only public methods. setAccessible is still needed because the declaring
        // class is private, and invoke would otherwise fail with IllegalAccessException.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        return m.invoke(bridge, arg);
    }

    /**
     * Polls for up to 250 rounds of 20 ms, about 5 s. The looper is idled each round so posted
     * results run, and once more before the final check.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in 5 s", condition.getAsBoolean());
    }
}
