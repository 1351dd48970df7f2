/*
 * Static helpers over the main video cache directory. They test whether a URL's final or tmp file
 * exists and list cache file names split by the "tmp" suffix. They also fetch a remote file's hash
 * and size with OkHttp. To decide whether a cached file must be refreshed, they split a URL at its
 * last 'v' into a version-free key and a version suffix.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.text.TextUtils;

import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheFileUtils {

    /**
     * With partial true, a tmp file alone also counts as cached.
     */
    public static boolean hasCachedFile(String url, boolean partial) {
        if (ContainerUtil.isEmpty(url)) return false;
        File videoCacheDir = FileUtil.getVideoCacheDir();

        File cache = new File(videoCacheDir, FileUtil.getCacheFileName(url));
        if (!partial) {
            return cache.exists();
        } else {
            return cache.exists() || new File(videoCacheDir, FileUtil.getTempFileName(url)).exists();
        }
    }

    /**
     * Every entry not ending in "tmp" counts as completed, directories included. An empty listing
     * gives an empty list.
     */
    public static List<String> listCompletedFileNames() {
        File[] files = FileUtil.getVideoCacheDir().listFiles(candidate -> isCompletedFile(candidate));
        List<String> ret = new ArrayList<>();

        if (ContainerUtil.isArrayEmpty(files)) {
            return ret;
        }

        for (File f : files) {
            ret.add(f.getName());
        }
        return ret;
    }

    public static List<String> listTmpFileNames() {
        File[] files = FileUtil.getVideoCacheDir().listFiles(candidate -> isTmpFile(candidate));
        List<String> ret = new ArrayList<>();

        if (ContainerUtil.isArrayEmpty(files)) {
            return ret;
        }

        for (File f : files) {
            ret.add(f.getName());
        }
        return ret;
    }

    /**
     * Blocks on a synchronous call, so it must not run on the main thread. Only a 200 response
     * with a non-empty body is parsed. Otherwise the empty hash and zero size defaults are
     * returned. A body that is not JSON throws JSONException.
     */
    public static RemoteFileInfo fetchRemoteFileInfo(String url, OkHttpClient client) throws JSONException, IOException {
        RemoteFileInfo fileInfo = new RemoteFileInfo();

        // 请求固定的md5结尾的url, 以便获得hash和fileSize
        String md5Url = url + "?qhash/md5";
        Request request = new Request.Builder().url(md5Url).build();
        LogHelper.info("CacheManager", "request %s, \nheaders are \n%s\n", request.toString(), request.headers().toString());
        Response response = client.newCall(request).execute();
        LogHelper.info("CacheManager", "Raw response is %s", response);

        if (response.code() == 200) {
            String content = response.body().string();
            if (ContainerUtil.isNotEmpty(content)) {
                JSONObject object = new JSONObject(content);
                fileInfo.setHash(object.optString("hash"));
                fileInfo.setFileSize(object.optInt("fsize"));
            }
        }
        return fileInfo;
    }

    public static String toCacheKey(String url) {
        if (ContainerUtil.isEmpty(url)) return null;

        String targetUrl = url;
        if (url.lastIndexOf('v') >= 0) {  // 去掉末尾的版本号部分
            targetUrl = targetUrl.substring(0, targetUrl.lastIndexOf('v'));
        }

        return CommonUtil.md5(targetUrl);
    }

    /**
     * Example: "x/v2.mp4" gives "v2.mp4". Returns null when the URL has no 'v'.
     */
    private static String extractVersionSuffix(String url) {
        if (ContainerUtil.isEmpty(url)) return null;
        int index = url.lastIndexOf('v');
        if (index >= 0) {
            return url.substring(index);
        }
        return null;
    }

    /**
     * @param downloadUrl 需要下载的目标文件地址
     * @param cachedFileUrl 已经缓存的文件地址
     * @return true: 缓存文件需要被刷新  false: 缓存有效, 不需要刷新
     */
    public static boolean isCacheOutdated(String downloadUrl, String cachedFileUrl) {
        String cacheFileName = FileUtil.getCacheFileName(cachedFileUrl);
        String targetKey = toCacheKey(downloadUrl);
        if (targetKey == null || !cacheFileName.contains(targetKey)) {
            return false;
        }

        int start = cachedFileUrl.lastIndexOf('v');
        // Takes the text from the last 'v' up to the next '.', or to the end when no '.' follows.
        // For example "x/v2.mp4" gives "v2".
        int end = cachedFileUrl.indexOf('.', start + 1);
        String oldVersionString = cachedFileUrl.substring(start, end < 0 ? cachedFileUrl.length() : end);
        if (ContainerUtil.isNotEmpty(oldVersionString)){
            oldVersionString = oldVersionString.toLowerCase();
        }

        String newVersionString = extractVersionSuffix(downloadUrl);
        if (newVersionString != null && newVersionString.indexOf('.', 1) > 0) {
            newVersionString = newVersionString.substring(0, newVersionString.indexOf('.', 1));
        }
        return !TextUtils.equals(newVersionString, oldVersionString);
    }

    /**
     * Tests the bare suffix "tmp", not ".tmp".
     */
    private static boolean isCompletedFile(File file) {
        return !file.getName().endsWith("tmp");
    }

    private static boolean isTmpFile(File file) {
        return file.getName().endsWith("tmp");
    }
}
