// Stand-in backend (test scope): the live.web.example APIs of the start and login path (user settings, statistics reports).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Host live.web.example (app/web/WebViewHelper.getHost; "/alpha" before the path in debug builds),
 * reached through com.cyvofen.liveclass.http.HttpUtils and app/http/OkHttp2Helper. Those read
 * "code" at the top level, and the settings parser reads its nodes beside it.
 */
final class LiveWebRoutes {

    static final String HOST = "live.web.example";

    private final State state;

    private LiveWebRoutes(State state) {
        this.state = state;
    }

    static void register(Router router, State state) {
        LiveWebRoutes r = new LiveWebRoutes(state);
        router.get(HOST, Replies.withDebugPrefix("/api/get_user_setting_v2.json"), r::getUserSetting);
        router.post(HOST, Replies.withDebugPrefix("/api/save_user_setting_v2.json"), r::saveUserSetting);
        // Statistics reports that ServerStatisticsDelegate replays at start (StatisticsUtil.init)
        // and sends later. A fallback: a job area's own route for one of these paths wins.
        router.addFallback("*", HOST, "(?:/alpha)?(/stat/app/.+|/api/stat/.+)", r::statistics);
    }

    /**
     * weixin_notify_setting appears once the user saved one; auto_log_setting always, with the
     * account's log upload flags.
     */
    private Response getUserSetting(Request request) {
        JsonObject root = new JsonObject();
        synchronized (state) {
            Account a = state.accountForToken(request.query("token"));
            if (a == null) {
                return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
            }
            root.addProperty("code", Replies.OK);
            root.addProperty("msg", "ok");
            UserSettings s = a.settings;
            if (s.alarmSaved) {
                JsonObject notify = new JsonObject();
                notify.addProperty("alarm_switch", s.alarmSwitch);
                notify.addProperty("alarm_time", s.alarmTime);
                root.add("weixin_notify_setting", notify);
            }
            JsonObject log = new JsonObject();
            log.addProperty("app", s.logApp);
            log.addProperty("ase", s.logAse);
            log.addProperty("ffmpeg", s.logFfmpeg);
            root.add("auto_log_setting", log);
        }
        return Response.json(root);
    }

    /** Form fields token, device_id, weixin_notify_setting ({"alarm_switch", "alarm_time"}). */
    private Response saveUserSetting(Request request) {
        JsonObject notify;
        try {
            JsonElement e = JsonParser.parseString(request.param("weixin_notify_setting"));
            notify = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            notify = null;
        }
        synchronized (state) {
            Account a = state.accountForToken(request.param("token"));
            if (a == null) {
                return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
            }
            if (notify == null || !notify.has("alarm_switch") || !notify.has("alarm_time")) {
                return Replies.fail(Replies.BAD_REQUEST, "weixin_notify_setting missing or malformed");
            }
            try {
                int alarmSwitch = notify.get("alarm_switch").getAsInt();
                int alarmTime = notify.get("alarm_time").getAsInt();
                if ((alarmSwitch != 0 && alarmSwitch != 1) || alarmTime < 0 || alarmTime >= 24 * 60 * 60) {
                    return Replies.fail(Replies.BAD_REQUEST, "alarm_switch or alarm_time out of range");
                }
                a.settings.alarmSwitch = alarmSwitch;
                a.settings.alarmTime = alarmTime;
                a.settings.alarmSaved = true;
            } catch (RuntimeException e) {
                return Replies.fail(Replies.BAD_REQUEST, "alarm_switch or alarm_time not a number");
            }
        }
        return Replies.ok(null);
    }

    /**
     * Records the report with its query and form fields; code 0 when its token belongs to a live
     * session, 1 otherwise (the app then keeps it for a later retry).
     */
    private Response statistics(Request request) {
        Map<String, String> params = new LinkedHashMap<>(Request.parseUrlEncoded(request.rawQuery()));
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(Request.parseUrlEncoded(request.bodyText()));
        }
        Account a = state.accountForToken(params.get("token"));
        state.recordStat(new StatRecord(request.pathGroup(1), params, a == null ? 0 : a.uid, System.currentTimeMillis()));
        return a == null ? Replies.fail(Replies.NOT_LOGGED_IN, "not logged in") : Replies.ok(null);
    }
}
