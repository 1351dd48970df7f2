/*
 * Request body with a token, an app type and an integer status, which Gson writes under bcz_token,
 * app_type and status. status is a primitive int, so it is written as 0 when never set rather than
 * left out.
 */
package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

public class RemoveAccountBody {

    @SerializedName("bcz_token")
    private String bczToken;
    @SerializedName("app_type")
    private String appType;
    @SerializedName("status")
    private int status;

    public String getAppType() {
        return appType;
    }

    public String getBczToken() {
        return bczToken;
    }

    public int getStatus() {
        return status;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBczToken(String bczToken) {
        this.bczToken = bczToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
