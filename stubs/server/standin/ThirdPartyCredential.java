// Stand-in backend (test scope): a third-party (WeChat, Weibo) credential the stand-in accepts for third_party_login.
package standin;

public class ThirdPartyCredential {
    /** "weixin" or "weibo", as the app sends it. */
    public final String platform;
    public final String openId;
    public final String unionId;
    public final String accessToken;
    /** Issued by the guest login endpoint. */
    public final boolean guest;
    /** The account this credential logs into; 0 until its first login makes one. */
    public long uid;
    /** The WeChat profile /sns/userinfo answers (State.issueWeChatCode). */
    public String nickname;
    public String headImgUrl;

    public ThirdPartyCredential(String platform, String openId, String unionId, String accessToken, boolean guest) {
        this.platform = platform;
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.guest = guest;
    }
}
