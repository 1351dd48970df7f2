/*
 * Holds what the app needs to describe one class video download: the category, issue and class
 * ids, a title, a cover url, the chosen video url with its quality name and level, a target file
 * name and a status. Instances come from fromCacheItem, from the setters, or from Gson through the
 * quoted keys, and they travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order. Two instances count as the same download only
 * when their video urls match.
 */
package com.cyvofen.liveclass.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.liveclass.cachemanagement.CacheItem;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ClassDownloadInfo implements Parcelable {

    /**
     * The ids default to 0. Gson builds instances through the no-arg constructor, so any key
     * missing from the JSON keeps these defaults.
     */
    @SerializedName("categoryId")
    private int categoryId = 0;

    @SerializedName("categoryIssueId")
    private int categoryIssueId = 0;

    @SerializedName("classId")
    private int classId = 0;

    @SerializedName("title")
    private String title = "";

    @SerializedName("coverUrl")
    private String coverUrl = "";

    /**
     * url, qualityDescription and qualityLevel are only set together, by setQuality from a single
     * PlayUrl. url alone decides equals and hashCode.
     */
    @SerializedName("url")
    private String url;

    @SerializedName("qualityDescription")
    private String qualityDescription;

    @SerializedName("qualityLevel")
    private int qualityLevel;

    @SerializedName("targetFileName")
    private String targetFileName;

    @SerializedName("downloadStatus")
    private int downloadStatus;

    public ClassDownloadInfo() {}

    /**
     * Copies the cache item field by field. Quality description, video url and level go through a
     * temporary PlayUrl so that setQuality fills all three quality fields in one place. The cover
     * comes from the category cover url, and downloadStatus stays at its default of 0.
     */
    public static ClassDownloadInfo fromCacheItem(CacheItem cacheItem) {
        ClassDownloadInfo classDownloadInfo = new ClassDownloadInfo();
        classDownloadInfo.setTitle(cacheItem.getClassTitle());

        ModelClass.PlayUrl playUrl = new ModelClass.PlayUrl(cacheItem.getQualityDesc(), cacheItem.getVideoUrl(), cacheItem.getQualityLevel());
        classDownloadInfo.setQuality(playUrl);
        classDownloadInfo.setCategoryId(cacheItem.getCategoryId());
        classDownloadInfo.setCategoryIssueId(cacheItem.getCategoryIssueId());
        classDownloadInfo.setClassId(cacheItem.getClassId());
        classDownloadInfo.setCoverUrl(cacheItem.getCategoryCoverUrl());
        classDownloadInfo.setTargetFileName(cacheItem.getTargetFileName());
        return classDownloadInfo;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCategoryIssueId() {
        return categoryIssueId;
    }

    public int getClassId() {
        return classId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (!(o instanceof ClassDownloadInfo)) return false;
        // TextUtils.equals treats two null urls as equal. The same class at another quality is
        // therefore a different item, while two items with one url but different titles are equal.
        return TextUtils.equals(getUrl(), ((ClassDownloadInfo)o).getUrl());
    }

    public String getQualityDescription() {
        return qualityDescription;
    }

    public String getTargetFileName() {
        return targetFileName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIssueId(int categoryIssueId) {
        this.categoryIssueId = categoryIssueId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * playUrl must be non-null. Its name becomes qualityDescription.
     */
    public void setQuality(ModelClass.PlayUrl playUrl) {
        this.url = playUrl.getUrl();
        this.qualityDescription = playUrl.getName();
        this.qualityLevel = playUrl.getLevel();
    }

    @Override
    public int hashCode() {
        // Hashes url alone, which keeps hashCode consistent with equals.
        return Objects.hash(url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel carries no field names, so the Parcel constructor must read the values back in
        // exactly this order.
        dest.writeInt(this.categoryId);
        dest.writeInt(this.categoryIssueId);
        dest.writeInt(this.classId);
        dest.writeString(this.title);
        dest.writeString(this.coverUrl);
        dest.writeString(this.url);
        dest.writeString(this.qualityDescription);
        dest.writeInt(this.qualityLevel);
        dest.writeString(this.targetFileName);
    }

    /**
     * Reads the values in writeToParcel's order: three ints, title, cover, url, description, the
     * level int, then the file name.
     */
    protected ClassDownloadInfo(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryIssueId = in.readInt();
        this.classId = in.readInt();
        this.title = in.readString();
        this.coverUrl = in.readString();
        this.url = in.readString();
        this.qualityDescription = in.readString();
        this.qualityLevel = in.readInt();
        this.targetFileName = in.readString();
    }

    public static final Creator<ClassDownloadInfo> CREATOR = new Creator<ClassDownloadInfo>() {
        @Override
        public ClassDownloadInfo createFromParcel(Parcel source) {
            return new ClassDownloadInfo(source);
        }

        @Override
        public ClassDownloadInfo[] newArray(int size) {
            return new ClassDownloadInfo[size];
        }
    };
}
