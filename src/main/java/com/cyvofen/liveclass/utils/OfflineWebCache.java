package com.cyvofen.liveclass.utils;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Serves a class page's files from its offline copy on disk. A class's copy lives in
 * files/http_local/offline_web/{categoryId}_{issueId}_{classId}/, each file named by the MD5 of
 * its URL; isCached picks the class whose copy getCachedResponse serves.
 */
public final class OfflineWebCache {

    private static final OfflineWebCache INSTANCE = new OfflineWebCache();

    /**
     * Volatile because isCached sets it while getCachedResponse reads it on WebView's request
     * thread.
     */
    private volatile File currentDir;

    private OfflineWebCache() {
    }

    public static OfflineWebCache getInstance() {
        return INSTANCE;
    }

    /**
     * True when the class has an offline copy, which then becomes the one served; caller is only
     * used in the log line.
     */
    public boolean isCached(int categoryId, int issueId, int classId, String caller) {
        File dir = new File(new File(FileUtil.getHttpLocalDir(), "offline_web"),
                categoryId + "_" + issueId + "_" + classId);
        // list returns null for a missing directory. An empty directory also counts as not cached.
        String[] files = dir.list();
        boolean cached = files != null && files.length > 0;
        // A miss clears the served copy, so a later class never gets files from an earlier class's
        // copy.
        currentDir = cached ? dir : null;
        LogHelper.debug("OfflineWebCache", "%s: offline copy of %s %s", caller, dir.getName(), cached ? "found" : "missing");
        return cached;
    }

    /**
     * The offline file for the request's URL, or null when there is none.
     */
    public WebResourceResponse getCachedResponse(WebResourceRequest request) {
        File dir = currentDir;
        // Returning null lets WebView load the request from the network. Only GET requests are
        // served from disk.
        if (dir == null || request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        Uri url = request.getUrl();
        // The name is the MD5 of the whole URL string, query included, so any change to the URL is
        // a miss.
        File file = new File(dir, CommonUtil.md5(url.toString()));
        if (!file.isFile()) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.toString());
        // An unknown extension falls back to application/octet-stream.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            return new WebResourceResponse(mimeType == null ? "application/octet-stream" : mimeType,
                    "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            LogHelper.warn("OfflineWebCache", "Offline file vanished %s", file, e);
            return null;
        }
    }
}
