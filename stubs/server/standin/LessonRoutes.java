// Stand-in backend (test scope): the lesson APIs: the mini class list, the study state of the course classes, and the pages of a class (overview, little class, teacher of an issue, mini class choice, mini class videos).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Host live.web.example (app/web/WebViewHelper.getHost; "/alpha" before the API paths in debug
 * builds), reached through com.cyvofen.liveclass.http.HttpUtils: MiniClassManager
 * (my_mini_class_list.json) and PendingFragment's teacher page (live_show_teacher_of_issue), and
 * the class pages the app's web views open. Replies carry "code" at the top level with their list
 * beside it, as the app's parsers read them; every reply is computed from the State's accounts,
 * {@link LessonState#of}, {@link ShopState#of}, {@link WebState#of} (homework, check-ins) and
 * {@link BackgroundState#of} (visits of the mini classes, study time), whose routes record what
 * the app sends.
 * <p>
 * The user's course list (live_get_my_category_v3.json) and the classes of a course
 * (live_get_category_detail_v3.json) are ShopRoutes' replies, which these routes take from a
 * router of their own and complete with the lesson state: {@link #miniClassNode} is the
 * "mini_class" node of the course list and {@link #addStudyState} the study record of one class.
 */
final class LessonRoutes {

    static final String HOST = "live.web.example";
    static final String LIVE = "http://" + HOST;

    private final State state;
    private final LessonState lessons;
    /** ShopRoutes alone, to ask for the replies these routes complete. */
    private final Router shop = new Router();

    private LessonRoutes(State state) {
        this.state = state;
        this.lessons = LessonState.of(state);
        ShopRoutes.register(shop, state);
    }

    static void register(Router router, State state) {
        LessonRoutes r = new LessonRoutes(state);
        router.get(HOST, Replies.withDebugPrefix("/api/live_get_my_category_v3.json"), r::myCategories);
        router.get(HOST, Replies.withDebugPrefix("/api/live_get_category_detail_v3.json"), r::categoryDetail);
        router.get(HOST, Replies.withDebugPrefix("/api/mini_class/my_mini_class_list.json"), r::miniClassList);
        router.get(HOST, Replies.withDebugPrefix("/api/live_show_teacher_of_issue"), r::teacherPage);
        router.get(HOST, "(?:/alpha)?/h5/class_overview\\.html", r::overviewPage);
        router.get(HOST, "(?:/alpha)?/h5/little_class\\.html", r::littleClassPage);
        router.get(HOST, "(?:/alpha)?/h5/mini_choose_class\\.html", r::chooseClassPage);
        router.get(HOST, "(?:/alpha)?/h5/mini_class\\.html", r::miniClassPage);
        router.get(HOST, "/media/mini/(\\d+)_(sd|hd)\\.mp4", r::miniVideo);
    }

    private static long nowSec() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    private Account account(Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) {
            token = request.cookie("access_token");
        }
        return state.accountForToken(token);
    }

    private static int intParam(Request request, String name) {
        try {
            String v = request.param(name);
            return v == null ? -1 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Response page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- the category routes, completed

    /** The reply's JSON object when it is one with code 0, else null. */
    private static JsonObject okRoot(Response response) {
        try {
            JsonElement e = JsonParser.parseString(new String(response.body(), StandardCharsets.UTF_8));
            if (e.isJsonObject() && e.getAsJsonObject().has("code") && e.getAsJsonObject().get("code").getAsInt() == Replies.OK) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON: passed on as it is
        }
        return null;
    }

    /** ShopRoutes' course list of the account with the account's "mini_class" node. */
    private Response myCategories(Request request) throws Exception {
        Response base = shop.dispatch(request);
        JsonObject root = okRoot(base);
        if (root == null) {
            return base;
        }
        root.add("mini_class", miniClassNode(state, account(request)));
        return Response.json(base.status(), root);
    }

    /** ShopRoutes' classes of a course, each with what the account did in it. */
    private Response categoryDetail(Request request) throws Exception {
        Response base = shop.dispatch(request);
        JsonObject root = okRoot(base);
        Account a = account(request);
        if (root == null || a == null || !root.has("classes") || !root.get("classes").isJsonArray()) {
            return base;
        }
        for (JsonElement e : root.getAsJsonArray("classes")) {
            JsonObject o = e.getAsJsonObject();
            addStudyState(o, state, a.uid, o.get("class_id").getAsInt(), o.get("start_from").getAsLong());
        }
        return Response.json(base.status(), root);
    }

    /**
     * The "mini_class" node of get_my_category (the app's ClassLinkInfo): the account's status (0
     * no mini class, 1 bought without a class, 2 in a class), the page to choose a class or of
     * the class, and the class teacher.
     */
    static JsonObject miniClassNode(State state, Account account) {
        LessonState lessons = LessonState.of(state);
        int status = account == null ? LessonState.NO_MINI_CLASS : lessons.miniStatus(account.uid);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("url", status == LessonState.MINI_BOUGHT ? LIVE + "/h5/mini_choose_class.html"
                : status == LessonState.MINI_IN_CLASS ? LIVE + "/h5/mini_class.html" : "");
        o.addProperty("cover_url", status == LessonState.NO_MINI_CLASS ? "" : LIVE + "/static/covers/category_101.png");
        o.addProperty("teacher_avatar", status == LessonState.MINI_IN_CLASS ? LIVE + "/static/covers/class_900001.png" : "");
        o.addProperty("teacher_url", status == LessonState.MINI_IN_CLASS ? LIVE + "/h5/mini_class.html#/teacher" : "");
        return o;
    }

    /**
     * Adds to one class of get_category_detail what the account did in it: the homework stars and
     * their times from its latest homework (WebState), the check-in (1 on the class's day, 2 on a
     * later one, 0 none), the study time and what was learned, and the links of its overview and
     * homework pages.
     */
    static void addStudyState(JsonObject classJson, State state, long uid, int classId, long startFromSec) {
        WebState web = WebState.of(state);
        WebState.HomeworkSubmission homework = web.latestSubmission(uid, classId);
        int stars = homework == null ? 0 : starsOf(homework.score);
        classJson.addProperty("homework_stars", stars);
        if (homework != null) {
            classJson.add("homework_stars_info", starsInfo(stars, TimeUnit.MILLISECONDS.toSeconds(homework.time)));
        }

        // A check-in on the class's own day wins over later ones.
        int daka = 0;
        for (WebState.CheckIn c : web.checkIns()) {
            if (c.uid == uid && c.classId == classId) {
                daka = sameDay(TimeUnit.MILLISECONDS.toSeconds(c.time), startFromSec) || daka == 1 ? 1 : 2;
            }
        }
        classJson.addProperty("daka_status", daka);

        // Study time by step, as live_time_spent.json recorded it.
        long[] seconds = new long[4];
        for (BackgroundState.StudyTime t : BackgroundState.of(state).studyTimes()) {
            int slot = t.spendType / 100 - 1;
            if (t.uid == uid && "live".equals(t.kind) && t.classId == classId && slot >= 0 && slot < 4) {
                seconds[slot] += t.seconds;
            }
        }
        classJson.add("learn_times", learnTimes(seconds));
        classJson.add("learn_things", learnThings(homework));
        classJson.addProperty("overview_link", LIVE + "/h5/class_overview.html?class_id=" + classId);
        classJson.addProperty("homework_link", LIVE + "/h5/practice/homework.html?class_id=" + classId);
    }

    /**
     * The raw star score of a homework score (0 to 100) the app turns into 0 to 3 stars: 1 or 2 is
     * one star, 3 or 4 two, 5 three. For example 85 gives 4, two stars.
     */
    static int starsOf(int score) {
        return Math.max(0, Math.min(5, Math.round(score / 20f)));
    }

    /** star0 is the hand-in; star1 to star3 are earned at the hand-in by the stars' level. */
    private static JsonObject starsInfo(int stars, long handedInSec) {
        int level = stars <= 0 ? 0 : stars <= 2 ? 1 : stars <= 4 ? 2 : 3;
        JsonObject info = new JsonObject();
        info.addProperty("star0_got_sec", handedInSec);
        info.addProperty("star1_got_sec", level >= 1 ? handedInSec : 0);
        info.addProperty("star2_got_sec", level >= 2 ? handedInSec : 0);
        info.addProperty("star3_got_sec", level >= 3 ? handedInSec : 0);
        return info;
    }

    private static boolean sameDay(long aSec, long bSec) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTimeInMillis(TimeUnit.SECONDS.toMillis(aSec));
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(TimeUnit.SECONDS.toMillis(bSec));
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    // ---- mini class

    /**
     * The classes of the term for a member in a class, each with the member's stars (its latest
     * homework), whether the member opened it on its own day and the member's study time; an
     * empty list for anybody else.
     */
    private Response miniClassList(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        JsonObject root = new JsonObject();
        root.addProperty("code", Replies.OK);
        root.addProperty("msg", "ok");
        root.addProperty("server_time_sec", nowSec());
        JsonArray list = new JsonArray();
        WebState web = WebState.of(state);
        BackgroundState bg = BackgroundState.of(state);
        if (lessons.miniStatus(a.uid) == LessonState.MINI_IN_CLASS) {
            List<BackgroundState.MiniClassVisit> visits = bg.miniClassVisits();
            List<BackgroundState.StudyTime> times = bg.studyTimes();
            for (LessonState.MiniLesson lesson : lessons.miniLessons()) {
                boolean visitedInTime = false;
                for (BackgroundState.MiniClassVisit v : visits) {
                    if (v.uid == a.uid && v.miniClassId == lesson.id
                            && sameDay(TimeUnit.MILLISECONDS.toSeconds(v.timeMillis), lesson.startFromSec)) {
                        visitedInTime = true;
                    }
                }
                long[] seconds = new long[4];
                for (BackgroundState.StudyTime t : times) {
                    int slot = t.spendType / 100 - 1;
                    if (t.uid == a.uid && "mini_class".equals(t.kind) && t.classId == lesson.id && slot >= 0 && slot < 4) {
                        seconds[slot] += t.seconds;
                    }
                }
                list.add(miniLessonJson(lesson, visitedInTime, seconds, web.latestSubmission(a.uid, lesson.id)));
            }
        }
        root.add("mini_classes", list);
        return Response.json(root);
    }

    /**
     * seconds holds the study time of the overview, the video, the homework and the little class.
     */
    private static JsonObject miniLessonJson(LessonState.MiniLesson lesson, boolean visitedInTime, long[] seconds,
                                             WebState.HomeworkSubmission homework) {
        JsonObject o = new JsonObject();
        o.addProperty("mini_class_id", lesson.id);
        o.addProperty("mini_class_name", lesson.name);
        o.addProperty("mini_class_desc", lesson.desc);
        o.addProperty("mini_class_obj", "");
        o.addProperty("mini_class_cover", LIVE + "/static/covers/class_" + lesson.id + ".png");
        o.addProperty("start_from", lesson.startFromSec);
        o.addProperty("mini_class_type", lesson.type);
        o.addProperty("stars", homework == null ? 0 : starsOf(homework.score));
        o.addProperty("visit_in_time", visitedInTime ? 1 : 0);
        o.addProperty("practice_link", LIVE + "/h5/practice/homework.html?mini_class_id=" + lesson.id);
        o.addProperty("overview_link", LIVE + "/h5/class_overview.html?mini_class_id=" + lesson.id);
        o.addProperty("cat_id", lesson.catId);

        JsonArray urls = new JsonArray();
        urls.add(playUrl("标清", 1, LIVE + "/media/mini/" + lesson.id + "_sd.mp4"));
        urls.add(playUrl("高清", 2, LIVE + "/media/mini/" + lesson.id + "_hd.mp4"));
        o.add("play_url_list", urls);

        o.add("learn_times", learnTimes(seconds));
        o.add("learn_things", learnThings(homework));

        if (lesson.type == LessonState.DAILY) {
            JsonObject little = new JsonObject();
            little.addProperty("title", lesson.name);
            little.addProperty("cover", LIVE + "/static/covers/class_" + lesson.id + ".png");
            little.addProperty("url", LIVE + "/h5/little_class.html?mini_class_id=" + lesson.id);
            o.add("little_class", little);
        }
        return o;
    }

    /** The study seconds of the overview, the video, the homework and the little class. */
    private static JsonObject learnTimes(long[] seconds) {
        JsonObject times = new JsonObject();
        times.addProperty("overview", seconds[0]);
        times.addProperty("video", seconds[1]);
        times.addProperty("homework", seconds[2]);
        times.addProperty("littleclass", seconds[3]);
        return times;
    }

    /** Each answered sentence of the homework counts as one sentence and four words learned. */
    private static JsonObject learnThings(WebState.HomeworkSubmission homework) {
        JsonObject things = new JsonObject();
        things.addProperty("word_cnt", homework == null ? 0 : homework.answers.size() * 4);
        things.addProperty("cents_cnt", homework == null ? 0 : homework.answers.size());
        return things;
    }

    private static JsonObject playUrl(String name, int level, String url) {
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        u.addProperty("url", url);
        u.addProperty("level", level);
        return u;
    }

    // ---- pages

    /** Query token, cat_id, issue_id: the teacher of a course issue the account bought. */
    private Response teacherPage(Request request) {
        Account a = account(request);
        if (a == null) {
            return page(401, "Not logged in", "<p>Log in to see your teacher.</p>");
        }
        int cateId = intParam(request, "cat_id");
        int issueId = intParam(request, "issue_id");
        ShopState shop = ShopState.of(state);
        synchronized (shop) {
            ShopState.Category c = shop.category(cateId, issueId);
            if (c == null) {
                return page(404, "No such course", "<p>No course " + cateId + "/" + issueId + ".</p>");
            }
            if (shop.paidOrder(a.uid, cateId, issueId) == null) {
                return page(403, c.name, "<p>Buy the course to meet its teacher.</p>");
            }
            String teacher = lessons.teacher(cateId);
            return page(200, c.name, "<p id=\"teacher\">" + escape(teacher == null ? "Your class teacher" : teacher)
                    + "</p><p>Add your teacher to get the class reminders of issue " + issueId + ".</p>");
        }
    }

    /** Query class_id (a course class) or mini_class_id: the name and start of the class. */
    private Response overviewPage(Request request) {
        int classId = intParam(request, "class_id");
        int miniId = intParam(request, "mini_class_id");
        String name = null;
        long start = 0;
        if (miniId >= 0) {
            LessonState.MiniLesson lesson = lessons.miniLesson(miniId);
            if (lesson != null) {
                name = lesson.name;
                start = lesson.startFromSec;
            }
        } else {
            ShopState shop = ShopState.of(state);
            synchronized (shop) {
                for (ShopState.Category c : shop.categories()) {
                    for (ShopState.LessonClass lesson : c.classes) {
                        if (lesson.id == classId) {
                            name = lesson.name;
                            start = lesson.startFromSec;
                        }
                    }
                }
            }
        }
        if (name == null) {
            return page(404, "No such class", "<p>No class " + (miniId >= 0 ? miniId : classId) + ".</p>");
        }
        return page(200, name, "<p id=\"start\">" + start + "</p>"
                + "<p>Read what the class is about, then watch its video.</p>"
                + "<script>if (window.ReallNativeJSObj) ReallNativeJSObj.commonLogInsert('overview ' + "
                + "ReallNativeJSObj.reallGetClassId());</script>");
    }

    /** Query mini_class_id: the little class of a daily mini class. */
    private Response littleClassPage(Request request) {
        LessonState.MiniLesson lesson = lessons.miniLesson(intParam(request, "mini_class_id"));
        if (lesson == null || lesson.type != LessonState.DAILY) {
            return page(404, "No little class", "<p>This class has no little class.</p>");
        }
        return page(200, lesson.name, "<p>The live mini class of " + escape(lesson.name) + ".</p>");
    }

    /** The classes of the term, to choose one from. */
    private Response chooseClassPage(Request request) {
        StringBuilder body = new StringBuilder("<ul>");
        for (LessonState.MiniLesson lesson : lessons.miniLessons()) {
            body.append("<li>").append(escape(lesson.name)).append(" (").append(lesson.startFromSec).append(")</li>");
        }
        body.append("</ul>");
        return page(200, "Choose your mini class", body.toString());
    }

    /** The page of the mini class a member is in. */
    private Response miniClassPage(Request request) {
        List<LessonState.MiniLesson> list = lessons.miniLessons();
        return page(200, "Your mini class", "<p>" + list.size() + " classes in this term.</p>");
    }

    /** The video of a mini class: bytes made from its id, like the course videos. */
    private Response miniVideo(Request request) {
        int id;
        try {
            id = Integer.parseInt(request.pathGroup(1));
        } catch (NumberFormatException e) {
            return Response.text(404, "stand-in: no video " + request.path());
        }
        if (lessons.miniLesson(id) == null) {
            return Response.text(404, "stand-in: no mini class " + id);
        }
        boolean hd = "hd".equals(request.pathGroup(2));
        ShopState.Video video = new ShopState.Video(hd ? "高清" : "标清", hd ? 2 : 1, request.path(),
                (hd ? 360 : 180) * 1024 + id % 97 * 131, id * 2L + (hd ? 1 : 0));
        return Response.bytes("video/mp4", video.bytes());
    }
}
