/*
 * Handles the account session over Thrift: password login, third-party login, logout, captcha
 * sending and profile updates. Each remote call is an anonymous ThriftRequest queued on the shared
 * ThriftClientFactory. Its doInBackground makes the RPC and the local writes, and onResult or
 * onError then reports to the caller's ResultListener or LoginCallback. A successful login stores
 * the access token as the access_token header and in LoginPrefs, then starts a settings sync and a
 * profile fetch. logout removes the header, clears LoginPrefs, local caches and the token cookie,
 * and resets LiveClassState.
 */
package com.cyvofen.liveclass.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cyvofen.client.business.thrift.ThriftClientFactory;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.cachemanagement.CacheDownloadManager;
import com.cyvofen.liveclass.login.ResultListener;
import com.cyvofen.online.structs.BELogicException;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.ThirdPartyLoginRequest;
import com.cyvofen.online.unified_user_service.UserBindInfo;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.cyvofen.online.user_study_api.UserBasicInfo;
import com.cyvofen.online.user_study_api.UserBasicInfoPlus;

import app.lesson.LiveClassState;
import app.prefs.ClassPreStudiedPrefUtil;
import app.prefs.ClassWatchedPrefUtil;
import app.prefs.GraduateMovieShownPrefUtil;
import app.prefs.LoginPrefs;
import app.prefs.UserActivityWatchedPrefs;
import app.prefs.WatchProgressStore;
import app.tasks.SyncUserSettingTask;
import app.account.UserAccount;
import userinfo.BaseUserInfo;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.user_study_api.UserStudyApiService;
import app.web.WebViewHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.apache.thrift.transport.TTransportException;

public class LoginUtil {

    /**
     * Every step runs on the calling thread, including the file deletion inside clearLoginCaches.
     */
    public static void logout() {
        final Context appContext = LiveApplication.getAppContext();

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        CacheDownloadManager manager = CacheDownloadManager.getInstance();
        if (manager != null) {
            manager.cancelAll();
        }

        clearLoginCaches();

        // Replaces the token cookie with an empty value that expired in the past, so WebView drops
        // it. CookieSyncManager.createInstance must come before getInstance. Any failure is
        // printed and does not stop the rest of the logout.
        try {
            CookieSyncManager.createInstance(appContext);
            CookieManager.getInstance().setCookie(WebViewHelper.getHost(), "token=; expires=Thu, 01 Jan 1970 00:00:00 GMT");
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            //ignored
            e.printStackTrace();
        }

        // Thrift requests built after this point go out without the token.
        ThriftClientFactory.getInstance().removeHeader("access_token");

        LoginPrefs.clearLogin(appContext);

        //清除登陆信息，返回默认状态
        LiveClassState.getInstance().reset();
    }

    /**
     * Returns the queued request so the caller keeps a handle to it. Listener codes: 0 with the
     * filled user info on success; 5 for transport errors; 1 for server codes 3 or 10; 2 for 11; 3
     * for other BELogicException codes; 4 for anything else. A LogicException goes to onMessage
     * with its code and message instead.
     */
    public static ThriftRequest<UnifiedUserService, BaseUserInfo> loginWithAccount(final ResultListener listener, final String userName, final String passwd) {

        final BaseUserInfo info = new BaseUserInfo();
        info.setUserName(userName);
        // The result of CommonUtil.md5 is kept in info, and doInBackground sends only a slice of
        // it.
        info.setPassword(CommonUtil.md5(passwd));
        info.setIdType(userName.contains("@") ? 0 : 6);

        ThriftRequest<UnifiedUserService, BaseUserInfo> request = new ThriftRequest<UnifiedUserService, BaseUserInfo>("/rpc/unified_user_service") {
            @Override
            protected void onError(Exception exception) {

                LogHelper.logThrowable("LoginUtil", "doLoginCyvofenAccount failed", exception);
                // Branches are tested in this order, so an exception that matches more than one
                // type takes the earliest branch.
                if (exception instanceof TTransportException) {
                    listener.onResult(5, null); //服务器内部错误
                } else if (exception instanceof BELogicException) {
                    int errorCode = ((BELogicException)exception).errorCode;
                    switch (errorCode) {
                        case 3:
                        case 10:
                            listener.onResult(1, null);
                            break;
                        case 11:
                            listener.onResult(2, null);
                            break;
                        default:
                            listener.onResult(3, null);
                            break;
                    }

                } else if (exception instanceof LogicException) {
                    listener.onMessage(((LogicException)exception).getCode(),exception.getMessage());
                } else {
                    listener.onResult(4, null);
                }
            }

            @Override
            protected BaseUserInfo doInBackground(UnifiedUserService client) throws TTransportException {
                try {
                    String passwd = info.getPassword();

                    // Keeps characters 12 to 20 of the stored digest, nine characters in all. It
                    // then uppercases them with Locale.US so the result does not depend on the
                    // device locale. A digest shorter than 21 characters throws
                    // StringIndexOutOfBoundsException, which the catch below logs and rethrows.
                    passwd = passwd.substring(12, 21);

                    passwd = passwd.toUpperCase(Locale.US);

                    BczLoginRequest request = new BczLoginRequest();
                    request.account = userName;
                    request.password = passwd;
                    request.deviceId = CommonUtil.getDeviceId(LiveApplication.appContext);

                    UserLoginResult userLoginResult = client.bczLogin(request);
                    System.out.println("login over");

                    // The token from the reply fills info, becomes the Thrift log prefix, and
                    // becomes the access_token header.
                    info.setToken(userLoginResult.getAccessToken());
                    ThriftClientFactory.setLogPrefix(userLoginResult.getAccessToken());
                    info.setNewUser(userLoginResult.getNewUserFlag() == 1);
                    info.setEmail(userLoginResult.getEmail());
                    String user_id = userLoginResult.getUserId();
                    info.setUserId(user_id);
                    info.setUserType((int)userLoginResult.getUserType());

                    LoginPrefs.saveLoginString(LiveApplication.getAppContext(), "user_phone", userLoginResult.getPhone());
                    // The header is set before refreshUserInfo below queues its request, so that
                    // request is built after the token is in place.
                    ThriftClientFactory.getInstance().setHeader("access_token", userLoginResult.getAccessToken());

                    // No nickname is known yet, so an empty one is saved here. The profile fetched
                    // by refreshUserInfo later saves it through saveUserProfile.
                    LoginPrefs.saveLoginUser(LiveApplication.appContext, userLoginResult.getUserId(), "",
                            userLoginResult.getUserType(), userLoginResult.getAccessToken(), userLoginResult.getNewUserFlag() == 1,
                            userLoginResult.getEmail(), userLoginResult.getUserType());

                    // sync user preference from server
                    ExecutorProvider.getInstance().getExecutor().submit(new SyncUserSettingTask(false));
                    // Queues the profile fetch from this background thread without waiting for it.
                    // That fetch's failures are only printed and do not affect this login's
                    // result.
                    refreshUserInfo();
                    return info;
                } catch (Exception e) {
                    // Logged and rethrown, so the request fails instead of returning info.
                    LogHelper.logThrowable("LoginUtil", "login cyvofen failed", e);
                    throw e;
                }
            }

            @Override
            protected void onResult(BaseUserInfo ret) {
                listener.onResult(0, ret);
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);
        return request;
    }

    static void refreshUserInfo() {
        fetchUserBasicInfo();
    }

    /**
     * Fetches nickname, gender and avatar, and saves them to LoginPrefs inside doInBackground. It
     * returns null, so onResult receives nothing, and errors are only printed.
     */
    private static void fetchUserBasicInfo() {
        ThriftRequest<UserStudyApiService, UserBasicInfoPlus> request =
                new ThriftRequest<UserStudyApiService, UserBasicInfoPlus>("/rpc/user_study") {
                    @Override
                    protected UserBasicInfoPlus doInBackground(UserStudyApiService client) throws TTransportException {

                        UserBasicInfoPlus info = client.userBasicInfo();

                        UserBasicInfo bbUserBasicInfo = info.getBasicInfo();
                        System.out.println("bbUserBasicInfo ok" + bbUserBasicInfo.getNickName() + bbUserBasicInfo.getAvatar());

                        LoginPrefs.saveUserProfile(bbUserBasicInfo.getNickName(), bbUserBasicInfo.getGender(), bbUserBasicInfo.getAvatar());
                        return null;
                    }

                    @Override
                    protected void onResult(UserBasicInfoPlus info) {
                        System.out.println("BBBasicInfo got result");
                    }

                    @Override
                    protected void onError(Exception exception) {
                        System.out.println("BBBasicInfo fail, exception is : " + exception);
                    }
                };
        ThriftClientFactory.getInstance().enqueue(request);
    }

    public static ThriftRequest<UnifiedUserService, BaseUserInfo> loginWithThirdParty(final ResultListener listener,final UserAccount baseParam) {
        return doThirdPartyLogin(listener, baseParam);
    }

    /**
     * Listener codes: 0 on success, 5 for transport errors, 1 for server code 10, 2 for 11, 3 for
     * other BELogicException codes, 6 for a LogicException with code 2, and 4 otherwise. Unlike
     * account login, server code 3 maps to 3 here, and LogicException never reaches onMessage.
     */
    private static ThriftRequest<UnifiedUserService, BaseUserInfo> doThirdPartyLogin(final ResultListener listener, final UserAccount info) {

        ThriftRequest<UnifiedUserService, BaseUserInfo> request = new ThriftRequest<UnifiedUserService, BaseUserInfo>("/rpc/unified_user_service") {
            @Override
            protected void onError(Exception exception) {

                LogHelper.logThrowable("LoginUtil", "doLogin3PartyInfo failed", exception);

                if (exception instanceof TTransportException) { // server error
                    listener.onResult(5, null);
                } else if (exception instanceof BELogicException) {
                    int errorCode = ((BELogicException) exception).errorCode;
                    switch (errorCode) {
                        case 10:
                            listener.onResult(1, null);
                            break;
                        case 11:
                            listener.onResult(2, null);
                            break;
                        default:
                            listener.onResult(3, null);
                            break;
                    }
                } else if (exception instanceof LogicException) {
                    if ((((LogicException)exception).getCode() == 2))
                            listener.onResult(6, null);
                    else
                            listener.onResult(4, null);
                } else {
                    listener.onResult(4, null);
                }
            }

            @Override
            protected BaseUserInfo doInBackground(UnifiedUserService client) throws TTransportException {
                //异步回调，塞入token
                try {
                    // Copies the third-party account fields into the request; expiresTime is sent
                    // as its decimal string.
                    ThirdPartyLoginRequest req = new ThirdPartyLoginRequest();
                    req.platform = info.platform;
                    req.openId = info.openId;

                    req.accessToken = info.token;
                    req.unionId = info.uuid;
                    req.nickname = info.nickname;
                    req.gender = info.gender;
                    req.avatarUrl = info.avatarUrl;
                    req.refreshToken = info.refreshToken;
                    req.expiresIn = String.valueOf(info.expiresTime);
                    req.deviceId = CommonUtil.getDeviceId(LiveApplication.appContext);

                    UserLoginResult userLoginResult = client.thirdPartyLogin(req);
                    System.out.println("login over");

                    ThriftClientFactory.setLogPrefix(userLoginResult.getAccessToken());
                    ThriftClientFactory.getInstance().setHeader("access_token", userLoginResult.getAccessToken());
                    LoginPrefs.saveLoginString(LiveApplication.getAppContext(), "user_phone", userLoginResult.getPhone());
                    // Saves the nickname from the third-party account and passes loginType in the
                    // argument where account login passes the user type.
                    LoginPrefs.saveLoginUser(LiveApplication.appContext, userLoginResult.getUserId(), info.nickname,
                            userLoginResult.loginType, userLoginResult.getAccessToken(), userLoginResult.getNewUserFlag() == 1,
                            userLoginResult.getEmail(),userLoginResult.getUserType());

                    // Unlike account login, this also writes the token into the WebView cookie for
                    // WebViewHelper.getHost(), so web pages get the session. A cookie failure is
                    // printed and does not fail the login.
                    try {

                        CookieSyncManager.createInstance(LiveApplication.appContext);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setCookie(WebViewHelper.getHost(),
                                String.format("token=%s;", userLoginResult.getAccessToken()));
                        CookieSyncManager.getInstance().sync();

                    } catch (Exception e) {
                        //ignored
                        e.printStackTrace();
                    }

                    // sync user preference from server
                    ExecutorProvider.getInstance().getExecutor().submit(new SyncUserSettingTask(false));
                } catch (Exception e) {
                    LogHelper.logThrowable("LoginUtil", "login third party failed", e);
                    throw  e;
                }

                // This always returns null, so on success the listener receives code 0 with a null
                // user object.
                return null;
            }

            @Override
            protected void onResult(BaseUserInfo baseUserInfo) {
                // The profile fetch starts here in onResult, after the RPC succeeds; account login
                // starts it inside doInBackground instead.
                refreshUserInfo();

                listener.onResult(0, baseUserInfo);
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);
        return request;
    }

    /**
     * onSuccess is called only when the server returns true. A false or null reply gives
     * onFailure(null, null), and an exception gives onFailure(null, exception). callback may be
     * null, in which case nothing is reported.
     */
    public static void sendCaptcha(final String phone, final SendCaptchaAction action, final LoginCallback callback) {
        ThriftRequest<UnifiedUserService, Boolean> request = new ThriftRequest<UnifiedUserService, Boolean>("/rpc/unified_user_service") {
            @Override
            protected Boolean doInBackground(UnifiedUserService client) throws TTransportException {
                return client.sendCaptcha(phone, action);
            }

            @Override
            protected void onResult(Boolean result) {
                if (callback != null) {
                    if (result != null && result) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(null, null);
                    }
                }
            }

            @Override
            protected void onError(Exception exception) {
                if (callback != null) {
                    callback.onFailure(null, exception);
                }
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);
    }

    /**
     * Saves the account of the first binding whose type is "phone" as user_phone. If there is no
     * such binding it saves an empty string. A null list leaves the stored value unchanged, and
     * errors are silently dropped.
     */
    public static void syncUserPhone() {
        ThriftRequest<UnifiedUserService, Void> request = new ThriftRequest<UnifiedUserService, Void>("/rpc/unified_user_service") {
            @Override
            protected Void doInBackground(UnifiedUserService client) throws TTransportException {
                List<UserBindInfo> bindInfoList = client.getBindInfo();
                if (null == bindInfoList) return null;

                for (UserBindInfo item : bindInfoList) {
                    if (TextUtils.equals(item.getBindType(), "phone")) {
                        LoginPrefs.saveLoginString(LiveApplication.getAppContext(), "user_phone", item.getBindAccount());
                        return null;
                    }
                }

                LoginPrefs.saveLoginString(LiveApplication.getAppContext(), "user_phone", "");
                return null;
            }

            @Override
            protected void onResult(Void result) {}

            @Override
            protected void onError(Exception exception) {}
        };
        ThriftClientFactory.getInstance().enqueue(request);

    }

    /**
     * Deletes only the direct children of the two cache directories; a subdirectory that is not
     * empty fails to delete and is logged and left. listFiles returns null when the path is not a
     * readable directory, and that directory is then skipped. After that, the per-user study and
     * playback preferences are cleared.
     */
    private static void clearLoginCaches() {
        File cacheDir = FileUtil.getHttpLocalDir();

        File[] cachedFiles = cacheDir.listFiles();
        if (cachedFiles != null) {
            for (File file : cachedFiles) {
                if (!file.delete()) {
                    LogHelper.errorFormat("LoginUtil", "delete file %s failed", file.getAbsolutePath());
                }
            }
        }

        cacheDir = FileUtil.getAmrnbDir();
        cachedFiles = cacheDir.listFiles();
        if (cachedFiles != null) {
            for (File file : cachedFiles) {
                if (!file.delete()) {
                    LogHelper.errorFormat("LoginUtil", "delete file %s failed", file.getAbsolutePath());
                }
            }
        }

        // 清除历史的学习中的课程记录
        ClassWatchedPrefUtil.clearClassWatched();

        // 清除历史播放进度数据
        WatchProgressStore.clearAll();

        // 清除预习过的课程
        ClassPreStudiedPrefUtil.clearClassPreStudied();

        // 清除已经上报过的watched课程
        UserActivityWatchedPrefs.clearWatched();

        // 清除已经显示过的毕业视频
        GraduateMovieShownPrefUtil.clearGraduateMovieShown();
    }

    /**
     * Sends type through client.updateGender. On success it calls onSuccess, and on any exception
     * it calls onFailure(null, exception). callback may be null.
     */
    public static void updateUserType(final int type, final LoginCallback callback) {
        ThriftRequest<UnifiedUserService, Void> request = new ThriftRequest<UnifiedUserService, Void>("/rpc/unified_user_service") {
            @Override
            protected Void doInBackground(UnifiedUserService client) throws TTransportException {
                client.updateGender(type);
                return null;
            }

            @Override
            protected void onResult(Void result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            protected void onError(Exception exception) {
                if (callback != null) {
                    callback.onFailure(null, exception);
                }
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);

    }

    /**
     * Same reporting as updateUserType: onSuccess, or onFailure(null, exception); callback may be
     * null.
     */
    public static void updateNickname(final String nickname, final LoginCallback callback) {
        ThriftRequest<UnifiedUserService, Void> request = new ThriftRequest<UnifiedUserService, Void>("/rpc/unified_user_service") {
            @Override
            protected Void doInBackground(UnifiedUserService client) throws TTransportException {
                client.updateNickname(nickname);
                return null;
            }

            @Override
            protected void onResult(Void result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            protected void onError(Exception exception) {
                if (callback != null) {
                    callback.onFailure(null, exception);
                }
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);

    }

    /**
     * Sends type and account through client.updateProfile, with the same null-tolerant callback
     * reporting.
     */
    public static void updateUserBinding(final int type, final String  account, final LoginCallback callback) {
        ThriftRequest<UnifiedUserService, Void> request = new ThriftRequest<UnifiedUserService, Void>("/rpc/unified_user_service") {
            @Override
            protected Void doInBackground(UnifiedUserService client) throws TTransportException {
                client.updateProfile(type, account);
                return null;
            }

            @Override
            protected void onResult(Void result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            protected void onError(Exception exception) {
                if (callback != null) {
                    callback.onFailure(null, exception);
                }
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);

    }

    /**
     * Within this class errorMessage is always passed as null. exception is null only when
     * sendCaptcha receives a reply that is not true.
     */
    public interface LoginCallback {
        void onSuccess();
        void onFailure(String errorMessage, Exception exception);
    }

    /**
     * Sends account and password through client.bindPhoneV2, reporting the same way as the update
     * methods.
     */
    public static void bindAccount(final String account, final String password, final LoginCallback callback) {
        ThriftRequest<UnifiedUserService, Void> request = new ThriftRequest<UnifiedUserService, Void>("/rpc/unified_user_service") {
            @Override
            protected Void doInBackground(UnifiedUserService client) throws TTransportException {
                client.bindPhoneV2(account, password);
                return null;
            }

            @Override
            protected void onResult(Void result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            protected void onError(Exception exception) {
                if (callback != null) {
                    callback.onFailure(null, exception);
                }
            }
        };
        ThriftClientFactory.getInstance().enqueue(request);
    }
}
