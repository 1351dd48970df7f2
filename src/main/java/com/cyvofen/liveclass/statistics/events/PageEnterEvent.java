/*
 * Page-enter statistics event carrying category, issue, class and page ids. Gson writes them under
 * cat_id, issue_id, class_id and page_id together with the inherited created_time, and the type is
 * fixed to PAGE_ENTER.
 */
package com.cyvofen.liveclass.statistics.events;

import com.google.gson.annotations.SerializedName;

public class PageEnterEvent extends BaseEvent{
    @SerializedName("cat_id")
    private int categoryId;

    @SerializedName("issue_id")
    private int issueId;

    @SerializedName("class_id")
    private int classId;

    @SerializedName("page_id")
    private int pageId;

    public PageEnterEvent(int categoryId, int issueId, int classId, int pageId) {
        super(EventType.PAGE_ENTER);
        this.categoryId = categoryId;
        this.issueId = issueId;
        this.classId = classId;
        this.pageId = pageId;
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Unlike the button-click event, this string leaves out the type and id.
     */
    @Override
    public String toString() {
        return "PageEnterEvent{" +
                "categoryId=" + categoryId +
                ", issueId=" + issueId +
                ", classId=" + classId +
                ", pageId=" + pageId +
                ", createdTime=" + createdTime +
                '}';
    }
}
