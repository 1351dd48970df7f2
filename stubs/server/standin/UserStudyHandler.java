// Stand-in backend (test scope): the user study API (/rpc/user_study) over the stand-in's state.
package standin;

import com.cyvofen.online.user_study_api.UserBasicInfo;
import com.cyvofen.online.user_study_api.UserBasicInfoPlus;
import com.cyvofen.online.user_study_api.UserStudyApiService;

/** One handler per request, knowing that request's access token. */
class UserStudyHandler implements UserStudyApiService.Iface {

    private final State state;
    private final String accessToken;

    UserStudyHandler(State state, String accessToken) {
        this.state = state;
        this.accessToken = accessToken;
    }

    /** Nickname, avatar and gender of the session's account; LogicException 1 without one. */
    @Override
    public UserBasicInfoPlus userBasicInfo() {
        UserBasicInfo info = new UserBasicInfo();
        synchronized (state) {
            Account a = state.accountForToken(accessToken);
            if (a == null) {
                throw UnifiedUserHandler.logic(UnifiedUserHandler.NOT_LOGGED_IN, "not logged in");
            }
            info.nickName = a.nickname == null ? "" : a.nickname;
            info.avatar = a.avatar == null ? "" : a.avatar;
            info.setGender(a.gender);
        }
        UserBasicInfoPlus plus = new UserBasicInfoPlus();
        plus.basicInfo = info;
        return plus;
    }
}
