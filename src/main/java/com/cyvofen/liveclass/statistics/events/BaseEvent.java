/*
 * Base for statistics events that stamps each new event with its type and the current time in
 * whole seconds; Gson writes only created_time, since id and type are transient.
 */
package com.cyvofen.liveclass.statistics.events;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public abstract class BaseEvent {
    public enum EventType {
        BUTTON_CLICK,
        PAGE_ENTER,
    }

    protected transient int id;

    protected transient EventType type;

    @SerializedName("created_time")
    protected long createdTime;

    public BaseEvent(EventType type) {
        this.type = type;
        this.createdTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public EventType getType() {
        return type;
    }
}
