package app.account;

/**
 * A third-party account kept on the device (weixin or weibo): who the user is there and the
 * token to log in with. LoginPrefs fills it from the saved login.
 */
public class UserAccount {
    /**
     * "weixin" or "weibo".
     */
    public String platform;
    public String uid;
    public String openId;
    /**
     * The union id across the platform's apps.
     */
    public String uuid;
    public String nickname;
    /**
     * The platform's access token.
     */
    public String token;
    public String refreshToken;
    /**
     * "m" or "f".
     */
    public String gender;
    public String avatarUrl;
    /**
     * When the token expires, in seconds since the epoch.
     */
    public long expiresTime;
}
