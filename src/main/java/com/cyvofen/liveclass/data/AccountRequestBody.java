/*
 * Request body carrying a token and an app type, which Gson writes under the keys bcz_token and
 * app_type. Both stay null until they are set.
 */
package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

public class AccountRequestBody {

    @SerializedName("bcz_token")
    private String bczToken;
    @SerializedName("app_type")
    private String appType;

    public String getAppType() {
        return appType;
    }

    public String getBczToken() {
        return bczToken;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBczToken(String bczToken) {
        this.bczToken = bczToken;
    }

}
