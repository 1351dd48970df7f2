// Stand-in backend (test scope): one login session; its token is the app's access_token / user_token.
package standin;

public class Session {
    public final String token;
    public final long uid;
    public final String deviceId;
    /** 0 email, 6 phone, 4 weixin, 1 weibo (the app's login types). */
    public final int loginType;
    public final long createdMillis;

    public Session(String token, long uid, String deviceId, int loginType, long createdMillis) {
        this.token = token;
        this.uid = uid;
        this.deviceId = deviceId;
        this.loginType = loginType;
        this.createdMillis = createdMillis;
    }
}
