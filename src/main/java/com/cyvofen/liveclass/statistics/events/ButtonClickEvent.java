/*
 * Button-click statistics event carrying category, issue, class, button and extra ids. Gson writes
 * them under cat_id, issue_id, class_id, btn_id and extra_id, next to the inherited created_time,
 * and the type is fixed to BUTTON_CLICK.
 */
package com.cyvofen.liveclass.statistics.events;

import com.google.gson.annotations.SerializedName;

public class ButtonClickEvent extends BaseEvent{
    @SerializedName("cat_id")
    private int categoryId;

    @SerializedName("issue_id")
    private int issueId;

    @SerializedName("class_id")
    private int classId;

    @SerializedName("btn_id")
    private int buttonId;

    @SerializedName("extra_id")
    private int extraId;

    public ButtonClickEvent(int categoryId, int issueId, int classId, int buttonId, int extraId) {
        super(EventType.BUTTON_CLICK);
        this.categoryId = categoryId;
        this.issueId = issueId;
        this.classId = classId;
        this.buttonId = buttonId;
        this.extraId = extraId;
    }

    /**
     * Returns the creation time in seconds that the base constructor set.
     */
    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Includes the transient type and id, which never appear in the Gson JSON stored for this
     * event.
     */
    @Override
    public String toString() {
        return "ButtonClickEvent{" +
                "categoryId=" + categoryId +
                ", issueId=" + issueId +
                ", classId=" + classId +
                ", buttonId=" + buttonId +
                ", extraId=" + extraId +
                ", type=" + type +
                ", id=" + id +
                ", createdTime=" + createdTime +
                '}';
    }
}
