// Stand-in backend (test scope): the in-memory state every reply of the stand-in server is computed from.
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All methods lock this object; handlers that read several fields of an account do so inside
 * synchronized (state). Job areas add their own collections here (categories, classes, lessons,
 * study records, notes, homework, evaluation tokens, uploads, orders).
 */
public class State {

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<ThirdPartyCredential> credentials = new ArrayList<>();
    /** WeChat login code -> the credential of its WeChat user; issued by issueWeChatCode, used up by its exchange */
    private final Map<String, ThirdPartyCredential> weChatCodes = new LinkedHashMap<>();
    /** phone -> captcha last sent to it by send_captcha */
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final List<StatRecord> stats = new ArrayList<>();
    private long nextUid = 100001;
    private long nextGuest = 1;
    private PrivacyPolicy privacyPolicy;
    /** Country the ip info reports for the app's address; "中国" counts as domestic for the app. */
    private String ipCountry = "中国";

    /**
     * The state a fresh server starts with: one email account, one phone account (both with
     * password "secret123") and privacy policy version 1.
     */
    public static State base() {
        State s = new State();
        Account email = s.addAccount("student@wordapp.example", null, "secret123", "student");
        email.newUser = false;
        s.addAccount(null, "13800000001", "secret123", "phone user");
        s.publishPrivacyPolicy("Privacy policy, version 1.");
        return s;
    }

    // ---- accounts

    public synchronized Account addAccount(String email, String phone, String password, String nickname) {
        Account a = new Account(nextUid++);
        a.email = email;
        a.phone = phone;
        a.password = password;
        a.nickname = nickname;
        accounts.put(a.uid, a);
        return a;
    }

    /** A live (not removed) account, or null. */
    public synchronized Account account(long uid) {
        Account a = accounts.get(uid);
        return a == null || a.removed ? null : a;
    }

    /** The account of this uid even when it was removed, or null. */
    public synchronized Account accountIncludingRemoved(long uid) {
        return accounts.get(uid);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** The live account whose email (any case) or phone is this login name, or null. */
    public synchronized Account findByLoginName(String name) {
        if (name == null) {
            return null;
        }
        String n = name.trim();
        for (Account a : accounts.values()) {
            if (a.removed) {
                continue;
            }
            if ((a.email != null && a.email.equalsIgnoreCase(n)) || (a.phone != null && a.phone.equals(n))) {
                return a;
            }
        }
        return null;
    }

    /** Marks the account removed and ends its sessions. */
    public synchronized void removeAccount(Account a) {
        a.removed = true;
        closeSessionsOf(a.uid);
    }

    // ---- sessions

    public synchronized Session openSession(Account a, String deviceId, int loginType) {
        String token = newToken();
        Session s = new Session(token, a.uid, deviceId, loginType, System.currentTimeMillis());
        sessions.put(token, s);
        return s;
    }

    /** The session of a token whose account is still live, or null. */
    public synchronized Session session(String token) {
        if (token == null) {
            return null;
        }
        Session s = sessions.get(token);
        if (s == null || account(s.uid) == null) {
            return null;
        }
        return s;
    }

    /** The live account a token belongs to, or null. */
    public synchronized Account accountForToken(String token) {
        Session s = session(token);
        return s == null ? null : account(s.uid);
    }

    public synchronized void closeSessionsOf(long uid) {
        sessions.values().removeIf(s -> s.uid == uid);
    }

    // ---- third-party and guest credentials

    public synchronized ThirdPartyCredential addThirdPartyCredential(String platform, String openId, String unionId,
                                                                     String accessToken, boolean guest) {
        ThirdPartyCredential c = new ThirdPartyCredential(platform, openId, unionId, accessToken, guest);
        credentials.add(c);
        return c;
    }

    /** A WeChat-style credential for a guest; its first third_party_login makes a guest account. */
    public synchronized ThirdPartyCredential issueGuestCredential() {
        long n = nextGuest++;
        return addThirdPartyCredential("weixin", "guest_openid_" + n, "guest_unionid_" + n, newToken(), true);
    }

    /** The credential of this platform whose open id (or, when given, union id) matches, or null. */
    public synchronized ThirdPartyCredential findCredential(String platform, String openId, String unionId) {
        for (ThirdPartyCredential c : credentials) {
            if (!c.platform.equalsIgnoreCase(platform == null ? "" : platform)) {
                continue;
            }
            if ((openId != null && openId.equals(c.openId))
                    || (unionId != null && !unionId.isEmpty() && unionId.equals(c.unionId))) {
                return c;
            }
        }
        return null;
    }

    /**
     * The code the WeChat app hands back once a new WeChat user of this profile allowed the login;
     * WeChatRoutes trades it for the user's credential, which third_party_login accepts.
     */
    public synchronized String issueWeChatCode(String nickname, String headImgUrl) {
        ThirdPartyCredential c = addThirdPartyCredential("weixin", newToken(), newToken(), newToken(), false);
        c.nickname = nickname;
        c.headImgUrl = headImgUrl;
        String code = newToken();
        weChatCodes.put(code, c);
        return code;
    }

    /** The credential of an issued, not yet used code, or null; the code is used up. */
    public synchronized ThirdPartyCredential useWeChatCode(String code) {
        return weChatCodes.remove(code);
    }

    // ---- captchas

    /** Makes and remembers a 6-digit captcha for the phone; tests read it back with captchaFor. */
    public synchronized String issueCaptcha(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        return code;
    }

    public synchronized String captchaFor(String phone) {
        return captchas.get(phone);
    }

    /** True when the code is the one last sent to the phone; a matched captcha is used up. */
    public synchronized boolean consumeCaptcha(String phone, String code) {
        String expected = captchas.get(phone);
        if (expected != null && expected.equals(code)) {
            captchas.remove(phone);
            return true;
        }
        return false;
    }

    // ---- privacy policy

    public synchronized PrivacyPolicy privacyPolicy() {
        return privacyPolicy;
    }

    /** Publishes a new version, one above the current one. */
    public synchronized PrivacyPolicy publishPrivacyPolicy(String text) {
        long id = privacyPolicy == null ? 1 : privacyPolicy.id + 1;
        privacyPolicy = new PrivacyPolicy(id, text, System.currentTimeMillis());
        return privacyPolicy;
    }

    // ---- ip info

    public synchronized String ipCountry() {
        return ipCountry;
    }

    public synchronized void setIpCountry(String country) {
        this.ipCountry = country;
    }

    // ---- statistics

    public synchronized void recordStat(StatRecord record) {
        stats.add(record);
    }

    public synchronized List<StatRecord> stats() {
        return Collections.unmodifiableList(new ArrayList<>(stats));
    }

    // ---- helpers

    /** 32 random hex characters. */
    public synchronized String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02x", x & 0xff));
        }
        return sb.toString();
    }
}
