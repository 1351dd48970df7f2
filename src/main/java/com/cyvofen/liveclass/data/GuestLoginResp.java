package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the guest login: the third-party credential the guest account logs in with.
 */
public class GuestLoginResp {

    public int code;
    public String msg;
    /**
     * Null when the answer carries no data object, so callers check it before reading the
     * credential.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Gson fills this field from the JSON key access_token.
         */
        @SerializedName("access_token")
        private String accessToken;
        private String openid;
        private String unionid;

        public String getAccessToken() {
            return accessToken;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
