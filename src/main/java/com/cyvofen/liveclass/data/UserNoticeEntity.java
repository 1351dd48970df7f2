/*
 * Gson mapping for a server response that carries a numeric code, a message and a nested notice
 * payload. The notice's content is kept as a free-form map from JSON keys to values.
 */
package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserNoticeEntity {

    @SerializedName("code")
    public int    code;
    @SerializedName("data")
    public UserNoticeData    data;
    @SerializedName("msg")
    public String msg;

             public static class UserNoticeData {
                 /**
                  * A plain map lets any JSON object shape deserialize here without a dedicated
                  * class.
                  */
                 @SerializedName("content")
                 public Map<String,Object>  content;
                 @SerializedName("name")
                 public String name;
                 @SerializedName("type")
                 public String type;
                 @SerializedName("way")
                 public String way;
             }
}
