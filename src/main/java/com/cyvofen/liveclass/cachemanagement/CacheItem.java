/*
 * Holds one cached lesson video as a Gson-serializable record: category and class identity, cover
 * and video URLs, chosen quality, and download and watch state. fromClassAndCategory fills it from
 * catalogue models, and setting the video URL at once resolves the download status through
 * CacheDownloadManager. The value 6 in downloadStatus means unresolved, so getDownloadStatus asks
 * the manager by video URL and keeps the answer. ORDER sorts by a rank derived from itemType, then
 * by categoryId, then by classId. Equality depends only on the cache file name derived from the
 * video URL.
 */
package com.cyvofen.liveclass.cachemanagement;

import app.norvavik.CategoryInfo;

import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.google.gson.annotations.SerializedName;

import app.prefs.WatchProgressStore;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Locale;

public class CacheItem implements Serializable {
    /**
     * Cache type of list view
     */
    @SerializedName("itemType")
    private int itemType = 0;

    @SerializedName("categoryId")
    private int categoryId = 0;

    @SerializedName("categoryIssueId")
    private int categoryIssueId = 0;

    @SerializedName("classId")
    private int classId = 0;

    @SerializedName("classCoverUrl")
    private String classCoverUrl = "";

    @SerializedName("categoryCoverUrl")
    private String categoryCoverUrl = "";

    @SerializedName("videoUrl")
    private String videoUrl = "";

    @SerializedName("classTitle")
    private String classTitle = "";

    @SerializedName("categoryTitle")
    private String categoryTitle = "";

    @SerializedName("qualityLevel")
    private int qualityLevel = 0;

    @SerializedName("qualityDesc")
    private String qualityDesc = "";

    @SerializedName("downloadNumOfCategory")
    private int downloadNumOfCategory = 0;

    /**
     * 6 marks the status as not yet known. getDownloadStatus swaps it for the manager's answer on
     * first read, so any other starting value would skip that lookup.
     */
    @SerializedName("downloadStatus")
    private int downloadStatus = 6;

    /**
     * 是否看过以及观看到多少
     */
    @SerializedName("watchedProgress")
    private String watchedProgress = "";

    /**
     * The JSON key is isChosen while the field is chosen, so saved lists carry the key, not the
     * field name.
     */
    @SerializedName("isChosen")
    // 是否被选中
    private boolean chosen = false;

    @SerializedName("expired")
    // 是否过期
    private boolean expired = false;

    @SerializedName("downloadSpeed")
    private long downloadSpeed = 0;

    /**
     * Name of the file inside FileUtil.getVideoCacheDir(). setTargetFileName also refreshes
     * mp4Size from that file.
     */
    @SerializedName("targetFileName")
    private String targetFileName;

    @SerializedName("downloadProgress")
    private float downloadProgress;

    @SerializedName("mp4Size")
    private long mp4Size;

    @SerializedName("downloadedSize")
    private long downloadedSize;

    public CacheItem() {
    }

    /**
     * Copies only the category cover, class id, category id, issue id and category title. URLs,
     * class title, quality and all download state keep their defaults, so the copy's status is
     * still the unresolved 6.
     */
    public CacheItem(CacheItem item) {
        this.setCategoryCoverUrl(item.getCategoryCoverUrl());
        this.setClassId(item.getClassId());
        this.setCategoryId(item.getCategoryId());
        this.setCategoryIssueId(item.getCategoryIssueId());
        this.setCategoryTitle(item.getCategoryTitle());
    }

    /**
     * Shared comparator that the category screen passes to Collections.sort.
     */
    public static final Comparator<CacheItem> ORDER = (a, b) -> compare(a, b);

    /**
     * Ranks by resolveStatusCode first, then categoryId, then classId, each ascending. For
     * example, an itemType 0 item (rank 0) precedes an itemType 2 item (rank 1) whatever their
     * ids, and two itemType 4 items in the same category fall back to classId order.
     */
    private static int compare(CacheItem a, CacheItem b) {
        if (a.resolveStatusCode() == b.resolveStatusCode()) {
            if (a.categoryId != b.categoryId) {
                return a.categoryId - b.categoryId;
            }
            return a.classId - b.classId;
        }
        return a.resolveStatusCode() - b.resolveStatusCode();
    }

    /**
     * Only fields taken from the three arguments are set. setVideoUrl triggers the download
     * manager lookup, so the returned item normally carries a resolved status rather than 6.
     */
    public static CacheItem fromClassAndCategory(CategoryInfo category, ModelClass clazz, ModelClass.PlayUrl playUrl) {
        CacheItem item = new CacheItem();
        item.setClassId(clazz.getClassId());
        item.setClassCoverUrl(clazz.getClassCover());
        item.setCategoryCoverUrl(category.getCategoryCover());
        item.setCategoryId(category.getCategoryId());
        item.setCategoryIssueId(category.getCategoryIssueId());
        item.setClassTitle(clazz.getClassName());
        item.setCategoryTitle(category.getDisplayTitle());
        item.setVideoUrl(playUrl.getUrl());
        item.setQualityLevel(playUrl.getLevel());
        item.setQualityDesc(playUrl.getName());
        return item;
    }

    /**
     * Codes 1 to 5 each map to their own label. Every other value, including 0 and the unresolved
     * 6, falls to the default not-started label.
     */
    public static String statusText(int status) {
        String statusText;
        switch (status) {
            case 3:
                statusText = "正在下载";
                break;
            case 2:
                statusText = "等待下载..";
                break;
            case 1:
                statusText = "暂停下载";
                break;
            case 4:
                statusText = "下载完成";
                break;
            case 5:
                statusText = "链接出错";
                break;
            default:
                statusText = "尚未开始...";
        }
        return statusText;
    }

    /**
     * Derives a sort rank from itemType, not from downloadStatus. Type 0 ranks 0, type 1 ranks 5,
     * type 3 ranks 6, and every other type, including 2 and 4, ranks 1.
     */
    private int resolveStatusCode() {
        int status;
        switch (itemType) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 5;
                break;
            case 3:
                status = 6;
                break;
            default:
                status = 1;
                break;
        }
        return status;
    }

    public boolean isChosen() {
        return chosen;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Sets 0 rather than 6, so a later getDownloadStatus returns 0 without asking the download
     * manager.
     */
    public void resetDownloadStatus() {
        downloadStatus = 0;
    }

    public void setCategoryCoverUrl(String categoryCoverUrl) {
        this.categoryCoverUrl = categoryCoverUrl;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIssueId(int categoryIssueId) {
        this.categoryIssueId = categoryIssueId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setClassCoverUrl(String coverUrl) {
        this.classCoverUrl = coverUrl;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setDownloadNumOfCategory(int downloadNumOfCategory) {
        this.downloadNumOfCategory = downloadNumOfCategory;
    }

    /**
     * Reporting progress also forces the status to 3, so callers need not set it separately.
     */
    public void setDownloadProgress(float downloadProgress) {
        this.downloadStatus = 3;
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Keeps mp4Size at least as large as the bytes received. With mp4Size 300, a downloaded size
     * of 500 raises it to 500, while 200 leaves it at 300.
     */
    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
        this.mp4Size = Math.max(downloadedSize, mp4Size);
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMp4Size(long mp4Size) {
        this.mp4Size = mp4Size;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    /**
     * File.length() gives 0 when the file is absent, so naming a missing file resets mp4Size to 0
     * even if a larger size was known.
     */
    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;

        File targetFile = new File(FileUtil.getVideoCacheDir(), targetFileName);
        setMp4Size(targetFile.length());
    }

    /**
     * The getter is called for its side effect: if the status is still 6, it is resolved for the
     * new URL.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        this.getDownloadStatus();
    }

    /**
     * Two items are equal when FileUtil.getCacheFileName yields the same name for their video
     * URLs, regardless of ids or titles. The list removal in the category screen relies on this.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        if (this == o) {
            return true;
        }

        if (!(o instanceof CacheItem)) {
            return false;
        }

        CacheItem item = (CacheItem) o;

        String filename = FileUtil.getCacheFileName(this.videoUrl);
        String filename1 = FileUtil.getCacheFileName(item.videoUrl);

        return filename.equals(filename1);
    }

    public String getCategoryCoverUrl() {
        return categoryCoverUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCategoryIssueId() {
        return categoryIssueId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getClassCoverUrl() {
        return classCoverUrl;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public int getDownloadNumOfCategory() {
        return downloadNumOfCategory;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    /**
     * Resolves the unresolved 6 on demand through CacheDownloadManager by videoUrl and stores the
     * result. Later calls return the stored code unless the manager also answered 6.
     */
    public int getDownloadStatus() {
        if (downloadStatus == 6) {
            downloadStatus = CacheDownloadManager.getInstance().getCacheStatus(videoUrl);
        }

        return downloadStatus;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public int getItemType() {
        return itemType;
    }

    public long getMp4Size() {
        return mp4Size;
    }

    /**
     * itemType 2 prints class details, 3 prints the category download count and title, and every
     * other type prints the header label.
     */
    @Override
    public String toString() {
        String itemStr;
        switch (itemType) {
            case 2:

                itemStr = "下载条目,CategoryId = " + categoryId + ",classId = " + classId + "," +
                        classTitle + "," + videoUrl;

                break;
            case 3:

                itemStr = "已经下载,CategoryId = " + categoryId + ",download size = " + downloadNumOfCategory + "," + categoryTitle;

                break;
            default:

                itemStr = "标题栏";
        }

        return itemStr;

    }

    public String getQualityDesc() {
        return qualityDesc;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public String getTargetFileName() {
        return targetFileName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Builds the label once and keeps it in watchedProgress, which is also serialized. While that
     * string is non-empty, later calls return it without reading WatchProgressStore again.
     */
    public String getWatchedText() {
        if (ContainerUtil.isStringEmpty(watchedProgress)) {
            if (WatchProgressStore.isVideoWatched(categoryId, classId)) {
                watchedProgress = "已观看";
            } else {
                long videoDuration = WatchProgressStore.getDuration(categoryId, classId);
                if (videoDuration <= 0) {
                    watchedProgress = "未观看";
                } else {
                    long progress = WatchProgressStore.getProgress(categoryId, classId);
                    if (progress <= 0) {
                        watchedProgress = "未观看";
                    } else {
                        // The percentage is an integer, truncated and clamped to 0..100. Progress
                        // 450 of duration 900 gives 50, so the label shows 50%, while progress 1
                        // of 1000 gives 0.
                        long percentage = progress * 100 / videoDuration;
                        if (percentage <= 0) {
                            percentage = 0;
                        }

                        if (percentage > 100) {
                            percentage = 100;
                        }

                        watchedProgress = String.format(Locale.CHINA, "观看至%d%%", percentage);
                    }
                }
            }
        }

        return watchedProgress;
    }
}
