package com.cyvofen.liveclass.models;

import com.google.gson.annotations.SerializedName;

/**
 * One free video of the video square list: what the list row shows (cover, title) and what the
 * player and the share need (play url, description, share url). Filled from JSON by Gson.
 */
public class FreeVideoItem {
    /**
     * A key missing from the JSON leaves its field at the Java default: 0 for id and null for each
     * string. The getters return that value unchanged.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("url")
    private String url;
    @SerializedName("share_url")
    private String shareUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
