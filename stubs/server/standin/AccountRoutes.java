// Stand-in backend (test scope): the account HTTP APIs (account/AccountApi, UserApi, PhoneBindApi, app/net2/AccountApi, guest login).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hosts: api.service.example (account/AccountClient, the v3 retrofit of account/UserManager,
 * app/net2/UniBindClient) and service.example (app/web2/ApiFactory, used by UserManager for
 * UserApi). Tokens are the access tokens the Thrift logins hand out (the app's user_token).
 */
final class AccountRoutes {

    static final String ACCOUNT_HOST = "api.service.example";
    static final String SERVICE_HOST = "service.example";

    /** Key of account/AccountClient.encryptToken (AES/ECB/PKCS5Padding). */
    private static final byte[] TOKEN_KEY = "AES_KEY_PLACEHOLDER_32_BYTES____".getBytes(StandardCharsets.UTF_8);

    private final State state;

    private AccountRoutes(State state) {
        this.state = state;
    }

    static void register(Router router, State state) {
        AccountRoutes r = new AccountRoutes(state);
        router.post(ACCOUNT_HOST, "/api/v1/user/check_app_account_status", r::checkAccountStatus);
        router.post(ACCOUNT_HOST, "/api/v1/user/mark_app_account_status", r::markAccountStatus);
        router.get(ACCOUNT_HOST, "/api/v1/user/get_app_privacy_policy", r::privacyPolicy);
        router.get(ACCOUNT_HOST, "/privacy/(\\d+)\\.html", r::privacyPage);
        router.post(ACCOUNT_HOST, "/api/v1/user/guest_login", r::guestLogin);
        router.get(ACCOUNT_HOST, "/api/v3/bcz/bind_query", r::bindQuery);
        router.get(ACCOUNT_HOST, "/api/v1/xapp/app/ipInfo", r::ipInfo);
        router.get(SERVICE_HOST, Replies.withDebugPrefix("/api/get_app_user_info"), r::userInfo);
        router.get(SERVICE_HOST, Replies.withDebugPrefix("/api/mini_class/check_buy_condition"), r::buyCondition);
        router.get(SERVICE_HOST, Replies.withDebugPrefix("/api/user/exp_group_info"), r::expGroup);
    }

    /**
     * bcz_token is AES of "&lt;bcz uid&gt;-&lt;random&gt;"; data.is_valid tells whether that account still
     * exists and is not removed.
     */
    private Response checkAccountStatus(Request request) {
        JsonObject body = request.json();
        Long uid = body == null ? null : uidOfToken(string(body, "bcz_token"));
        if (uid == null || string(body, "app_type") == null) {
            return Replies.fail(Replies.BAD_REQUEST, "bad bcz_token or app_type");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_valid", state.account(uid) != null);
        return Replies.ok(data);
    }

    /** status 0 removes the account (and ends its sessions); status 1 restores a removed one. */
    private Response markAccountStatus(Request request) {
        JsonObject body = request.json();
        Long uid = body == null ? null : uidOfToken(string(body, "bcz_token"));
        if (uid == null || string(body, "app_type") == null || !body.has("status")) {
            return Replies.fail(Replies.BAD_REQUEST, "bad bcz_token, app_type or status");
        }
        int status = body.get("status").getAsInt();
        boolean valid;
        synchronized (state) {
            Account account = state.accountIncludingRemoved(uid);
            if (account == null) {
                return Replies.fail(Replies.NOT_FOUND, "no such account");
            }
            if (status == 0) {
                state.removeAccount(account);
            } else if (status == 1) {
                account.removed = false;
            } else {
                return Replies.fail(Replies.BAD_REQUEST, "unknown status " + status);
            }
            valid = !account.removed;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_valid", valid);
        return Replies.ok(data);
    }

    /** The current policy: data.id is its version, data.policy_link the stand-in's page of it. */
    private Response privacyPolicy(Request request) {
        if (isEmpty(request.query("app_type"))) {
            return Replies.fail(Replies.BAD_REQUEST, "app_type missing");
        }
        PrivacyPolicy policy = state.privacyPolicy();
        if (policy == null) {
            return Replies.fail(Replies.NOT_FOUND, "no privacy policy published");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", policy.id);
        data.addProperty("policy_link", "http://" + ACCOUNT_HOST + "/privacy/" + policy.id + ".html");
        return Replies.ok(data);
    }

    private Response privacyPage(Request request) {
        PrivacyPolicy policy = state.privacyPolicy();
        long id = Long.parseLong(request.pathGroup(1));
        if (policy == null || policy.id != id) {
            return Response.text(404, "stand-in: privacy policy " + id + " is not the current one");
        }
        return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Privacy policy " + policy.id
                + "</title></head><body><h1>Privacy policy, version " + policy.id + "</h1><p>"
                + escapeHtml(policy.text) + "</p></body></html>");
    }

    /**
     * Issues a WeChat-style guest credential (data.access_token, data.openid, data.unionid); the
     * app then logs in with it through third_party_login, which makes the guest account.
     */
    private Response guestLogin(Request request) {
        ThirdPartyCredential c = state.issueGuestCredential();
        JsonObject data = new JsonObject();
        data.addProperty("access_token", c.accessToken);
        data.addProperty("openid", c.openId);
        data.addProperty("unionid", c.unionId);
        return Replies.ok(data);
    }

    /** The phone bound to the account of bcz_uid: data.status is "bound" or "unbound". */
    private Response bindQuery(Request request) {
        Long uid = parseLong(request.query("bcz_uid"));
        if (uid == null) {
            return Replies.fail(Replies.BAD_REQUEST, "bcz_uid missing");
        }
        JsonObject data = new JsonObject();
        synchronized (state) {
            Account a = state.account(uid);
            if (a == null) {
                return Replies.fail(Replies.NOT_FOUND, "no such account");
            }
            boolean bound = !isEmpty(a.phone);
            data.addProperty("phone", bound ? a.phone : "");
            data.addProperty("status", bound ? "bound" : "unbound");
            data.addProperty("msg", bound ? "phone bound" : "no phone bound");
        }
        return Replies.ok(data);
    }

    /** Country of the caller: the state's ipCountry; ip is the caller's address as seen here. */
    private Response ipInfo(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("country", state.ipCountry());
        data.addProperty("ip", request.remoteAddress());
        return Replies.ok(data);
    }

    /** The user info of the token's account (UserInfoEntity); code 1 and no data for a bad token. */
    private Response userInfo(Request request) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            Account a = state.accountForToken(request.query("token"));
            if (a == null) {
                return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
            }
            data.addProperty("bcz_uid", a.uid);
            java.util.List<Account.BoughtClass> bought = HomeRoutes.boughtClasses(state, a);
            data.addProperty("normal_class_num", bought.size());
            data.addProperty("has_mini_classes", a.miniClassTerm != null);
            data.add("mini_class_term_info", termJson(a.miniClassTerm));
            data.addProperty("has_user_survey", a.hasUserSurvey);
            JsonArray classes = new JsonArray();
            for (Account.BoughtClass c : bought) {
                JsonObject o = new JsonObject();
                o.addProperty("cat_id", c.catId);
                o.addProperty("issue_id", c.issueId);
                o.addProperty("cat_name", c.catName);
                o.addProperty("bought_time_ut", c.boughtTimeUt);
                classes.add(o);
            }
            data.add("normal_classes", classes);
            JsonObject groups = new JsonObject();
            groups.addProperty("bind_phone", a.bindPhoneGroup);
            data.add("test_groups", groups);
            data.addProperty("has_bind_phone", !isEmpty(a.phone));
        }
        return Replies.ok(data);
    }

    /**
     * data.can_buy: a registered (not guest) user who has no mini class term yet may buy one.
     * Whether anything was paid for never comes from here.
     */
    private Response buyCondition(Request request) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            Account a = state.accountForToken(request.query("as"));
            if (a == null) {
                return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
            }
            data.addProperty("can_buy", !a.guest && a.miniClassTerm == null);
        }
        return Replies.ok(data);
    }

    /**
     * data.is_exp_group of the token's account; the app reads data of every reply (it loads this at
     * start, logged in or not), and a caller with no account is in no experiment group.
     */
    private Response expGroup(Request request) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            Account a = state.accountForToken(request.query("as"));
            data.addProperty("is_exp_group", a != null && a.expGroup);
        }
        return Replies.ok(data);
    }

    // ---- helpers

    /** The bcz uid inside an encrypted bcz_token, or null when it does not decrypt to "uid-n". */
    static Long uidOfToken(String bczToken) {
        if (bczToken == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TOKEN_KEY, "AES"));
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(bczToken)), StandardCharsets.UTF_8);
            int dash = plain.lastIndexOf('-');
            return dash <= 0 ? null : parseLong(plain.substring(0, dash));
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonElement termJson(Account.MiniClassTerm t) {
        if (t == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("term_id", t.termId);
        o.addProperty("term_name", t.termName);
        o.addProperty("issue_id", t.issueId);
        o.addProperty("sell_start_day", t.sellStartDay);
        o.addProperty("sell_end_day", t.sellEndDay);
        o.addProperty("term_start_day", t.termStartDay);
        o.addProperty("term_end_day", t.termEndDay);
        o.addProperty("add_teacher", t.addTeacher);
        return o;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long parseLong(String s) {
        try {
            return s == null ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
