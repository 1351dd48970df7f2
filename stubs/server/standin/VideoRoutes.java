// Stand-in backend (test scope): the live.web.example APIs of the class video screen (subtitles, in-video quiz, video rating).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Host live.web.example ("/alpha" before the path in debug builds), reached through
 * com.cyvofen.liveclass.http.HttpUtils: video.tools.VideoCaptionTool (subtitles),
 * video.tools.VideoKnowledgeTool (quiz) and tasks.SubmitJudgeTask (rating). The subtitle and quiz
 * replies carry their fields beside "code", as the app's JsonObjectParser hands the whole object
 * to Gson. Class videos need the token of a live session; mini class requests carry no token.
 * The watch progress the screen reports (save_video_percents, live_video_viewed, study time) is
 * served by BackgroundRoutes; video notes stay on the device.
 */
final class VideoRoutes {

    static final String HOST = "live.web.example";

    private final State state;
    private final VideoState videos;

    private VideoRoutes(State state) {
        this.state = state;
        this.videos = VideoState.of(state);
    }

    static void register(Router router, State state) {
        VideoRoutes r = new VideoRoutes(state);
        router.get(HOST, Replies.withDebugPrefix("/api/live_get_video_caption2.json"), r::classCaption);
        router.get(HOST, Replies.withDebugPrefix("/api/mini_class/mini_class_video_script.json"), r::miniClassCaption);
        router.get(HOST, Replies.withDebugPrefix("/api/live_get_video_test_points2.json"), r::classTestPoints);
        router.get(HOST, Replies.withDebugPrefix("/api/mini_class/mini_class_video_test_point.json"), r::miniClassTestPoints);
        router.post(HOST, Replies.withDebugPrefix("/api/video_score_statistic.json"), r::rating);
    }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Query category_id, issue_id, class_id, version (the app's cached one) and token. */
    private Response classCaption(Request request) {
        if (state.accountForToken(request.query("token")) == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        VideoState.VideoInfo v = videos.findClassVideo(intParam(request, "category_id", -1),
                intParam(request, "issue_id", -1), intParam(request, "class_id", -1));
        return captionReply(v);
    }

    /** Query mini_class_id and version. */
    private Response miniClassCaption(Request request) {
        return captionReply(videos.findMiniClassVideo(intParam(request, "mini_class_id", -1)));
    }

    /**
     * The current script and its version; a bilingual script goes out as caption_duo, which the
     * app prefers, and its English lines alone as caption.
     */
    private static Response captionReply(VideoState.VideoInfo v) {
        if (v == null) {
            return Replies.fail(Replies.NOT_FOUND, "no such video");
        }
        JsonObject root = new JsonObject();
        synchronized (v) {
            root.addProperty("code", Replies.OK);
            root.addProperty("msg", "ok");
            root.addProperty("version", v.captionVersion());
            root.addProperty("caption", v.script(false));
            root.addProperty("caption_duo", v.bilingual() ? v.script(true) : "");
        }
        return Response.json(root);
    }

    /** Query category_id, issue_id, class_id, version and token. */
    private Response classTestPoints(Request request) {
        if (state.accountForToken(request.query("token")) == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        VideoState.VideoInfo v = videos.findClassVideo(intParam(request, "category_id", -1),
                intParam(request, "issue_id", -1), intParam(request, "class_id", -1));
        return testPointReply(v);
    }

    /** Query mini_class_id and version. */
    private Response miniClassTestPoints(Request request) {
        return testPointReply(videos.findMiniClassVideo(intParam(request, "mini_class_id", -1)));
    }

    /** The questions in VideoKnowledgeTool.KnowledgeResponse's form: test_points and version. */
    private static Response testPointReply(VideoState.VideoInfo v) {
        if (v == null) {
            return Replies.fail(Replies.NOT_FOUND, "no such video");
        }
        JsonObject root = new JsonObject();
        JsonArray points = new JsonArray();
        synchronized (v) {
            for (VideoState.TestPoint p : v.testPoints()) {
                JsonObject o = new JsonObject();
                o.addProperty("title", p.title);
                o.addProperty("type", p.type);
                o.addProperty("timestamp", p.timestampMs);
                o.addProperty("hasshowed", false);
                JsonArray options = new JsonArray();
                for (int i = 0; i < p.options.size(); i++) {
                    JsonObject option = new JsonObject();
                    option.addProperty("cid", i);
                    option.addProperty("answer", p.options.get(i));
                    options.add(option);
                }
                o.add("options", options);
                JsonArray correct = new JsonArray();
                correct.add(p.correct);
                o.add("correct", correct);
                points.add(o);
            }
            root.addProperty("code", Replies.OK);
            root.addProperty("msg", "ok");
            root.addProperty("version", v.testPointVersion());
        }
        root.add("test_points", points);
        return Response.json(root);
    }

    /** Form fields token, cate_id, issue_id, class_id and score (0 to 4). */
    private Response rating(Request request) {
        Account a = state.accountForToken(request.param("token"));
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        int categoryId = intParam(request, "cate_id", -1);
        int issueId = intParam(request, "issue_id", -1);
        int classId = intParam(request, "class_id", -1);
        int score = intParam(request, "score", -1);
        if (score < 0 || score > 4 || classId < 0) {
            return Replies.fail(Replies.BAD_REQUEST, "score must be 0 to 4 for a class");
        }
        if (videos.findClassVideo(categoryId, issueId, classId) == null) {
            return Replies.fail(Replies.NOT_FOUND, "no such class video");
        }
        videos.addRating(a.uid, categoryId, issueId, classId, score);
        return Replies.ok(null);
    }
}
