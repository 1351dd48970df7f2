// Stand-in backend (test scope): the unified user service (/rpc/unified_user_service) over the stand-in's state.
package standin;

import com.cyvofen.online.structs.BELogicException;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.ThirdPartyLoginRequest;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserBindInfo;
import com.cyvofen.online.unified_user_service.UserLoginResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One handler per request, knowing that request's access token. Errors follow what
 * com.cyvofen.liveclass.utils.LoginUtil makes of them: BELogicException 10 "account does not
 * exist", 11 "wrong password"; LogicException 2 "third-party token invalid" (the app's
 * login_failed_weixin_token); other LogicExceptions carry a message the app shows (codes
 * here: 1 not logged in, 3 bad argument, 4 wrong captcha, 5 phone bound to another account).
 */
class UnifiedUserHandler implements UnifiedUserService.Iface {

    static final int BE_NO_ACCOUNT = 10;
    static final int BE_WRONG_PASSWORD = 11;
    static final int NOT_LOGGED_IN = 1;
    static final int BAD_THIRD_PARTY_TOKEN = 2;
    static final int BAD_ARGUMENT = 3;
    static final int WRONG_CAPTCHA = 4;
    static final int PHONE_TAKEN = 5;

    private final State state;
    private final String accessToken;
    private final String deviceId;

    UnifiedUserHandler(State state, String accessToken, String deviceId) {
        this.state = state;
        this.accessToken = accessToken;
        this.deviceId = deviceId;
    }

    /** Email or phone plus the password digest part the app sends. */
    @Override
    public UserLoginResult bczLogin(BczLoginRequest param) {
        if (param == null || isEmpty(param.account) || isEmpty(param.password)) {
            throw logic(BAD_ARGUMENT, "account and password are required");
        }
        synchronized (state) {
            Account a = state.findByLoginName(param.account);
            if (a == null || a.guest) {
                throw be(BE_NO_ACCOUNT);
            }
            if (!a.passwordMatches(param.password)) {
                throw be(BE_WRONG_PASSWORD);
            }
            return login(a, Account.loginTypeOf(param.account), isEmpty(param.deviceId) ? deviceId : param.deviceId);
        }
    }

    /**
     * The credential must be one the stand-in knows (a guest credential it issued, or one a test
     * registered) with the same access token. Its first login makes the account.
     */
    @Override
    public UserLoginResult thirdPartyLogin(ThirdPartyLoginRequest param) {
        if (param == null || isEmpty(param.platform) || isEmpty(param.openId) || isEmpty(param.accessToken)) {
            throw logic(BAD_ARGUMENT, "platform, open id and access token are required");
        }
        int loginType = loginTypeOfPlatform(param.platform);
        if (loginType < 0) {
            throw logic(BAD_ARGUMENT, "unknown platform " + param.platform);
        }
        synchronized (state) {
            ThirdPartyCredential c = state.findCredential(param.platform, param.openId, param.unionId);
            if (c == null || !c.accessToken.equals(param.accessToken)) {
                throw logic(BAD_THIRD_PARTY_TOKEN, "third-party access token is not valid");
            }
            Account a;
            if (c.uid == 0) {
                a = state.addAccount(null, null, null, !isEmpty(param.nickname) ? param.nickname : (c.guest ? "游客" : param.platform + " user"));
                a.guest = c.guest;
                a.gender = genderOf(param.gender);
                a.avatar = param.avatarUrl == null ? "" : param.avatarUrl;
                a.thirdParties.add(c);
                c.uid = a.uid;
            } else {
                a = state.account(c.uid);
                if (a == null) {
                    throw be(BE_NO_ACCOUNT);
                }
            }
            return login(a, loginType, isEmpty(param.deviceId) ? deviceId : param.deviceId);
        }
    }

    @Override
    public void updateProfile(int genderId, String nickname) {
        synchronized (state) {
            Account a = requireAccount();
            checkGender(genderId);
            checkNickname(nickname);
            a.gender = genderId;
            a.nickname = nickname.trim();
        }
    }

    @Override
    public void updateGender(int genderId) {
        synchronized (state) {
            Account a = requireAccount();
            checkGender(genderId);
            a.gender = genderId;
        }
    }

    @Override
    public void updateNickname(String nickname) {
        synchronized (state) {
            Account a = requireAccount();
            checkNickname(nickname);
            a.nickname = nickname.trim();
        }
    }

    /** Remembers a captcha for the phone (State.captchaFor reads it); true once "sent". */
    @Override
    public boolean sendCaptcha(String account, SendCaptchaAction action) {
        synchronized (state) {
            Account a = requireAccount();
            if (action != SendCaptchaAction.BIND_PHONE) {
                throw logic(BAD_ARGUMENT, "unknown captcha action");
            }
            checkPhone(account);
            Account owner = state.findByLoginName(account);
            if (owner != null && owner.uid != a.uid) {
                throw logic(PHONE_TAKEN, "phone is bound to another account");
            }
            state.issueCaptcha(account);
            return true;
        }
    }

    @Override
    public void bindPhoneV2(String phone, String code) {
        synchronized (state) {
            Account a = requireAccount();
            checkPhone(phone);
            Account owner = state.findByLoginName(phone);
            if (owner != null && owner.uid != a.uid) {
                throw logic(PHONE_TAKEN, "phone is bound to another account");
            }
            if (!state.consumeCaptcha(phone, code)) {
                throw logic(WRONG_CAPTCHA, "captcha is wrong");
            }
            a.phone = phone;
        }
    }

    /** "email", "phone" and each third-party platform bound to the account. */
    @Override
    public List<UserBindInfo> getBindInfo() {
        List<UserBindInfo> list = new ArrayList<>();
        synchronized (state) {
            Account a = requireAccount();
            if (!isEmpty(a.email)) {
                list.add(bind("email", a.email));
            }
            if (!isEmpty(a.phone)) {
                list.add(bind("phone", a.phone));
            }
            for (ThirdPartyCredential c : a.thirdParties) {
                list.add(bind(c.platform, c.openId));
            }
        }
        return list;
    }

    // ---- helpers

    private UserLoginResult login(Account a, int loginType, String device) {
        Session s = state.openSession(a, device, loginType);
        UserLoginResult r = new UserLoginResult();
        r.userId = String.valueOf(a.uid);
        r.accessToken = s.token;
        r.setNewUserFlag(a.newUser ? 1 : 0);
        r.email = a.email == null ? "" : a.email;
        r.phone = a.phone == null ? "" : a.phone;
        r.setUserType(a.userType);
        r.setLoginType(loginType);
        a.newUser = false;
        return r;
    }

    private Account requireAccount() {
        Account a = state.accountForToken(accessToken);
        if (a == null) {
            throw logic(NOT_LOGGED_IN, "not logged in");
        }
        return a;
    }

    private static int loginTypeOfPlatform(String platform) {
        String p = platform.toLowerCase(Locale.US);
        if (p.equals("weixin")) {
            return 4;
        }
        if (p.equals("weibo")) {
            return 1;
        }
        return -1;
    }

    /** The app sends "m" or "f" (LoginPrefs); anything else is unknown (3). */
    private static int genderOf(String gender) {
        if ("m".equalsIgnoreCase(gender)) {
            return 1;
        }
        if ("f".equalsIgnoreCase(gender)) {
            return 2;
        }
        return 3;
    }

    private static void checkGender(int genderId) {
        if (genderId < 1 || genderId > 3) {
            throw logic(BAD_ARGUMENT, "gender must be 1, 2 or 3");
        }
    }

    private static void checkNickname(String nickname) {
        if (nickname == null || nickname.trim().isEmpty()) {
            throw logic(BAD_ARGUMENT, "nickname is empty");
        }
        if (nickname.trim().length() > 20) {
            throw logic(BAD_ARGUMENT, "nickname is longer than 20 characters");
        }
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw logic(BAD_ARGUMENT, "not a mobile phone number");
        }
    }

    private static UserBindInfo bind(String type, String account) {
        UserBindInfo b = new UserBindInfo();
        b.bindType = type;
        b.bindAccount = account;
        return b;
    }

    static LogicException logic(int code, String message) {
        LogicException e = new LogicException();
        e.setCode(code);
        e.errorMessage = message;
        return e;
    }

    static BELogicException be(int code) {
        BELogicException e = new BELogicException();
        e.setErrorCode(code);
        return e;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
