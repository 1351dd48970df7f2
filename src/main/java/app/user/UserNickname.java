/*
 * Holds the user's nickname in a lazily created singleton, read once from login preferences when
 * the instance is first built.
 */
package app.user;

import com.cyvofen.liveclass.LiveApplication;

import app.prefs.LoginPrefs;

/**
 * 用户昵称数据
 */

public class UserNickname {

    private String nickname;

    private UserNickname(){
        nickname = LoginPrefs.getLoginString(LiveApplication.getAppContext(), "user_nickname");
    };

    /** inner InstanceHolder */
    private static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the preference read
         * happens then and only once.
         */
        private static final UserNickname instance = new UserNickname();
    }

    public static UserNickname getInstance(){
        return InstanceHolder.instance;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Changes only this in-memory value; the login preferences are not written here.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
