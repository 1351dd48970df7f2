package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of check_app_account_status and mark_app_account_status: code 0 on success, and
 * data.is_valid tells whether the account still exists (false once it was removed).
 */
public class RemoveAccountRes {

    /**
     * Zero on success; read through getCode.
     */
    private int code;
    public String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Gson leaves this false when the key is absent, which reads the same as a removed
         * account.
         */
        @SerializedName("is_valid")
        private boolean isValid;

        public boolean isIsValid() {
            return isValid;
        }
    }
}
