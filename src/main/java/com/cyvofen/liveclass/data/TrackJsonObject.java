/*
 * Tracking record whose public fields become JSON keys exactly as named, since no SerializedName
 * annotations are used. toJson serialises the object through one shared Gson.
 */
package com.cyvofen.liveclass.data;

import com.google.gson.Gson;

public class TrackJsonObject {

    private static final Gson gson = new Gson();

    public String buy_from;
    public String buy_num;
    public String main_type;
    public String sub_type;
    public String item_id;
    public String sub_item_id;
    public String module;

    public String user_id;
    /**
     * The only non-string field, so it is written even when unset, as 0.
     */
    public long bcz_id;
    public String course_type;
    public String stat_key;
    public String union_id;
    public String open_id;
    public String is_vip;
    public String term_id;
    public String current_active;

    public String mall_total_price;
    public String mall_items_total_price;
    public String mall_item_price;
    public String mall_order_id;

    public String event_time;
    public String event_date;

    public String timeStamp;
    public String url;

    public String user_agent;
    public String platform;
    public String app_version;
    public String request_ip;
    public String device_id;
    public String student_id;

    /**
     * Gson skips null fields by default, so unset strings are left out of the output. Every call
     * produces a fresh string from the current field values.
     */
    public String toJson(){
        return gson.toJson(this);
    }
}
