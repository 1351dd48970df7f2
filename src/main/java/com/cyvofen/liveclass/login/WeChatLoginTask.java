package com.cyvofen.liveclass.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ConfigHolder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;

import app.http.HttpException;
import app.http.OkHttp2Helper;
import app.prefs.LoginPrefs;
import app.tasks.PooledAsyncTask;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the code WeChat hands back after an auth request into a stored WeChat login: it trades the
 * code for an access token, fetches the WeChat profile with it, saves both in LoginPrefs and sets
 * login type 4. The callback then logs in with the stored credential.
 */
public class WeChatLoginTask extends PooledAsyncTask<Void, Void, String> {

    private static final String TAG = "WeChatLoginTask";

    /**
     * Filled in the order app id, secret, code; each is URL-encoded first.
     */
    private static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token"
            + "?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    private final String code;
    /**
     * Held weakly, so a pending exchange does not keep the screen alive. If the screen is gone,
     * the result is dropped.
     */
    private final WeakReference<LoginCallback> callbackRef;

    public WeChatLoginTask(String code, LoginCallback callback) {
        this.code = code;
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Returns null when the token and profile are stored, otherwise the message to show.
     */
    @Override
    protected String doInBackground(Void... params) {
        final Context context = LiveApplication.getAppContext();
        try {
            JSONObject token = getJson(String.format(TOKEN_URL,
                    encode(ConfigHolder.getInstance().getWeChatAppId()), encode(appSecret(context)), encode(code)));
            // WeChat reports failures inside the body with errcode, so each answer is checked
            // before its fields are used.
            if (token.has("errcode")) {
                return weChatError(token);
            }
            // The token is stored before the profile request. If that request fails, the token
            // stays stored but the login type is not set.
            LoginPrefs.saveWeixinTokenResponse(context, token);

            JSONObject userInfo = getJson(String.format(USER_INFO_URL,
                    encode(token.getString("access_token")), encode(token.getString("openid"))));
            if (userInfo.has("errcode")) {
                return weChatError(userInfo);
            }
            LoginPrefs.saveWeixinUserInfo(context, userInfo);
            // The login type is set only after both the token and the profile are saved.
            LoginPrefs.setLoginType(context, 4);
            return null;
        } catch (HttpException e) {
            LogHelper.logThrowable(TAG, "WeChat request failed", e);
            // The HTTP error's own message is what the user sees.
            return e.getErrorMessage();
        } catch (JSONException | UnsupportedEncodingException e) {
            LogHelper.logThrowable(TAG, "WeChat answer unreadable", e);
            return ResourceUtil.getString(R.string.bcz_weixin_error);
        }
    }

    /**
     * Not called once the task was cancelled, so a replaced exchange reports nothing.
     */
    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        LoginCallback callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(error);
        }
    }

    private static JSONObject getJson(String url) throws HttpException, JSONException {
        // A body that is not a JSON object throws JSONException.
        return new JSONObject(OkHttp2Helper.get(url).body);
    }

    private static String weChatError(JSONObject answer) {
        LogHelper.error(TAG, "WeChat answered %s", answer.toString());
        String message = answer.optString("errmsg");
        // An answer without errmsg falls back to the generic WeChat error text.
        return message.isEmpty() ? ResourceUtil.getString(R.string.bcz_weixin_error) : message;
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // A null value is sent as an empty parameter instead of throwing.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /**
     * The app's secret on the WeChat open platform, from the manifest's meta-data
     * "WECHAT_APP_SECRET" (beside ConfigHolder's "WECHAT_APP_ID"); "" when it is missing.
     */
    private static String appSecret(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("WECHAT_APP_SECRET");
            // String.valueOf also covers meta-data that the manifest parsed as a number.
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
