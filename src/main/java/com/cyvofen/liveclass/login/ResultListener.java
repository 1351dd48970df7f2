package com.cyvofen.liveclass.login;

import userinfo.BaseUserInfo;

/**
 * Hears how a login ended (see LoginUtil): a result code with the user, or a message from the
 * server to show.
 */
public interface ResultListener {

    /**
     * code 0 is success; 1 to 6 are the failures LoginUtil maps. user may be null.
     */
    void onResult(int code, BaseUserInfo user);

    /**
     * error is the server's text, meant for the user as it is.
     */
    void onMessage(int code, String error);
}
