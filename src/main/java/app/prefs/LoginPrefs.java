/*
 * Reads and writes the signed-in user's state in the private "pref_login" preferences file. That
 * state covers account ids and tokens, login type, gender, nickname, avatar and email, plus one
 * flag kept in the separate "pref_login_sp_sticky" file. Writers such as saveLoginUser,
 * saveWeixinTokenResponse, saveWeixinUserInfo and saveGuestLoginToken fill the keys that
 * getWeixinAccount, getAvatarUrl and getUserUniqId later read, so a reader returns its default
 * until the matching writer has run. clearLogin wipes every key in "pref_login" but leaves the
 * sticky file, so the legal-popup flag survives it.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.data.GuestLoginResp;
import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.concurrent.TimeUnit;

import app.account.UserAccount;

import org.json.JSONObject;

public class LoginPrefs {

    /**
     * Removes every key in pref_login, including tokens, login type and the guest flag; apply()
     * updates the in-memory copy at once and writes to disk in the background.
     */
    public static void clearLogin(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE).edit();

        editor.clear();
        editor.apply();
    }

    /**
     * Prefers the avatar written by saveUserProfile and falls back by login type only when
     * ContainerUtil.isNotEmpty rejects it. Type 1 reads the weibo thumbnail key and type 4 the
     * weixin head-image key. Any other type, including -1 when none is set, yields "".
     */
    public static String getAvatarUrl() {
        Context context = LiveApplication.getAppContext();
        String url = getLoginString(context, "cyvofen_avatar");
        if (ContainerUtil.isNotEmpty(url)) {
            return url;
        }

        int loginType = getLoginType(context);
        switch (loginType) {
            case 1:
                return getLoginString(context, "weibothumburl");
            case 4:
                return getLoginString(context, "weixin_headimg_url");
            default:
                return "";
        }
    }

    /**
     * The id may be stored as an int or a long, and saveLoginUser writes it with putLong. getInt
     * on a long value throws ClassCastException, which is swallowed so that the long read is tried
     * next.
     */
    public static long getUserUniqId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        long userUniqId = -1;
        try {
            userUniqId = sp.getInt("user_uniq_id", -1);
        } catch (Exception e) {
            //ignore
        }
        // A negative value here means the int read failed or found nothing; -1 comes back when
        // neither read finds the key.
        if (userUniqId < 0) {
            try {
                userUniqId = sp.getLong("user_uniq_id", -1);
            } catch (Exception e) {
                //ignore
            }
        }

        return userUniqId;
    }

    /**
     * Generic int reader for pref_login that returns -1 when the key is missing or holds another
     * type, since the exception is printed and swallowed.
     */
    public static int getLoginInt(Context context, String name) {
        int value = -1;
        try {
            SharedPreferences login_settings = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE);
            value = login_settings.getInt(name, -1);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Generic string reader for pref_login that returns "" when the key is missing or holds
     * another type.
     */
    public static String getLoginString(Context context, String name) {
        String value = "";
        try {
            SharedPreferences login_settings = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE);
            value = login_settings.getString(name, "");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds an account from keys written by saveWeixinTokenResponse, saveGuestLoginToken and
     * saveWeixinUserInfo. uid and uuid both read the unionid key and differ only in their
     * placeholder default. The nickname fallback "游客" is the only difference from
     * getWeixinAccountDefault.
     */
    public static UserAccount getWeixinAccount(Context context) {
        UserAccount userAccount = new UserAccount();
        SharedPreferences settings = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE);
        userAccount.platform = "weixin";
        userAccount.uid = settings.getString("weixin_unionid", "uid");
        userAccount.openId = settings.getString("weixin_open_id", "openid");
        userAccount.uuid = settings.getString("weixin_unionid", "uuid");
        userAccount.nickname = settings.getString("weixin_nickname", "游客");
        userAccount.token = settings.getString("weixin_access_token", "token");
        // saveWeixinUserInfo stores 1, 2 or 3, and 3 is used when the key is missing; only 1 maps
        // to "m", and every other value, 3 included, maps to "f".
        int gender = settings.getInt("weixin_gender", 3);
        if (gender == 1) {
            userAccount.gender = "m";
        }
        else {
            userAccount.gender = "f";
        }
        userAccount.avatarUrl = settings.getString("weixin_headimg_url", "null");
        // Absolute expiry in epoch seconds as computed by saveWeixinTokenResponse; 0 when it was
        // never saved.
        userAccount.expiresTime = settings.getLong("weixin_expires_time", 0);
        return userAccount;
    }

    /**
     * Reads the key written by saveUserEmail, not the "user_email" key that saveLoginUser writes.
     */
    public static String getUserEmail(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE);
        return sp.getString("keycache_user_email", "");
    }

    /**
     * Set by setWeixinGuest; false until it has been written.
     */
    public static boolean isWeixinGuest(Context context) {
        boolean isWeixinGuest = false;
        SharedPreferences settings = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE);
        isWeixinGuest = settings.getBoolean("weixinguest", false);

        return isWeixinGuest;
    }

    /**
     * -1 means no type has been set, and getAvatarUrl gives types 1 and 4 special handling;
     * saveLoginUser reads the same key with a default of 0.
     */
    public static int getLoginType(Context context) {
        int loginType = -1;
        SharedPreferences settings = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE);
        loginType = settings.getInt("logintype", -1);
        return loginType;
    }

    /**
     * Read from the sticky file, so clearLogin does not reset it.
     */
    public static boolean isLegalPopupShown() {
        final SharedPreferences preferences = LiveApplication.getAppContext().getSharedPreferences(
                "pref_login_sp_sticky",
                Context.MODE_PRIVATE
        );
        return preferences.getBoolean("key_shown_legal_popup", false);
    }

    /**
     * uid, openId and uuid all read the single weibouid key and differ only in fallback text;
     * gender maps as in the weixin readers, with only 1 giving "m".
     */
    public static UserAccount getWeiboAccount(Context context) {
        UserAccount userAccount = new UserAccount();
        SharedPreferences settings = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE);
        userAccount.platform = "weibo";
        userAccount.uid = settings.getString("weibouid", "weibouid");
        userAccount.openId = settings.getString("weibouid", "weiboopenid");
        userAccount.uuid = settings.getString("weibouid", "weibouuid");
        userAccount.nickname = settings.getString("weibonickname", "weibonickname");
        userAccount.token = settings.getString("weibotoken", "weibotoken");
        int gender = settings.getInt("weibogender", 3);
        if (gender == 1) {
            userAccount.gender = "m";
        }
        else {
            userAccount.gender = "f";
        }
        userAccount.avatarUrl = settings.getString("weibothumburl", "nullthumb");
        userAccount.expiresTime = settings.getLong("weiboexpires", 0);

        return userAccount;
    }
    /**
     * Same as getWeixinAccount except that the nickname fallback is "nickname" instead of "游客".
     */
    public static UserAccount getWeixinAccountDefault(Context context) {
        UserAccount userAccount = new UserAccount();
        SharedPreferences settings = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE);
        userAccount.platform = "weixin";
        userAccount.uid = settings.getString("weixin_unionid", "uid");
        userAccount.openId = settings.getString("weixin_open_id", "openid");
        userAccount.uuid = settings.getString("weixin_unionid", "uuid");
        userAccount.nickname = settings.getString("weixin_nickname", "nickname");
        userAccount.token = settings.getString("weixin_access_token", "token");
        int gender = settings.getInt("weixin_gender", 3);
        if (gender == 1) {
            userAccount.gender = "m";
        }
        else {
            userAccount.gender = "f";
        }
        userAccount.avatarUrl = settings.getString("weixin_headimg_url", "null");
        userAccount.expiresTime = settings.getLong("weixin_expires_time", 0);
        return userAccount;
    }

    /**
     * An empty nickname skips the whole write, so gender and avatar are not updated either.
     * commit() writes synchronously, and the avatar saved here is the first choice in
     * getAvatarUrl.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveUserProfile(String nickname, int gender, String avatar) {
        if (ContainerUtil.isEmpty(nickname)) {
            return;
        }

        try {
            SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(
                    "pref_login",
                    Context.MODE_PRIVATE
            ).edit();
            editor.putString("user_nickname", nickname);
            editor.putInt("user_gender", gender);
            editor.putString("cyvofen_avatar", avatar);

            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit() means the value is on disk when the method returns; failures are printed and
     * swallowed.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveLoginInt(Context context, String name, int value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE).edit();
            editor.putInt(name, value);
            editor.commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveLoginInt this uses apply(), so the disk write finishes in the background.
     */
    public static void saveLoginString(Context context, String name, String value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE).edit();
            editor.putString(name, value);
            editor.apply();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a guest login under the same keys a weixin token uses, so getWeixinAccount returns
     * it, and blanks the refresh token. A null resp is ignored. If resp.getData() is null, the
     * call throws inside the try and is only printed, and nothing is written.
     */
    public static void saveGuestLoginToken(Context context, GuestLoginResp resp) {
        if (resp == null) return;
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE).edit();
            editor.putString("weixin_access_token", resp.getData().getAccessToken());
            editor.putString("weixin_refresh_token", "");
            editor.putString("weixin_open_id", resp.getData().getOpenid());
            editor.putString("weixin_unionid", resp.getData().getUnionid());
            editor.apply();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveUserEmail(Context context, String email) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE).edit();
            editor.putString("keycache_user_email", email);
            editor.apply();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWeixinGuest(Context context, boolean isGuest) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("weixinguest", isGuest);
        editor.apply();
    }

    /**
     * Read back by getLoginType and checked by saveLoginUser's gender reset.
     */
    public static void setLoginType(Context context, int type) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE).edit();
        editor.putInt("logintype", type);
        editor.apply();
    }

    /**
     * All fields go into one commit so they land together; the uniq id is stored as a long, which
     * is why getUserUniqId falls back to getLong.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveLoginUser(Context context, String email, String nickname, long user_id, String token,
                                     boolean isnew, String public_key, long uniq_id) {
        try {
            SharedPreferences settings = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("user_email", email);
            editor.putString("user_nickname", nickname);
            editor.putLong("user_OauthAccountId", user_id);
            editor.putString("user_token", token);
            editor.putBoolean("user_isnew", isnew);
            editor.putString("user_public_key", public_key);
            editor.putLong("user_uniq_id", uniq_id);
            // Resets gender to 3 only when the stored login type is 0 or absent; this read sees
            // the state from before this edit is committed.
            if (settings.getInt("logintype", 0) == 0) {
                editor.putInt("user_gender", 3);
            }
            editor.commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the relative expires_in into an absolute time in epoch seconds. For example, current =
     * 1,700,000,000,000 ms with expires_in = 7200 stores 1,700,000,000 + 7200 = 1,700,007,200.
     */
    public static void saveWeixinTokenResponse(Context context, JSONObject reson) {
        if (reson == null) return;
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                    Context.MODE_PRIVATE).edit();
            final long current = System.currentTimeMillis();

            long seconds = TimeUnit.SECONDS.convert(current, TimeUnit.MILLISECONDS);
            // A missing expires_in, access_token, refresh_token or openid throws to the outer
            // catch before apply(), so none of these edits are saved.
            long expire = reson.getLong("expires_in");

            editor.putLong("weixin_expires_time", seconds + expire);
            editor.putString("weixin_access_token", reson.getString("access_token"));
            editor.putString("weixin_refresh_token", reson.getString("refresh_token"));
            editor.putString("weixin_open_id", reson.getString("openid"));
            // unionid is optional; its absence is caught here so that the other fields are still
            // saved.
            try {
                editor.putString("weixin_unionid", reson.getString("unionid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.apply();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies profile fields from a user-info JSON. Sex values 1 and 2 are kept and anything else
     * becomes 3, written to both weixin_gender and user_gender.
     */
    public static void saveWeixinUserInfo(Context context, JSONObject reson) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_login",
                Context.MODE_PRIVATE).edit();

        try {
            try {
                editor.putString("weixin_unionid", reson.getString("unionid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int sex = reson.getInt("sex");
            switch (sex) {
                case 1:
                    editor.putInt("weixin_gender", 1);
                    editor.putInt("user_gender", 1);
                    break;
                case 2:
                    editor.putInt("weixin_gender", 2);
                    editor.putInt("user_gender", 2);
                    break;
                default :
                    editor.putInt("weixin_gender", 3);
                    editor.putInt("user_gender", 3);
                    break;
            }
            editor.putString("weixin_headimg_url", reson.getString("headimgurl"));
            editor.putString("weixin_nickname", reson.getString("nickname"));
            editor.putString("weixincontry", reson.getString("country"));
            editor.putString("weixinprovince", reson.getString("province"));
            editor.putString("weixincity", reson.getString("city"));
            editor.apply();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception in the try block, so any edits put before the failure are
        // written synchronously.
        editor.commit();
    }

    /**
     * Pairs with isLegalPopupShown; nothing in this class sets the flag back to false.
     */
    public static void setLegalPopupShown() {
        final SharedPreferences preferences = LiveApplication.getAppContext().getSharedPreferences(
                "pref_login_sp_sticky",
                Context.MODE_PRIVATE
        );
        preferences.edit()
                .putBoolean("key_shown_legal_popup", true)
                .apply();
    }

}
