package com.cyvofen.liveclass.login;

/**
 * Hears how a WeChat code exchange (WeChatLoginTask) ended: the WeChat token and profile are
 * stored and login type 4 is set, or a message to show.
 */
public interface LoginCallback {

    /**
     * Runs on the main thread after the token and profile are stored.
     */
    void onSuccess();

    /**
     * msg is ready to show to the user.
     */
    void onError(String msg);
}
