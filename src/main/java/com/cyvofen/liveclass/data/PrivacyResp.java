package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of get_app_privacy_policy: the current privacy policy's version (data.id) and the page
 * that shows it (data.policy_link).
 */
public class PrivacyResp {

    public int code;
    public String msg;
    /**
     * Null when the answer carries no data object; check it before reading the id or the link.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Grows with each new version; the app shows the policy again when this is above the id it
         * saved.
         */
        private long id;
        /**
         * Gson fills this field from the JSON key policy_link.
         */
        @SerializedName("policy_link")
        private String policyLink;

        public long getId() {
            return id;
        }

        public String getPolicyLink() {
            return policyLink;
        }
    }
}
