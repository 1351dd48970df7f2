// Stand-in backend (test scope): one user account of the stand-in server's state.
package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fields are read and written under the State's lock (State methods, or synchronized (state)).
 */
public class Account {

    /** The bcz uid: user_id of a login result, bcz_uid of the user info. */
    public final long uid;
    public String email;
    public String phone;
    /** Kept in clear; logins are checked by deriving what the app sends from it. */
    public String password;
    public String nickname;
    public String avatar = "";
    /** 1 male, 2 female, 3 unknown (the app's user_gender values). */
    public int gender = 3;
    /**
     * Sent as user_type of a login result. The app stores that value as its unique user id
     * (LoginPrefs user_uniq_id), so it starts as the uid.
     */
    public long userType;
    /** Made by a guest login. */
    public boolean guest;
    /** Set by mark_app_account_status with status 0: the account is gone for every call. */
    public boolean removed;
    /** True until the first login; new_user_flag of that login is 1. */
    public boolean newUser = true;
    /** is_exp_group of exp_group_info. */
    public boolean expGroup;
    /** test_groups.bind_phone of the user info: 0 means the app asks an unbound user to bind. */
    public int bindPhoneGroup;
    public boolean hasUserSurvey;
    public final UserSettings settings = new UserSettings();
    /** Third-party logins linked to this account. */
    public final List<ThirdPartyCredential> thirdParties = new ArrayList<>();
    /** Bought normal classes (categories), as the user info lists them. */
    public final List<BoughtClass> normalClasses = new ArrayList<>();
    /** The mini class term the user bought, or null. */
    public MiniClassTerm miniClassTerm;

    public Account(long uid) {
        this.uid = uid;
        this.userType = uid;
    }

    /**
     * The app sends characters 12 to 20 of the lower-case MD5 hex of the password, upper-cased;
     * the comparison ignores case so either hex case of the digest matches.
     */
    public boolean passwordMatches(String sent) {
        if (password == null || sent == null) {
            return false;
        }
        String digest = md5Hex(password);
        return digest.substring(12, 21).equalsIgnoreCase(sent);
    }

    /** Login type the app records: 0 for an email account, 6 for a phone account. */
    public static int loginTypeOf(String loginName) {
        return loginName != null && loginName.contains("@") ? 0 : 6;
    }

    static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, d).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex.toLowerCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One bought normal class as listed by get_app_user_info. */
    public static class BoughtClass {
        public final long catId;
        public final int issueId;
        public final String catName;
        public final int boughtTimeUt;

        public BoughtClass(long catId, int issueId, String catName, int boughtTimeUt) {
            this.catId = catId;
            this.issueId = issueId;
            this.catName = catName;
            this.boughtTimeUt = boughtTimeUt;
        }
    }

    /** The bought mini class term as listed by get_app_user_info. */
    public static class MiniClassTerm {
        public long termId;
        public String termName;
        public long issueId;
        public String sellStartDay;
        public String sellEndDay;
        public String termStartDay;
        public String termEndDay;
        public boolean addTeacher;
    }
}
