// Stand-in backend (test scope): the live.web.example APIs of the home screen's data load (user activities, banners, little classes).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Host live.web.example ("/alpha" before the path in debug builds), reached through
 * com.cyvofen.liveclass.http.HttpUtils by app.norvavik.CategoryHolder's load. The parsers read
 * "code" at the top level and their list beside it. The user info, buy condition and exp group
 * calls of the popup chain are AccountRoutes' (the user info's bought courses come from
 * {@link #boughtClasses}); the category lists and classes are ShopRoutes'.
 */
final class HomeRoutes {

    static final String HOST = "live.web.example";

    private final State state;
    private final HomeState home;

    private HomeRoutes(State state) {
        this.state = state;
        this.home = HomeState.of(state);
    }

    static void register(Router router, State state) {
        HomeRoutes r = new HomeRoutes(state);
        router.get(HOST, Replies.withDebugPrefix("/api/get_user_activities_v2.json"), r::userActivities);
        router.get(HOST, Replies.withDebugPrefix("/api/banner/get_valid_banners.json"), r::banners);
        router.get(HOST, Replies.withDebugPrefix("/api/live_get_little_classes_v3.json"), r::littleClasses);
    }

    /**
     * The normal classes the user info lists: the account's own ones and the courses it paid for
     * in the shop (ShopState), each with the time its order was paid.
     */
    static List<Account.BoughtClass> boughtClasses(State state, Account account) {
        List<Account.BoughtClass> bought = new ArrayList<>(account.normalClasses);
        ShopState shop = ShopState.of(state);
        synchronized (shop) {
            for (ShopState.Category c : shop.boughtBy(account.uid)) {
                ShopState.Order order = shop.paidOrder(account.uid, c.id, c.issueId);
                bought.add(new Account.BoughtClass(c.id, c.issueId, c.name,
                        (int) TimeUnit.MILLISECONDS.toSeconds(order.paidMillis)));
            }
        }
        return bought;
    }

    private static long nowSec() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    private static JsonObject root() {
        JsonObject root = new JsonObject();
        root.addProperty("code", Replies.OK);
        root.addProperty("msg", "ok");
        root.addProperty("server_time_sec", nowSec());
        return root;
    }

    /** The activities not over yet, for a known token; the app keeps those running now. */
    private Response userActivities(Request request) {
        if (state.accountForToken(request.param("token")) == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        JsonArray list = new JsonArray();
        for (HomeState.Activity a : home.activitiesAt(nowSec())) {
            JsonObject o = new JsonObject();
            o.addProperty("activity_id", a.id);
            o.addProperty("title", a.title);
            o.addProperty("jump_data", a.jumpData);
            o.addProperty("status", a.status);
            o.addProperty("image_url", a.imageUrl);
            o.addProperty("jump_type", a.jumpType);
            o.addProperty("start_time_sec", a.startSec);
            o.addProperty("end_time_sec", a.endSec);
            list.add(o);
        }
        JsonObject root = root();
        root.add("activities", list);
        return Response.json(root);
    }

    /** The banners valid now; they need no token. */
    private Response banners(Request request) {
        JsonArray list = new JsonArray();
        for (HomeState.Banner b : home.bannersAt(nowSec())) {
            JsonObject o = new JsonObject();
            o.addProperty("banner_id", b.id);
            o.addProperty("image_url", b.imageUrl);
            o.addProperty("jump_type", b.jumpType);
            o.addProperty("jump_data", b.jumpData);
            o.addProperty("start_time_sec", b.startSec);
            o.addProperty("end_time_sec", b.endSec);
            list.add(o);
        }
        JsonObject root = root();
        root.add("banners", list);
        return Response.json(root);
    }

    /** The little classes of course cate_id (an empty list when it has none). */
    private Response littleClasses(Request request) {
        if (state.accountForToken(request.param("token")) == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        Long categoryId = AccountRoutes.parseLong(request.param("cate_id"));
        if (categoryId == null) {
            return Replies.fail(Replies.BAD_REQUEST, "cate_id missing");
        }
        JsonArray list = new JsonArray();
        for (HomeState.LittleClass c : home.littleClassesOf(categoryId.intValue())) {
            JsonObject o = new JsonObject();
            o.addProperty("little_class_id", c.id);
            o.addProperty("title", c.title);
            o.addProperty("last_modified", c.lastModified);
            list.add(o);
        }
        JsonObject root = root();
        root.add("little_classes", list);
        return Response.json(root);
    }
}
