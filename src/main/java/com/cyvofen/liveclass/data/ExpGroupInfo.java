package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/user/exp_group_info: data.is_exp_group tells whether the user is in the
 * experiment group.
 */
public class ExpGroupInfo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        // Null when the reply has no data.
        return data;
    }

    public static class Data {
        /**
         * A reply without is_exp_group leaves it false.
         */
        @SerializedName("is_exp_group")
        private boolean isExpGroup;

        public boolean isExpGroup() {
            return isExpGroup;
        }
    }
}
