/*
 * Download callbacks that receive the target file; CacheDownloadManager implements this to relay
 * events to registered listeners on the main thread.
 */
package com.cyvofen.liveclass.cachemanagement;

import java.io.File;

/**
 * 视频缓存下载, 下载file为目标文件名
 */
public interface DownloadListener {

    void onProgress(File f, long downloadedSize, double progress, long speed);

    void onCancelled(File f);

    void onCompleted(File f);
}
