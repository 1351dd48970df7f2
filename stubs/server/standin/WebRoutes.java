// Stand-in backend (test scope): the web pages the app's JS bridges are called from, the free game and free video APIs, voice upload tickets, the upload host and homework submissions.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Hosts and who calls them:
 * <ul>
 * <li>live.web.example (app/web/WebViewHelper.getHost; "/alpha" before API paths in debug builds):
 * game_center_entrance.json (app/tasks/GetGameUrlTask), the game pages (CrossWordActivity,
 * SmallTalkActivity), voice upload tickets (upload/qiniu/TicketQueue), video_clicked.json
 * (app/tasks/FreeVideoClickTask), live_daka_done2.json (the homework check-in), and the pages
 * under /h5/ with the JS calls of the app's bridges, among them the homework page
 * (PracticeActivity) that submits its answers with their recordings to
 * /api/homework/submit_practice.json. Game statistics (/api/stat/...) go to LiveWebRoutes.</li>
 * <li>upload-z1.qiniup.com (upload/qiniu/QiNiuUploader, https, through TlsTunnel): POST / takes a
 * multipart upload (key, token, file) with a ticket the stand-in issued; live-media-g.bczcdn.com
 * serves the stored object under the url QiNiuUploader.buildUrl gives the page.</li>
 * <li>service.example (video/FreeVideoApi over app/web2/ApiFactory, https):
 * api/video_square/classified_videos_v2, a page of the free videos.</li>
 * <li>docs.vendor.example, shop.vendor.example (NewWebViewActivity's credit, sale and
 * add-teacher pages), reading.cyvofen.com (ReportActivity's article).</li>
 * </ul>
 * API replies carry "code" at the top level (0 success, 1 not logged in, 2 bad request, 3 unknown
 * object) with their data beside it, as the app's parsers read them.
 */
final class WebRoutes {

    static final String LIVE_HOST = "live.web.example";
    static final String LIVE = "http://" + LIVE_HOST;
    static final String UPLOAD_HOST = "upload-z1.qiniup.com";
    /** Host of QiNiuUploader.buildUrl ("//live-media-g.bczcdn.com/<name>"). */
    static final String MEDIA_HOST = "live-media-g.bczcdn.com";
    static final String SERVICE_HOST = "service.example";
    static final int VIDEO_PAGE_SIZE = 10;
    /** The most tickets one request may ask for (the app asks for 15). */
    static final int MAX_TICKETS = 50;

    private static final Pattern EXTENSION = Pattern.compile("\\.[A-Za-z0-9]{1,5}");

    private final State state;
    private final WebState web;

    private WebRoutes(State state) {
        this.state = state;
        this.web = WebState.of(state);
    }

    static void register(Router router, State state) {
        WebRoutes r = new WebRoutes(state);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/games/game_center_entrance.json"), r::gameCenter);
        router.get(LIVE_HOST, "/games/([^/]+)/index\\.html", r::gamePage);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/pk_gen_voice_upload_token.json"), r::classTickets);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/gen_minicls_pk_voice_upload_auth_ticket.json"), r::miniClassTickets);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/homework/submit_practice.json"), r::submitPractice);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/live_daka_done2.json"), r::checkIn);
        router.add("*", LIVE_HOST, Replies.withDebugPrefix("/api/video_square/video_clicked.json"), r::videoClicked);
        router.get(LIVE_HOST, "/media/free_videos/(\\d+)\\.png", r::videoCover);
        router.get(LIVE_HOST, "/media/free_videos/(\\d+)\\.mp4", r::videoFile);
        router.get(LIVE_HOST, "/h5/img/([A-Za-z0-9_-]+)\\.png", r::image);
        router.get(LIVE_HOST, "/h5/practice/homework\\.html", r::practicePage);
        router.get(LIVE_HOST, "/h5/practice/result\\.html", r::resultPage);
        router.get(LIVE_HOST, "/h5/bridges\\.html", r::bridgesPage);
        router.get(LIVE_HOST, "/h5/activity\\.html", r::activityPage);
        router.get(LIVE_HOST, "/h5/recommendation\\.html", r::recommendationPage);
        router.get(LIVE_HOST, "/h5/free_video\\.html", r::freeVideoPage);
        router.post(UPLOAD_HOST, "/", r::upload);
        router.get(MEDIA_HOST, "/(.+)", r::media);
        router.get(SERVICE_HOST, Replies.withDebugPrefix("/api/video_square/classified_videos_v2"), r::classifiedVideos);
        router.get("docs.vendor.example", "/h5(?:alpha)?/cya-classroom\\.html", r::creditPage);
        router.get("shop.vendor.example", "/h5(?:alpha)?/tomato-h5-app/sell-page\\.html", r::sellPage);
        router.get("reading.cyvofen.com", "/h5/article1/?", r::articlePage);
    }

    // ---- free games

    /** The game link changes with the game's version, so the app sees a changed game. */
    static String gameLink(WebState.Game g) {
        return LIVE + "/games/" + g.key + "/index.html?v=" + g.version;
    }

    /** games: game_key, game_name, game_link of every game of the state. */
    private Response gameCenter(Request request) {
        JsonArray games = new JsonArray();
        for (WebState.Game g : web.games()) {
            JsonObject o = new JsonObject();
            o.addProperty("game_key", g.key);
            o.addProperty("game_name", g.name);
            o.addProperty("game_link", gameLink(g));
            games.add(o);
        }
        JsonObject root = envelope(Replies.OK, "ok");
        root.add("games", games);
        return Response.json(root);
    }

    private Response gamePage(Request request) {
        WebState.Game g = web.game(request.pathGroup(1));
        if (g == null) {
            return Response.text(404, "stand-in: no game " + request.pathGroup(1));
        }
        if (g.key.equals("word_puzzle")) {
            return Response.html(crosswordPage(g));
        }
        if (g.key.equals("situational_dialog")) {
            return Response.html(smallTalkPage(g));
        }
        return Response.text(404, "stand-in: game " + g.key + " has no page");
    }

    // ---- voice upload tickets (upload/qiniu/TicketQueue)

    /** Form fields token, cate_id, issue_id, class_id, file_count, file_extension. */
    private Response classTickets(Request request) {
        Integer cate = intParam(request, "cate_id");
        Integer issue = intParam(request, "issue_id");
        Integer clazz = intParam(request, "class_id");
        if (cate == null || issue == null || clazz == null) {
            return fail(Replies.BAD_REQUEST, "cate_id, issue_id and class_id must be numbers");
        }
        return tickets(request, "class:" + cate + "/" + issue + "/" + clazz,
                "homework/%d/" + cate + "_" + issue + "_" + clazz + "/");
    }

    /** Form fields token, mini_cls_id, file_count, file_extension. */
    private Response miniClassTickets(Request request) {
        Integer mini = intParam(request, "mini_cls_id");
        if (mini == null) {
            return fail(Replies.BAD_REQUEST, "mini_cls_id must be a number");
        }
        return tickets(request, "mini:" + mini, "minicls/%d/" + mini + "/");
    }

    /** fileauth: file_count tickets, each with the object name it is good for. */
    private Response tickets(Request request, String scope, String namePrefix) {
        Account a = state.accountForToken(request.param("token"));
        if (a == null) {
            return fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        Integer count = intParam(request, "file_count");
        String extension = request.param("file_extension");
        if (count == null || count < 1 || count > MAX_TICKETS) {
            return fail(Replies.BAD_REQUEST, "file_count must be 1 to " + MAX_TICKETS);
        }
        if (extension == null || !EXTENSION.matcher(extension).matches()) {
            return fail(Replies.BAD_REQUEST, "file_extension must look like .m4a");
        }
        JsonArray auth = new JsonArray();
        String prefix = String.format(Locale.US, namePrefix, a.uid);
        for (int i = 0; i < count; i++) {
            WebState.UploadTicket t = web.issueTicket(state.newToken(), prefix + state.newToken() + extension, a.uid, scope);
            JsonObject o = new JsonObject();
            o.addProperty("ticket", t.ticket);
            o.addProperty("name", t.name);
            auth.add(o);
        }
        JsonObject root = envelope(Replies.OK, "ok");
        root.add("fileauth", auth);
        return Response.json(root);
    }

    // ---- the upload host

    /**
     * Multipart fields key, token, file. 401 for a token the stand-in did not issue, one already
     * used, or a key other than the ticket's name (QiNiuUploader then asks for new tickets); 400 for
     * a missing or empty file.
     */
    private Response upload(Request request) {
        Map<String, Part> parts = Part.parse(request);
        if (parts == null) {
            return uploadError(400, "expected a multipart/form-data body");
        }
        String token = parts.containsKey("token") ? parts.get("token").text() : null;
        String key = parts.containsKey("key") ? parts.get("key").text() : null;
        Part file = parts.get("file");
        WebState.UploadTicket t = web.ticket(token);
        synchronized (web) {
            if (t == null || t.used || !t.name.equals(key)) {
                return uploadError(401, "bad token");
            }
            if (file == null || file.content.length == 0) {
                return uploadError(400, "file is empty");
            }
            WebState.Upload u = web.storeUpload(t, file.fileName, file.content);
            JsonObject o = new JsonObject();
            o.addProperty("key", u.key);
            // This hash is the plain SHA-1 hex of the content, unlike Qiniu, whose hash is its own
            // etag form of the file.
            o.addProperty("hash", sha1Hex(u.content));
            o.addProperty("fsize", u.content.length);
            return Response.json(o);
        }
    }

    private static Response uploadError(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return Response.json(status, o);
    }

    private Response media(Request request) {
        WebState.Upload u = web.upload(request.pathGroup(1));
        if (u == null) {
            return Response.text(404, "stand-in: no object " + request.pathGroup(1));
        }
        return Response.bytes(u.key.endsWith(".m4a") ? "audio/mp4" : "application/octet-stream", u.content);
    }

    /** The upload key of a recording url the page was given ("//live-media-g.bczcdn.com/key"). */
    static String recordingKey(String url) {
        if (url == null) {
            return null;
        }
        Matcher m = Pattern.compile("(?:https?:)?//" + Pattern.quote(MEDIA_HOST) + "/(.+)").matcher(url.trim());
        return m.matches() ? m.group(1) : null;
    }

    // ---- homework

    /**
     * What the homework page sends: token, cate_id, issue_id, class_id (and mini_class_id for a mini
     * class), answers ([{"tag", "sentence", "score", "voice_url"}]). Every recording must be an
     * upload of this user for this class; the homework's score is the average of the answers'.
     */
    private Response submitPractice(Request request) {
        Account a = state.accountForToken(request.param("token"));
        if (a == null) {
            return fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        Integer clazz = intParam(request, "class_id");
        Integer mini = request.param("mini_class_id") == null ? null : intParam(request, "mini_class_id");
        Integer cate = intParam(request, "cate_id");
        Integer issue = intParam(request, "issue_id");
        String scope;
        if (mini != null) {
            scope = "mini:" + mini;
        } else if (cate != null && issue != null && clazz != null) {
            scope = "class:" + cate + "/" + issue + "/" + clazz;
        } else {
            return fail(Replies.BAD_REQUEST, "cate_id, issue_id and class_id (or mini_class_id) must be numbers");
        }
        JsonArray answers;
        try {
            JsonElement e = JsonParser.parseString(request.param("answers"));
            answers = e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            answers = null;
        }
        if (answers == null || answers.size() == 0) {
            return fail(Replies.BAD_REQUEST, "answers must be a non-empty array");
        }
        List<WebState.Answer> list = new ArrayList<>();
        for (JsonElement e : answers) {
            if (!e.isJsonObject()) {
                return fail(Replies.BAD_REQUEST, "an answer is not an object");
            }
            JsonObject o = e.getAsJsonObject();
            String url = AccountRoutes.string(o, "voice_url");
            String key = recordingKey(url);
            WebState.Upload u = web.upload(key);
            if (u == null || u.uid != a.uid) {
                return fail(Replies.NOT_FOUND, "no recording " + url + " of this user");
            }
            if (!u.scope.equals(scope)) {
                return fail(Replies.BAD_REQUEST, "recording " + url + " was made for " + u.scope + ", not " + scope);
            }
            int score;
            try {
                score = o.has("score") ? o.get("score").getAsInt() : 0;
            } catch (RuntimeException ex) {
                return fail(Replies.BAD_REQUEST, "score of " + url + " is not a number");
            }
            list.add(new WebState.Answer(AccountRoutes.string(o, "tag"), AccountRoutes.string(o, "sentence"),
                    Math.max(0, Math.min(100, score)), key));
        }
        int classId = mini != null ? mini : clazz;
        WebState.HomeworkSubmission s = web.addSubmission(a.uid, scope, classId, list);
        JsonObject data = new JsonObject();
        data.addProperty("score", s.score);
        data.addProperty("server_time", s.time / 1000);
        data.addProperty("recordings", list.size());
        data.addProperty("share_image", LIVE + "/h5/img/daka_" + classId + "_" + s.score + ".png");
        data.addProperty("share_url", LIVE + "/h5/practice/result.html?class_id=" + classId + "&score=" + s.score);
        return Replies.ok(data);
    }

    /** Form fields token, class_id; the user must have handed in that class's homework. */
    private Response checkIn(Request request) {
        Account a = state.accountForToken(request.param("token"));
        if (a == null) {
            return fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        Integer clazz = intParam(request, "class_id");
        if (clazz == null) {
            return fail(Replies.BAD_REQUEST, "class_id must be a number");
        }
        if (web.latestSubmission(a.uid, clazz) == null) {
            return fail(Replies.NOT_FOUND, "no homework of class " + clazz);
        }
        web.addCheckIn(a.uid, clazz);
        return Replies.ok(null);
    }

    // ---- free videos

    static JsonObject videoJson(WebState.FreeVideo v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("desc", v.desc);
        o.addProperty("cover_url", LIVE + "/media/free_videos/" + v.id + ".png");
        o.addProperty("url", LIVE + "/media/free_videos/" + v.id + ".mp4");
        o.addProperty("share_url", LIVE + "/h5/free_video.html?id=" + v.id);
        o.addProperty("classification", v.classification);
        o.addProperty("type", v.type);
        return o;
    }

    /**
     * Query classification (empty for all), type (0 for all), page_index (from 0); videos holds
     * up to VIDEO_PAGE_SIZE videos of that page, tags every classification.
     */
    private Response classifiedVideos(Request request) {
        String classification = request.query("classification");
        Integer type = intParam(request, "type");
        Integer page = intParam(request, "page_index");
        if (type == null || page == null || page < 0) {
            return fail(Replies.BAD_REQUEST, "type and page_index must be numbers, page_index from 0");
        }
        List<WebState.FreeVideo> matching = new ArrayList<>();
        for (WebState.FreeVideo v : web.videos()) {
            if ((classification == null || classification.isEmpty() || classification.equals(v.classification))
                    && (type == 0 || type == v.type)) {
                matching.add(v);
            }
        }
        JsonArray videos = new JsonArray();
        for (int i = page * VIDEO_PAGE_SIZE; i < matching.size() && i < (page + 1) * VIDEO_PAGE_SIZE; i++) {
            videos.add(videoJson(matching.get(i)));
        }
        JsonArray tags = new JsonArray();
        for (String tag : web.classifications()) {
            tags.add(tag);
        }
        JsonObject root = envelope(Replies.OK, "ok");
        root.add("videos", videos);
        root.add("tags", tags);
        return Response.json(root);
    }

    /** Form field id (the query's for a GET): counts a play of that video. */
    private Response videoClicked(Request request) {
        Integer id = intParam(request, "id");
        if (id == null) {
            return fail(Replies.BAD_REQUEST, "id must be a number");
        }
        if (!web.recordClick(id)) {
            return fail(Replies.NOT_FOUND, "no video " + id);
        }
        return Replies.ok(null);
    }

    private Response videoCover(Request request) {
        int id = Integer.parseInt(request.pathGroup(1));
        if (web.video(id) == null) {
            return Response.text(404, "stand-in: no video " + id);
        }
        return Response.bytes("image/png", png(160, 90, colorOf("video" + id)));
    }

    /**
     * The video file: an MP4 file type box and bytes that follow from the video's id (the
     * stand-in has no real footage, so no player can decode it); counts as a request of the video.
     */
    private Response videoFile(Request request) {
        int id = Integer.parseInt(request.pathGroup(1));
        WebState.FreeVideo v = web.video(id);
        if (v == null) {
            return Response.text(404, "stand-in: no video " + id);
        }
        web.recordFileRequest(id);
        byte[] file = new byte[64 * 1024];
        new Random(id).nextBytes(file);
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'i', 's', 'o', '2'};
        System.arraycopy(ftyp, 0, file, 0, ftyp.length);
        return Response.bytes("video/mp4", file);
    }

    /** A plain picture whose colour follows from its name. */
    private Response image(Request request) {
        return Response.bytes("image/png", png(120, 120, colorOf(request.pathGroup(1))));
    }

    // ---- pages

    /** Homework page of PracticeActivity (bridge ReallNativeJSObj, callbacks exposed.methods.*). */
    private Response practicePage(Request request) {
        String script = ""
                + "var sentences = ['I like apples.', 'She goes to school by bus.', 'We are reading a book.'];\n"
                + "var init = {};\n"
                + "var answers = {};\n"
                + "function log(s) { document.getElementById('log').textContent += s + '\\n';"
                + " ReallNativeJSObj.commonLogInsert(s); }\n"
                + "window.exposed = { methods: {\n"
                + "  reallSetScore: function (tag, result) {\n"
                + "    var r = typeof result === 'object' ? result : JSON.parse(result);\n"
                + "    answers[String(tag)] = { tag: String(tag), sentence: sentences[Number(tag) - 1], score: r.score || 0 };\n"
                + "    ReallNativeJSObj.reallUploadVoice(JSON.stringify({ tag: String(tag) }));\n"
                + "  },\n"
                + "  reallError: function (tag, failed, code) { log('record ' + tag + ' failed ' + code); },\n"
                + "  reallUploadComplete: function (r) {\n"
                + "    if (r.code !== 0) { log('upload of ' + r.tag + ' failed'); return; }\n"
                + "    answers[String(r.tag)].voice_url = r.url;\n"
                + "    var done = 0; for (var t in answers) { if (answers[t].voice_url) done++; }\n"
                + "    if (done === sentences.length) submit();\n"
                + "  },\n"
                + "  reallAudioEnded: function (failed, file) { log('played ' + file); }\n"
                + "} };\n"
                + "function start() {\n"
                + "  init = JSON.parse(ReallNativeJSObj.reallGetInitDataObj(''));\n"
                + "  document.getElementById('who').textContent = init.nickname;\n"
                + "  ReallNativeJSObj.commonEventTrigger(JSON.stringify({ id: 'homework_time_start', data: { t: Date.now() } }));\n"
                + "}\n"
                + "function record(i) {\n"
                + "  ReallNativeJSObj.reallStartRecord2(JSON.stringify({ tag: String(i + 1), sentence: sentences[i],"
                + " seq: String(i + 1), class_id: String(init.class_id), dialog_id: '0' }));\n"
                + "}\n"
                + "function stop() { ReallNativeJSObj.reallStopRecord(); }\n"
                + "function play(i) { ReallNativeJSObj.reallPlay(String(i + 1)); }\n"
                + "function submit() {\n"
                + "  var list = []; for (var t in answers) list.push(answers[t]);\n"
                + "  var form = 'token=' + encodeURIComponent(init.token) + '&cate_id=' + init.cate_id"
                + " + '&issue_id=' + init.issue_id + '&class_id=' + init.class_id"
                + " + (init.mini_class_id ? '&mini_class_id=' + init.mini_class_id : '')"
                + " + '&answers=' + encodeURIComponent(JSON.stringify(list));\n"
                + "  var xhr = new XMLHttpRequest();\n"
                + "  xhr.open('POST', '/api/homework/submit_practice.json');\n"
                + "  xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
                + "  xhr.onload = function () {\n"
                + "    var r = JSON.parse(xhr.responseText);\n"
                + "    if (r.code !== 0) { log('submit failed: ' + r.msg); return; }\n"
                + "    document.getElementById('score').textContent = r.data.score;\n"
                + "    ReallNativeJSObj.reallScoreUpdate(JSON.stringify({ score: r.data.score, server_time: r.data.server_time }));\n"
                + "    ReallNativeJSObj.commonEventTrigger(JSON.stringify({ id: 'homework_time_end', data: { t: Date.now() } }));\n"
                + "    ReallNativeJSObj.reallPassDakaInfo(JSON.stringify({ title: 'My homework: ' + r.data.score,"
                + " image_url: r.data.share_image, web_url: r.data.share_url, daka_type: 1 }));\n"
                + "  };\n"
                + "  xhr.send(form);\n"
                + "}\n"
                + "function share() { ReallNativeJSObj.reallShareKnowledge(''); }\n"
                + "function finish() { ReallNativeJSObj.reallFinish(''); }\n"
                + "window.onload = start;\n";
        StringBuilder body = new StringBuilder("<h1>Read aloud</h1><p>Student: <span id=\"who\"></span></p><ol>");
        for (int i = 0; i < 3; i++) {
            body.append("<li><button onclick=\"record(").append(i).append(")\">Record</button>")
                    .append("<button onclick=\"stop()\">Stop</button>")
                    .append("<button onclick=\"play(").append(i).append(")\">Play</button></li>");
        }
        body.append("</ol><p>Score: <span id=\"score\">-</span></p>")
                .append("<button onclick=\"share()\">Share</button><button onclick=\"finish()\">Done</button>")
                .append("<pre id=\"log\"></pre>");
        return Response.html(page("Homework", body.toString(), script));
    }

    private Response resultPage(Request request) {
        return Response.html(page("Homework result", "<h1>Homework of class " + escape(request.query("class_id"))
                + "</h1><p>Score: " + escape(request.query("score")) + "</p>", ""));
    }

    /** The word puzzle: statistics go to reallPlaygroundStatistic, the app sends them on leaving. */
    private static String crosswordPage(WebState.Game g) {
        StringBuilder words = new StringBuilder();
        for (String w : g.content.split(",")) {
            words.append(words.length() == 0 ? "" : ",").append('\'').append(jsString(w.trim())).append('\'');
        }
        String script = ""
                + "var words = [" + words + "];\n"
                + "var found = 0; var started = Date.now();\n"
                + "function guess() {\n"
                + "  var w = document.getElementById('guess').value.trim().toLowerCase();\n"
                + "  var hit = words.indexOf(w) >= 0;\n"
                + "  if (hit) found++;\n"
                + "  ReallNativeJSObj.commonLogInsert('guess ' + w + ' ' + hit);\n"
                + "  ReallNativeJSObj.reallPlaygroundStatistic(JSON.stringify({ game: 'word_puzzle', version: "
                + g.version + ", event: hit ? 'word_found' : 'word_missed', word: w, t: Date.now() }));\n"
                + "  if (found === words.length) ReallNativeJSObj.reallPlaygroundStatistic(JSON.stringify({ game: 'word_puzzle',"
                + " version: " + g.version + ", event: 'finished', seconds: Math.round((Date.now() - started) / 1000) }));\n"
                + "}\n"
                + "function quit() { ReallNativeJSObj.reallClose('{}'); }\n";
        String body = "<h1>" + escape(g.name) + "</h1><p>" + g.content.split(",").length + " words</p>"
                + "<input id=\"guess\"><button onclick=\"guess()\">Check</button><button onclick=\"quit()\">Close</button>";
        return page(g.name, body, script);
    }

    /** The dialog game: records each line, keeps the recording (reallSaveVoice) and plays it back. */
    private static String smallTalkPage(WebState.Game g) {
        String[] lines = g.content.split("\\|");
        StringBuilder list = new StringBuilder();
        for (String l : lines) {
            list.append(list.length() == 0 ? "" : ",").append('\'').append(jsString(l.trim())).append('\'');
        }
        String script = ""
                + "var lines = [" + list + "];\n"
                + "var init = {}; var saved = {}; var current = 0;\n"
                + "window.reallSetScore = function (tag, score) {\n"
                + "  var r = JSON.parse(ReallNativeJSObj.reallSaveVoice(JSON.stringify({ tag: Number(tag), deletePath: saved[tag] || '' })));\n"
                + "  if (r.path) saved[tag] = r.path;\n"
                + "  ReallNativeJSObj.reallScoreUpdate(JSON.stringify({ tag: tag, score: score }));\n"
                + "  ReallNativeJSObj.reallPlaygroundStatistic(JSON.stringify({ game: 'situational_dialog', version: "
                + g.version + ", event: 'line_scored', line: Number(tag), t: Date.now() }));\n"
                + "};\n"
                + "window.exposed = { methods: {\n"
                + "  reallError: function (tag, failed, message) { ReallNativeJSObj.commonLogInsert('line ' + tag + ' error ' + message); },\n"
                + "  reallAudioEnded: function (failed, url) { ReallNativeJSObj.commonLogInsert('played ' + url); }\n"
                + "} };\n"
                + "function start() { init = JSON.parse(ReallNativeJSObj.reallGetInitDataObj('{}'));"
                + " ReallNativeJSObj.commonDataUpdate(JSON.stringify({ lines: lines.length })); }\n"
                + "function record(i) { current = i; ReallNativeJSObj.reallStartRecord2(JSON.stringify({ tag: String(i + 1),"
                + " sentence: lines[i], seq: String(i + 1), class_id: '0', dialog_id: '" + g.version + "' })); }\n"
                + "function stop() { ReallNativeJSObj.reallStopRecord(); }\n"
                + "function replay(i) {\n"
                + "  var r = JSON.parse(ReallNativeJSObj.reallCheckVoiceExist(JSON.stringify({ pathArr: [saved[i + 1] || ''] })));\n"
                + "  if (r.pathExistArr[0].exist) ReallNativeJSObj.reallPlayVoiceByPath(JSON.stringify({ path: saved[i + 1] }));\n"
                + "}\n"
                + "function quit() { ReallNativeJSObj.reallClose('{}'); }\n"
                + "window.onload = start;\n";
        StringBuilder body = new StringBuilder("<h1>" + escape(g.name) + "</h1><ol>");
        for (int i = 0; i < lines.length; i++) {
            body.append("<li>").append(escape(lines[i].trim()))
                    .append(" <button onclick=\"record(").append(i).append(")\">Say it</button>")
                    .append("<button onclick=\"stop()\">Stop</button>")
                    .append("<button onclick=\"replay(").append(i).append(")\">Replay</button></li>");
        }
        body.append("</ol><button onclick=\"quit()\">Close</button>");
        return page(g.name, body.toString(), script);
    }

    /**
     * The bridges webview.bridge.WebBridgeInstaller adds (AppNavigator, MintPieApp, AppImageSaver,
     * AppRecorder) and NewWebViewActivity's tomato_app_native, with the window callbacks they call
     * back.
     */
    private Response bridgesPage(Request request) {
        String script = ""
                + "function show(s) { document.getElementById('out').textContent += s + '\\n'; }\n"
                + "function post(bridge, msg) { window[bridge].postMessage(JSON.stringify(msg)); }\n"
                + "window.onDataEnsure = function () { show('data ensured'); };\n"
                + "window.flutterAppCallback_image_saver = function (ok) { show('image saved: ' + ok); };\n"
                + "window.onRecordStarted = function (taskId, result) { show('recording ' + taskId + ': ' + result.msg); };\n"
                + "window.onStoppedPlayRecord = function () { show('stopped'); };\n"
                + "window.onCompletedPlayRecord = function (taskId) { show('played ' + taskId); };\n"
                + "window.onRecordScore = function (taskId, result) { show('score of ' + taskId + ': ' + JSON.stringify(result)); };\n"
                + "window.onload = function () {\n"
                + "  post('AppNavigator', { type: 'setTitle', title: document.title });\n"
                + "  post('AppNavigator', { type: 'switchReportMenu', on: true });\n"
                + "  post('MintPieApp', { type: 'data_ensure' });\n"
                + "  if (window.tomato_app_native) show('app ' + tomato_app_native.getAppVersion());\n"
                + "};\n"
                + "function saveImage() { post('AppImageSaver', { url: '" + LIVE + "/h5/img/poster.png' }); }\n"
                + "function startRecord() { post('AppRecorder', { type: 'start_record', payload: { taskId: 'task1' } }); }\n"
                + "function stopRecord() { post('AppRecorder', { type: 'stop_record' }); }\n"
                + "function playRecord() { post('AppRecorder', { type: 'play_record', payload: { taskId: 'task1' } }); }\n"
                + "function scoreRecord() { post('AppRecorder', { type: 'score_record', payload: { taskId: 'task1',"
                + " transcript: 'good morning', accent: 0 } }); }\n"
                + "function next() { post('AppNavigator', { type: 'pushNewWebpage', url: '" + LIVE
                + "/h5/activity.html', showAppBar: true }); }\n"
                + "function closePage() { post('MintPieApp', { type: 'close_window' }); }\n";
        String body = "<h1>Bridges</h1>"
                + "<button onclick=\"saveImage()\">Save poster</button>"
                + "<button onclick=\"startRecord()\">Record</button><button onclick=\"stopRecord()\">Stop</button>"
                + "<button onclick=\"playRecord()\">Play</button><button onclick=\"scoreRecord()\">Score</button>"
                + "<button onclick=\"next()\">Next page</button><button onclick=\"closePage()\">Close</button>"
                + "<pre id=\"out\"></pre>";
        return Response.html(page("Bridges", body, script));
    }

    /** ShowWebContentActivity's page (ReallNativeJSObj / ReallNativeJSObjShowWebContent). */
    private Response activityPage(Request request) {
        String script = ""
                + "var js = window.ReallNativeJSObjShowWebContent || window.ReallNativeJSObj;\n"
                + "window.onload = function () {\n"
                + "  var init = js.reallGetInitDataObj('');\n"
                + "  document.getElementById('init').textContent = init || 'no mini class';\n"
                + "  js.commonLogInsert('activity page opened');\n"
                + "  js.commonEventTrigger(JSON.stringify({ id: '/stat/app/app_little_class_watch', data: { page: 'activity' } }));\n"
                + "};\n"
                + "function copy() { js.copyToClipboard('teacher_wechat_01'); }\n"
                + "function save() { js.saveImageToLocal('data:image/png;base64," + base64(png(8, 8, 0x3366cc)) + "'); }\n"
                + "function done() { js.commonDataUpdate(JSON.stringify({ done: true })); js.moveToWeixinApp(); }\n";
        String body = "<h1>Activity</h1><pre id=\"init\"></pre>"
                + "<button onclick=\"copy()\">Copy teacher's WeChat id</button>"
                + "<button onclick=\"save()\">Save QR code</button><button onclick=\"done()\">Go to WeChat</button>";
        return Response.html(page("Activity", body, script));
    }

    /** RecommendationWebPage's page (ReallNativeJSObj share, save, mall and close calls). */
    private Response recommendationPage(Request request) {
        String script = ""
                + "function shareLink(target) { ReallNativeJSObj.reallShareLink(JSON.stringify({ share_target: target,"
                + " link: location.href, title: document.title, desc: 'A recommended course', imgUrl: '" + LIVE
                + "/h5/img/recommendation.png' })); }\n"
                + "function shareImage(target) { ReallNativeJSObj.reallShareImage(JSON.stringify({ share_target: target,"
                + " img_base64: 'data:image/png;base64," + base64(png(8, 8, 0xcc3333)) + "' })); }\n"
                + "function mall() { ReallNativeJSObj.reallOpenMallPage(JSON.stringify({ url: '" + LIVE
                + "/h5/activity.html' })); }\n"
                + "function quit() { ReallNativeJSObj.reallClose(''); }\n";
        String body = "<h1>Recommended</h1>"
                + "<button onclick=\"shareLink(0)\">Share to a chat</button><button onclick=\"shareLink(1)\">Share to moments</button>"
                + "<button onclick=\"shareImage(1)\">Share the poster</button><button onclick=\"mall()\">Mall</button>"
                + "<button onclick=\"quit()\">Close</button>";
        return Response.html(page("Recommended", body, script));
    }

    /** The share page of a free video. */
    private Response freeVideoPage(Request request) {
        Integer id = intParam(request, "id");
        WebState.FreeVideo v = id == null ? null : web.video(id);
        if (v == null) {
            return Response.text(404, "stand-in: no video " + request.query("id"));
        }
        return Response.html(page(v.title, "<h1>" + escape(v.title) + "</h1><p>" + escape(v.desc) + "</p><video src=\""
                + LIVE + "/media/free_videos/" + v.id + ".mp4\" poster=\"" + LIVE + "/media/free_videos/" + v.id
                + ".png\" controls></video>", ""));
    }

    /** NewWebViewActivity's credit page: tomato_app_native and the navigator bridge. */
    private Response creditPage(Request request) {
        String script = ""
                + "window.onload = function () {\n"
                + "  AppNavigator.postMessage(JSON.stringify({ type: 'setTitle', title: 'My credit' }));\n"
                + "  document.getElementById('ver').textContent = tomato_app_native.getAppVersion();\n"
                + "  document.getElementById('from').textContent = '" + jsString(request.query("open_from")) + "';\n"
                + "};\n"
                + "function tasks() { AppNavigator.postMessage(JSON.stringify({ type: 'pushNewWebpage', url: '" + LIVE
                + "/h5/bridges.html', showAppBar: true })); }\n";
        String body = "<h1>My credit</h1><p>Opened from <span id=\"from\"></span>, app <span id=\"ver\"></span></p>"
                + "<button onclick=\"tasks()\">Tasks</button>";
        return Response.html(page("My credit", body, script));
    }

    /** NewWebViewActivity's sale and add-teacher page; "as" is the user's encoded token. */
    private Response sellPage(Request request) {
        String script = ""
                + "window.onload = function () {\n"
                + "  var token = tomato_app_native.getUserEncodedToken();\n"
                + "  document.getElementById('user').textContent = token ? 'signed in' : 'guest';\n"
                + "  AppNavigator.postMessage(JSON.stringify({ type: 'switchReportMenu', on: true }));\n"
                + "};\n"
                + "function teacher() { tomato_app_native.launchMiniProgram('gh_teacher', 'pages/add-teacher?from="
                + jsString(request.query("buy_from")) + "'); }\n";
        String body = "<h1>Courses</h1><p>From " + escape(request.query("buy_from")) + ", <span id=\"user\"></span></p>"
                + "<button onclick=\"teacher()\">Add the teacher</button>";
        return Response.html(page("Courses", body, script));
    }

    /** ReportActivity's article (no bridge). */
    private Response articlePage(Request request) {
        return Response.html(page("Report a problem", "<h1>Report a problem</h1><p>Article " + escape(request.query("id"))
                + ": tell us what went wrong on the page, with a screenshot if you can.</p>", ""));
    }

    // ---- helpers

    static String page(String title, String body, String script) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + (script.isEmpty() ? "" : "<script>\n" + script + "</script>")
                + "</head><body>" + body + "</body></html>\n";
    }

    private static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Response fail(int code, String msg) {
        return Response.json(envelope(code, msg));
    }

    private static Integer intParam(Request request, String name) {
        String v = request.param(name);
        if (v == null) {
            return null;
        }
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Text for a single-quoted JS string inside an HTML script. */
    static String jsString(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("<", "\\x3c");
    }

    static String sha1Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    static int colorOf(String name) {
        return name.hashCode() & 0xffffff;
    }

    /** A PNG of one colour (8-bit RGB, no interlace). */
    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int p = 0;
        for (int y = 0; y < height; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            idat.write(buf, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] content;

        Part(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }

        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }

        /** The parts by name, or null when the body is not multipart/form-data with a boundary. */
        static Map<String, Part> parse(Request request) {
            String type = request.header("Content-Type");
            Matcher m = type == null ? null
                    : Pattern.compile("(?i)multipart/form-data;.*boundary=\"?([^\";]+)\"?").matcher(type);
            if (m == null || !m.find()) {
                return null;
            }
            byte[] body = request.body();
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.US_ASCII);
            Map<String, Part> parts = new LinkedHashMap<>();
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break; // closing delimiter
                }
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
                if (headerEnd < 0) {
                    return null;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.US_ASCII), headerEnd + 4);
                if (next < 0) {
                    return null;
                }
                byte[] content = new byte[next - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                String fileName = file.find() ? file.group(1) : null;
                // "filename=" also holds "name="; the field name is the first name= not preceded by "file"
                String fieldName = null;
                while (name.find()) {
                    if (name.start() < 4 || !headers.substring(name.start() - 4, name.start()).equalsIgnoreCase("file")) {
                        fieldName = name.group(1);
                        break;
                    }
                }
                if (fieldName != null) {
                    parts.put(fieldName, new Part(fieldName, fileName, content));
                }
                at = next + 2;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
