// Stand-in backend (test scope): WeChat's OAuth API (api.weixin.qq.com), which login/WeChatLoginTask asks for the token and profile of a login code.
package standin;

import com.google.gson.JsonObject;

/**
 * Codes are the ones State.issueWeChatCode handed out, each good for one exchange; the token
 * answered is the WeChat user's credential. Failures answer WeChat's {"errcode", "errmsg"}.
 */
final class WeChatRoutes {

    static final String HOST = "api.weixin.qq.com";

    private final State state;

    private WeChatRoutes(State state) {
        this.state = state;
    }

    static void register(Router router, State state) {
        WeChatRoutes r = new WeChatRoutes(state);
        router.get(HOST, "/sns/oauth2/access_token", r::accessToken);
        router.get(HOST, "/sns/userinfo", r::userInfo);
    }

    private Response accessToken(Request request) {
        // Only code is read here; the appid, secret and grant_type that WeChat checks on this call
        // are ignored in this stub.
        ThirdPartyCredential c = state.useWeChatCode(request.query("code"));
        if (c == null) {
            return error(40029, "invalid code");
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", c.accessToken);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", state.newToken());
        o.addProperty("openid", c.openId);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", c.unionId);
        return Response.json(o);
    }

    /** sex and the region fields are 0 and "", as WeChat answers them for every user since 2021. */
    private Response userInfo(Request request) {
        ThirdPartyCredential c = state.findCredential("weixin", request.query("openid"), null);
        if (c == null || !c.accessToken.equals(request.query("access_token"))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", c.openId);
        o.addProperty("nickname", c.nickname);
        o.addProperty("sex", 0);
        o.addProperty("province", "");
        o.addProperty("city", "");
        o.addProperty("country", "");
        o.addProperty("headimgurl", c.headImgUrl);
        o.addProperty("unionid", c.unionId);
        return Response.json(o);
    }

    private static Response error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return Response.json(o);
    }
}
