/*
 * Holds one video's id, URLs, duration, title, description and share link, filled either by Gson
 * from the SerializedName keys or through the setters, with value-based equals and hashCode over
 * all seven fields.
 */
package app.norvavik;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * No constructor is declared, so Gson's use of the implicit one leaves strings null and numbers 0
 * for any key absent from the JSON.
 */
public class VideoInfo {

    @SerializedName("video_id")
    private int videoId;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("cover_url")
    private String coverUrl;

    @SerializedName("duration")
    private long duration;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key desc maps to a field named description, so the Java name and the wire key
     * differ.
     */
    @SerializedName("desc")
    private String description;

    @SerializedName("share_link")
    private String shareLink;

    public int getVideoId() {
        return videoId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Strings go through Objects.equals, so two videos whose URLs or texts are both null still
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoInfo videoInfo = (VideoInfo) o;
        return videoId == videoInfo.videoId &&
                duration == videoInfo.duration &&
                Objects.equals(videoUrl, videoInfo.videoUrl) &&
                Objects.equals(coverUrl, videoInfo.coverUrl) &&
                Objects.equals(title, videoInfo.title) &&
                Objects.equals(description, videoInfo.description) &&
                Objects.equals(shareLink, videoInfo.shareLink);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Hashes the same seven fields equals compares, keeping equal videos at equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(videoId, videoUrl, coverUrl, duration, title, description, shareLink);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
