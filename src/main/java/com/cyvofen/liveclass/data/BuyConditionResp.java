package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/mini_class/check_buy_condition: data.can_buy tells whether the user may buy the
 * mini class now. A reply without data counts as "may not buy".
 */
public class BuyConditionResp {

    @SerializedName("data")
    private Data data;

    public boolean canBuy() {
        return data != null && data.canBuy;
    }

    public static class Data {
        /**
         * A reply without can_buy leaves it false.
         */
        @SerializedName("can_buy")
        private boolean canBuy;
    }
}
