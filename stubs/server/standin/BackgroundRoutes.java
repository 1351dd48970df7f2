// Stand-in backend (test scope): the background jobs' APIs (app settings, NPS, study time, watch records, mini class visits, mini course events, log uploads and notices) and the hosts the network diagnosis tests.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * live.web.example ("/alpha" before the path in debug builds) through
 * com.cyvofen.liveclass.http.HttpUtils: the tasks of app/tasks, StatisticsUtil's study time,
 * ServiceOpenHelper. stats.example: the mini course events of ServerStatisticsDelegate.
 * logs.example and liveclass.example: log uploads (network diagnosis, DebugActivity,
 * app.logging.UploadLogTask). reading.example: user notices (ads/TomatoAdsService), and
 * the mini course page TestingActivity opens.
 * The network diagnoses (NetworkDiagnoseActivity, VideoNetworkDiagnosis) reach www.baidu.com,
 * www.qq.com, the ldns diagnosis page, the sina ip lookup, the speed test file and the video hosts
 * here; a host made unreachable in BackgroundState answers 503.
 */
final class BackgroundRoutes {

    static final String LIVE_HOST = "live.web.example";
    static final String SPEED_TEST_PATH = "/static/net_speed_test.bin";
    static final String STATS_HOST = "stats.example";
    static final String AD_HOST = "reading.example";
    static final String LDNS_HOST = "2860685181.558758566.fastweb.pbt.cloudxns.net";
    static final String IP_LOOKUP_HOST = "int.dpool.sina.com.cn";
    static final String[] VIDEO_HOSTS = {"video.wordapp.example", "video.wordapp-backup.example"};

    private final State state;
    private final BackgroundState bg;

    private BackgroundRoutes(State state) {
        this.state = state;
        this.bg = BackgroundState.of(state);
    }

    static void register(Router router, State state) {
        BackgroundRoutes r = new BackgroundRoutes(state);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/get_tomato_app_settings.json"), r::appSettings);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/get_user_nps_poped_list.json"), r::npsShownList);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/save_user_nps_poped.json"), r::saveNpsShown);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/save_user_nps_feedback.json"), r::saveNpsFeedback);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/live_time_spent.json"), r::liveTimeSpent);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/mini_class/mini_class_learn_time.json"), r::miniClassLearnTime);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/live_video_viewed.json"), r::videoViewed);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/user/save_video_percents.json"), r::videoPercents);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/mini_class/visit_mini_class.json"), r::visitMiniClass);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/query_user_bind_weixin_gh.json"), r::bindWeixinGh);
        router.get(LIVE_HOST, Pattern.quote(SPEED_TEST_PATH), r::speedTestFile);
        router.post(STATS_HOST, "/api/mini_course_stat/event/([^/]+)", r::miniCourseEvent);
        router.post("logs.example", "/live/logic/uploadlog", r::logUpload);
        router.post("liveclass.example", "/live/logic/uploadlog", r::logUpload);
        router.get(AD_HOST, "(?:/alpha)?/sale_midground/api/get_user_notice_v2", r::userNotice);
        router.get(AD_HOST, "/h5(?:alpha)?/mint-mini-course\\.html", r::miniCoursePage);
        router.get("www.baidu.com", "/.*", r::sitePage);
        router.get("www.qq.com", "/.*", r::sitePage);
        router.get(LDNS_HOST, "/fast_tools/display_ldns_diag_client\\.php", r::ldnsPage);
        router.get(IP_LOOKUP_HOST, "/iplookup/iplookup\\.php", r::ipLookup);
        // Fallbacks: a route of the video area for one of these hosts wins.
        for (String host : VIDEO_HOSTS) {
            router.addFallback("GET", host, "/.+", r::videoFile);
        }
    }

    // ---- helpers

    private Account account(Request request) {
        return state.accountForToken(request.param("token"));
    }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(Request request, String name, long fallback) {
        try {
            return Long.parseLong(request.param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private Response unreachable(Request request) {
        return Response.text(503, "stand-in: " + request.host() + " made unreachable");
    }

    /** size bytes that are the same for the same size, so a download can be checked. */
    static byte[] payload(int size) {
        byte[] bytes = new byte[Math.max(size, 0)];
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    // ---- live.web.example

    private Response appSettings(Request request) {
        if (bg.takeAppSettingsFailure()) {
            return Response.text(503, "stand-in: app settings failed as arranged");
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, Object> e : bg.appSettings().entrySet()) {
            Object v = e.getValue();
            if (v instanceof Number) {
                data.addProperty(e.getKey(), (Number) v);
            } else {
                data.addProperty(e.getKey(), String.valueOf(v));
            }
        }
        return Replies.ok(data);
    }

    /** "data": [{"cate_id", "issue_id"}] of the NPS popups the user has seen. */
    private Response npsShownList(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : bg.npsShown(a.uid).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("cate_id", e.getKey());
            o.addProperty("issue_id", e.getValue());
            list.add(o);
        }
        return Replies.ok(list);
    }

    private Response saveNpsShown(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        int cat = intParam(request, "cat_id", -1);
        int issue = intParam(request, "issue_id", -1);
        if (cat < 0 || issue < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "cat_id or issue_id missing");
        }
        bg.markNpsShown(a.uid, cat, issue);
        return Replies.ok(null);
    }

    /** Form fields token, cat_id, issue_id, stars (the rating), feedback. */
    private Response saveNpsFeedback(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        int cat = intParam(request, "cat_id", -1);
        int issue = intParam(request, "issue_id", -1);
        int stars = intParam(request, "stars", -1);
        if (cat < 0 || issue < 0 || stars < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "cat_id, issue_id or stars missing");
        }
        String feedback = request.param("feedback");
        // ParamBuilder sends "NULL_VALUE" for an empty value
        if ("NULL_VALUE".equals(feedback)) {
            feedback = "";
        }
        bg.addNpsFeedback(new BackgroundState.NpsFeedback(a.uid, cat, issue, stars, feedback));
        return Replies.ok(null);
    }

    private Response liveTimeSpent(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        long seconds = longParam(request, "seconds", -1);
        if (seconds < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "seconds missing");
        }
        bg.addStudyTime(new BackgroundState.StudyTime(a.uid, "live", intParam(request, "cate_id", 0),
                intParam(request, "issue_id", 0), intParam(request, "class_id", 0), seconds,
                intParam(request, "spend_type", 0)));
        return Replies.ok(null);
    }

    private Response miniClassLearnTime(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        long seconds = longParam(request, "seconds", -1);
        int miniClassId = intParam(request, "mini_class_id", -1);
        if (seconds < 0 || miniClassId < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "seconds or mini_class_id missing");
        }
        bg.addStudyTime(new BackgroundState.StudyTime(a.uid, "mini_class", 0, 0, miniClassId, seconds,
                intParam(request, "spend_type", 0)));
        return Replies.ok(null);
    }

    private Response videoViewed(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        int classId = intParam(request, "class_id", -1);
        if (classId < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "class_id missing");
        }
        bg.addWatchRecord(new BackgroundState.WatchRecord(a.uid, "viewed", 0, 0, classId, new ArrayList<Integer>()));
        return Replies.ok(null);
    }

    /** percents: a JSON array of ints, e.g. "[0,1,2]". */
    private Response videoPercents(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        List<Integer> percents = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(request.param("percents")).getAsJsonArray()) {
                percents.add(e.getAsInt());
            }
        } catch (RuntimeException e) {
            return Replies.fail(Replies.BAD_REQUEST, "percents is not a list of numbers");
        }
        bg.addWatchRecord(new BackgroundState.WatchRecord(a.uid, "percents", intParam(request, "cate_id", 0),
                intParam(request, "issue_id", 0), intParam(request, "class_id", 0), percents));
        return Replies.ok(null);
    }

    private Response visitMiniClass(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        int miniClassId = intParam(request, "mini_class_id", -1);
        if (miniClassId < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "mini_class_id missing");
        }
        bg.addMiniClassVisit(new BackgroundState.MiniClassVisit(a.uid, miniClassId, System.currentTimeMillis()));
        return Replies.ok(null);
    }

    /** service_open_id beside code: the open id of the followed service account, "" when none. */
    private Response bindWeixinGh(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        String openId = bg.serviceOpenId(a.uid);
        JsonObject root = Replies.envelope(Replies.OK, "ok", null);
        root.addProperty("service_open_id", openId == null ? "" : openId);
        return Response.json(root);
    }

    private Response speedTestFile(Request request) {
        if (!bg.isReachable(request.host())) {
            return unreachable(request);
        }
        return Response.bytes("application/octet-stream", payload(bg.speedTestBytes()));
    }

    // ---- stats.example

    /** Query accessToken and timeStamp; code 0 for a live token, 1 otherwise (recorded either way). */
    private Response miniCourseEvent(Request request) {
        Account a = state.accountForToken(request.query("accessToken"));
        bg.addMiniCourseEvent(new BackgroundState.MiniCourseEvent(a == null ? 0 : a.uid, request.pathGroup(1),
                longParam(request, "timeStamp", 0)));
        return a == null ? Replies.fail(Replies.NOT_LOGGED_IN, "not logged in") : Replies.ok(null);
    }

    // ---- log uploads

    /** A multipart body with one file part; ID is the uploader's user id. */
    private Response logUpload(Request request) {
        String type = request.header("Content-Type");
        Matcher m = type == null ? null
                : Pattern.compile("(?i)multipart/form-data;.*boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !m.find()) {
            return Replies.fail(Replies.BAD_REQUEST, "not a multipart upload");
        }
        int files = 0;
        for (String[] part : fileParts(request.body(), m.group(1))) {
            bg.addLogUpload(new BackgroundState.LogUpload(request.host(), request.query("ID"), part[0], part[1],
                    Integer.parseInt(part[2])));
            files++;
        }
        if (files == 0) {
            return Replies.fail(Replies.BAD_REQUEST, "no file in the upload");
        }
        return Replies.ok(null);
    }

    /** {field name, file name, size} of every part that carries a file name. */
    private static List<String[]> fileParts(byte[] body, String boundary) {
        List<String[]> parts = new ArrayList<>();
        // ISO-8859-1 keeps one char per byte, so string positions are byte positions
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int next = headerEnd < 0 ? -1 : text.indexOf("\r\n" + delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = text.substring(start, headerEnd);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                parts.add(new String[] {name.find() ? name.group(1) : "", fileName,
                        String.valueOf(next - (headerEnd + 4))});
            }
            at = next + 2;
        }
        return parts;
    }

    // ---- reading.example: notices

    /** The notice of the asked way, or "data": null when there is none. */
    private Response userNotice(Request request) {
        String way = request.query("way");
        BackgroundState.Notice notice = way == null ? null : bg.notice(way);
        if (notice == null) {
            return Replies.ok(null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", notice.name);
        data.addProperty("type", notice.type);
        data.addProperty("way", way);
        data.add("content", Response.GSON.toJsonTree(notice.content));
        return Replies.ok(data);
    }

    /** The mini course page TestingActivity opens; it shows whether it was asked in debug mode. */
    private Response miniCoursePage(Request request) {
        boolean debug = "true".equals(request.query("debug")) || request.path().startsWith("/h5alpha/");
        return Response.html("<html><head><title>Mint mini course</title></head><body>"
                + "<h1>Mint mini course</h1><p>" + (debug ? "debug" : "release") + "</p></body></html>");
    }

    // ---- hosts of the network diagnosis

    private Response sitePage(Request request) {
        if (!bg.isReachable(request.host())) {
            return unreachable(request);
        }
        return Response.html("<html><head><title>" + request.host() + "</title></head><body>"
                + request.host() + " (stand-in)</body></html>");
    }

    /**
     * The page NetworkUtil.getPublicIpInfo reads: after "您的IP" the address and its location, after
     * "您的DNS" the resolver's address and location. The client's address is the one the request
     * came from; its resolver is this machine too.
     */
    private Response ldnsPage(Request request) {
        if (!bg.isReachable(request.host())) {
            return unreachable(request);
        }
        String ip = request.remoteAddress();
        String location = "本机";
        return Response.html("<html><body><table>"
                + "<tr><td>您的IP</td><td>" + ip + "</td><td>" + location + "</td></tr>"
                + "<tr><td>您的DNS</td><td>" + ip + "</td><td>" + location + "</td></tr>"
                + "</table></body></html>");
    }

    /**
     * Tab separated, as VideoNetworkDiagnosis reads it: fields 3 to 5 are the address, its region
     * and its network. Without "ip" the client's own address is looked up.
     */
    private Response ipLookup(Request request) {
        if (!bg.isReachable(request.host())) {
            return unreachable(request);
        }
        String ip = request.query("ip");
        if (ip == null || ip.isEmpty()) {
            ip = request.remoteAddress();
        }
        String region = ip.startsWith("127.") || ip.equals("::1") ? "本机" : "未知";
        return Response.text(200, "1\t" + ip + "\t" + ip + "\t" + ip + "\t" + region + "\tstand-in\t\t");
    }

    private Response videoFile(Request request) {
        if (!bg.isReachable(request.host())) {
            return unreachable(request);
        }
        return Response.bytes("video/mp4", payload(bg.speedTestBytes()));
    }
}
