/*
 * Checks storage and network, then starts a background download of the current class's video into
 * today's cache directory. run() first needs at least 500 MB free outside the existing video cache
 * and a Wi-Fi connection. It then reads the last category and current class from LiveClassState
 * and picks one play URL. It deletes every other file in today's directory and makes sure the
 * chosen tmp file exists. Finally it hands a ClassDownloadInfo to the CacheDownloadManager
 * singleton, registering the optional listener there first.
 */
package com.cyvofen.liveclass.cachemanagement;

import app.lesson.LiveClassState;
import app.norvavik.CategoryInfo;

import android.text.TextUtils;

import com.cyvofen.liveclass.models.ClassDownloadInfo;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.cyvofen.liveclass.utils.SizeUnit;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 检查存储空间和网络后, 自动下载当前课程的视频缓存
 */
public class AutoDownloadTask implements Runnable {
    /**
     * Optional progress callback set before run(). The manager stores it only through a
     * WeakReference, so the caller must keep its own reference alive.
     */
    private DownloadListener listener;

    /**
     * Free space is the SD card's available bytes minus what the video cache already uses. For
     * example, 2000 MB available with 1600 MB cached leaves 400 MB, which is below 500 MB, so
     * nothing starts.
     */
    private void checkAndStart() {
        // check available size
        long requiredSize = SizeUnit.MB.toByte(500L);
        long availableSize = FileUtil.getAvailableSdcardSize() - FileUtil.getVideoCacheSize();
        if (availableSize < requiredSize) {
            LogHelper.info("CacheStatusCheckTask", "Not enough space for auto download");
            return;
        }

        // check network condition
        if (!NetworkUtil.isWifiConnected()) {  // 自动下载不允许使用移动网络 only wifi
            LogHelper.info("CacheStatusCheckTask", "Using mobile network, do not auto download");
            return;
        }

        startAutoDownload();
    }

    /**
     * Returns quietly when there is no category, no current class or no play URL, so run() can be
     * scheduled at any time.
     */
    private void startAutoDownload() {
        CategoryInfo categoryInfo = LiveClassState.getInstance().getLastCategory();
        ModelClass modelClass = LiveClassState.getInstance().getCurrentClass();
        if (categoryInfo == null || modelClass == null) {
            return;
        }

        List<ModelClass.PlayUrl> playUrls = modelClass.getPlayUrlList();

        if (ContainerUtil.isListEmpty(playUrls)) {
            return;
        }

        // 遍历所有url, 优先选择已有tmp文件的url继续下载, 否则使用第一个url
        File chosenCacheFile = null,
             chosenTmpFile = null;
        ModelClass.PlayUrl chosenUrl = null;
        File videoCacheDir = FileUtil.getTodayVideoCacheDir();
        // Each later URL whose tmp file exists overrides the earlier pick, and index 0 is always
        // picked first. With three URLs and tmp files for indexes 1 and 2, index 2 wins; with no
        // tmp files, index 0 wins.
        for (int i = 0; i < playUrls.size(); i++) {
            ModelClass.PlayUrl playUrl = playUrls.get(i);
            File cacheFile = new File(videoCacheDir, FileUtil.getCacheFileName(playUrl.getUrl()));

            // 如果已经存在对应的mp4文件, 则自动下载无法开始
            if (cacheFile.exists()) {
                skipCachedItem();
                return;
            }

            File tmpFile = new File(videoCacheDir, FileUtil.getTempFileName(playUrl.getUrl()));
            if ((i == 0) || tmpFile.exists()){  // 默认格式 或 现有的tmp文件
                chosenUrl = playUrl;
                chosenCacheFile = cacheFile;
                chosenTmpFile = tmpFile;
            }
        }

        if (chosenTmpFile == null) {
            chosenCacheFile = new File(videoCacheDir, FileUtil.getCacheFileName(playUrls.get(0).getUrl()));
            chosenTmpFile = new File(videoCacheDir, FileUtil.getTempFileName(playUrls.get(0).getUrl()));
        }

        File finalChosenCacheFile = chosenCacheFile;
        File finalChosenTmpFile = chosenTmpFile;
        // Anything in today's directory whose name matches neither chosen file is removed,
        // including finished videos of other classes. A failed delete is only logged.
        File[] staleTmpFiles = videoCacheDir.listFiles(candidate -> isNotCurrentFile(finalChosenCacheFile, finalChosenTmpFile, candidate));
        for (File f : staleTmpFiles) {
            boolean result = f.delete();
            if (!result) {
                LogHelper.error("CacheStatusCheckTask", "Stale today cache file exist, may leave garbage");
            }
        }

        // create new tmp file
        if (!chosenTmpFile.exists()) {
            try {
                boolean result = chosenTmpFile.createNewFile();
                if (!result) {
                    LogHelper.error("CacheStatusCheckTask", "Create video cache tmp file failed, file already exist?");
                }
            } catch (IOException e) {
                LogHelper.error("CacheStatusCheckTask", "Error creating today's video cache tmp file");
                return;
            }
        }

        CacheItem cacheItem = CacheItem.fromClassAndCategory(categoryInfo, modelClass, chosenUrl);
        // The target file name is the key the adapter's indexOfItem uses to route progress and
        // state updates back to this item.
        cacheItem.setTargetFileName(chosenCacheFile.getName());

        if (listener != null) {
            CacheDownloadManager.getInstance().addListener(listener);
        }
        // destDir is today's directory, but the manager's task map key is always built from the
        // main cache directory.
        CacheDownloadManager.getInstance().startDownload(ClassDownloadInfo.fromCacheItem(cacheItem), FileUtil.getTodayVideoCacheDir());
    }

    private void skipCachedItem() {
        // skip this video cache
    }

    /**
     * Compares names only, so any file or directory with either chosen name is kept.
     */
    private static boolean isNotCurrentFile(File cacheFile, File tmpFile, File candidate) {
        return !TextUtils.equals(candidate.getName(), cacheFile.getName()) &&
                !TextUtils.equals(candidate.getName(), tmpFile.getName());
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        checkAndStart();
    }
}
