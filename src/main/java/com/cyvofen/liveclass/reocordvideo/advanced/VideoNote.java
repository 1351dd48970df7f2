/*
 * A Gson-mapped record of one note tied to a video file, holding its class, category and issue
 * ids, a type, a timestamp, a description and a free-form extra string. VideoNotesHelper builds
 * these notes, stores them as rows and reads them back. The string forms of id, class id and
 * timestamp serve as SQL selection arguments. getCover reads the cover path out of extra once
 * through VideoNotesHelper.getCover and keeps it.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VideoNote {
    /**
     * Row id assigned by SQLite on insert. It stays 0 on notes that were built in memory and not
     * read back, and delete and update use that difference to choose how to match rows.
     */
    @SerializedName("id")
    private int id;

    /**
     * VideoNotesHelper sets 1 for cover notes and 2 for text notes.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("classId")
    private int classId;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("issueId")
    private int issueId;

    @SerializedName("filePath")
    private String filePath;

    /**
     * For cover notes this is the timestamp passed in at creation; for text notes it is the
     * playback position handed to createNote.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("desc")
    private String desc;

    /**
     * Cover notes carry JSON with "cover" and "duration" keys here; text notes leave it null.
     */
    @SerializedName("extra")
    private String extra;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getClassId() {
        return classId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Used as the selectionArgs value when rows are matched by id.
     */
    public String getIdString() {
        return String.valueOf(id);
    }

    public String getClassIdString() {
        return String.valueOf(classId);
    }

    public String getTimestampString() {
        return String.valueOf(timestamp);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    private long pendingId = -1;
    // "null" marks a cover path that has not been read from extra yet
    private String coverCache = "null";

    /**
     * A null result from the helper is stored as well. Since null differs from the "null" marker,
     * a note without a cover does not re-parse extra on later calls.
     */
    public String getCover() {
        if (TextUtils.equals(this.coverCache, "null")) {
            this.coverCache = VideoNotesHelper.getCover(this);
        }
        return this.coverCache;
    }

}
