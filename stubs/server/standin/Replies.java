// Stand-in backend (test scope): the JSON envelope ({"code", "msg", "data"}) the app's HTTP APIs answer with.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Code 0 is success everywhere in the app (HttpUtils, BooleanResultParser, UniBindClient); the
 * stand-in uses 1 for "not logged in / unknown token", 2 for a bad request and 3 for an unknown
 * object.
 */
final class Replies {

    static final int OK = 0;
    static final int NOT_LOGGED_IN = 1;
    static final int BAD_REQUEST = 2;
    static final int NOT_FOUND = 3;

    private Replies() {
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static Response ok(JsonElement data) {
        return Response.json(envelope(OK, "ok", data));
    }

    static Response fail(int code, String msg) {
        return Response.json(envelope(code, msg, null));
    }

    /** The debug builds put "/alpha" before every path of these hosts. */
    static String withDebugPrefix(String path) {
        return "(?:/alpha)?" + java.util.regex.Pattern.quote(path);
    }
}
