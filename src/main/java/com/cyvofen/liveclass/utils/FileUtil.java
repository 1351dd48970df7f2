/*
 * Sets out the app's on-disk layout. Static getters build folders under the internal files dir or
 * under a cache root, create them when missing and only log a failed creation, so most return a
 * File that may not exist (getImageCacheDir returns null instead). The cache root sits in the
 * shared cacheDir field: initFileSystem sets it, and otherwise getCacheDir fills it lazily from
 * the external cache dir, so call order decides where every cache-based folder lands. Around these
 * sit helpers for cache file naming, MD5 hashing, zipping with a pooled buffer, deleting and
 * collecting files, and the msc config and log files.
 */
package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.cyvofen.liveclass.LiveApplication;

import app.prefs.LoginPrefs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtil {

    /**
     * Root for cache-based folders; initFileSystem overwrites it on every call, while getCacheDir
     * assigns it only while it is still null.
     */
    private static File cacheDir;
    /**
     * Internal files dir, filled by getFilesDirRoot on first use and reused afterwards.
     */
    private static File filesDir;

    /**
     * 50 MB expressed in bytes through SizeUnit.
     */
    public static final long MAX_CACHE_SIZE = SizeUnit.MB.toByte(50);

    /**
     * Lives under the internal files dir; as with the other getters, a failed mkdirs is only
     * logged and the File is returned anyway.
     */
    public static File getJsRecordDir() {
        File file = new File(getFilesDirRoot(), "js_record");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create AMRNB dir failed");
        }
        return file;
    }

    /**
     * Takes the app context's external cache dir only when initFileSystem has not already chosen a
     * root.
     */
    private static File getCacheDir() {
        if (cacheDir == null) {
            cacheDir = LiveApplication.appContext.getExternalCacheDir();
        }
        return cacheDir;
    }

    /**
     * 获取Sdcard可用大小(单位byte)
     */
    public static long getAvailableSdcardSize() {
        String state = Environment.getExternalStorageState();
        // Free space on external storage is available blocks × block size, e.g. 10,000 blocks of
        // 4096 bytes give 40,960,000 bytes; any state other than MEDIA_MOUNTED yields 0.
        if (TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } else {
            return 0;
        }
    }

    /**
     * Used space covers only the top level of the per-user video cache (see getVideoCacheSize);
     * both sizes are formatted by CommonUtil.formatFileSize.
     */
    public static String getCacheInfo() {
        long used = getVideoCacheSize();
        long available = getAvailableSdcardSize();
        return String.format("已缓存%s,剩余%s", CommonUtil.formatFileSize(used), CommonUtil.formatFileSize(available));

    }

    public static File getSmallTalkAudioDir() {
        File file = new File(getCacheDir(), "small_talk_audio");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create real small talk audio dir failed");
        }
        return file;
    }

    /**
     * mkdirs sits in a try because it can throw SecurityException, which is printed and ignored.
     */
    public static File getRealLogDir() {
        File file = new File(getCacheDir(), "realllogs");
        if (!file.exists()) {
            try {
                if (!file.mkdirs()) {
                    LogHelper.E("FileUtil", "create sys log file failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String getCacheFileName(String url) {
        // Empty input and any exception both give the fixed name NULL_URL, so such URLs all share
        // one cache name.
        if (ContainerUtil.isEmptyString(url)) {
            return "NULL_URL";
        }

        url = url.trim();

        try {
            // Lower-casing after cutting the segment makes 'V' and 'v' match; with no '/'
            // lastIndexOf returns -1 and the whole string is kept.
            url = url.substring(url.lastIndexOf("/") + 1).toLowerCase();

            String base = null;
            String version = null;

            // The last 'v' anywhere in the segment is used, whether it sits in the name or in the
            // extension.
            int vid = url.lastIndexOf('v');
            if (vid >= 0) {
                base = url.substring(0, vid);

                // If no '.' follows the 'v', the version runs to the end of the segment.
                int suffix = url.indexOf('.', vid + 1);
                if (suffix < 0) {
                    suffix = url.length();
                }
                version = url.substring(vid, suffix);
            } else {
                // With no 'v', every "mp4" becomes "dat" and the whole segment is hashed, e.g.
                // "clip.mp4" hashes "clip.dat" with an empty version.
                base = url.replace("mp4", "dat");
                version = "";
            }

            base = CommonUtil.md5(base);

            return base + version;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "NULL_URL";
    }

    /**
     * Built from getCacheFileName, so the temporary and final names for one URL differ only by the
     * ".tmp" suffix.
     */
    public static String getTempFileName(String url) {
        return getCacheFileName(url) + ".tmp";
    }

    public static File getHomeworkCacheDir() {
        File file = new File(getFilesDirRoot(), "homework");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create video homework cache dir failed");
        }
        return file;
    }

    /**
     * childFile joins on the cache root's absolute path.
     */
    public static File getVideoMetaDir() {
        File file = childFile(getCacheDir(), "video_meta_dir");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Create video player cache failed");
        }
        return file;
    }

    /**
     * Nested in the notes video folder; calling getNotesVideoDir first makes sure that parent
     * exists.
     */
    public static File getNotesVideoCoverDir() {
        File file = new File(getNotesVideoDir(), "notes_video_cover_dir");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Error creating video notes cover dir");
        }

        return file;
    }

    public static File getNotesVideoDir() {
        File file = new File(getCacheDir(), "notes_video_dir");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Error creating video notes dir");
        }

        return file;
    }

    /**
     * Sits inside the per-user video cache, so getVideoCacheSize sees it as a single child entry.
     */
    public static File getPlayerCacheDir() {
        File file = childFile(getVideoCacheDir(), "player_cache");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Create video player cache failed");
        }
        return file;
    }

    /**
     * Same per-user hashed path as getVideoCacheDir plus "today"; mkdirs creates the whole chain
     * files/videos/<hash>/today.
     */
    public static File getTodayVideoCacheDir() {
        Context context = LiveApplication.getAppContext();

        final File file = new File(getFilesDirRoot(),
                joinPath(
                        joinPath("videos", CommonUtil.md5(LoginPrefs.getUserUniqId(context) + "video_cache")),
                        "today"));

        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create video cache dir failed");
        }
        return file;
    }

    /**
     * Path is files/videos/<md5(userUniqId + "video_cache")>, so each user id maps to its own
     * folder and switching accounts switches caches; joinPath adds a separator only where one is
     * missing.
     */
    public static File getVideoCacheDir() {
        Context context = LiveApplication.getAppContext();

        final File file = new File(
                getFilesDirRoot(),
                joinPath("videos", CommonUtil.md5(LoginPrefs.getUserUniqId(context) + "video_cache")));

        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create video cache dir failed");
        }
        return file;
    }

    /**
     * Picks the cache root: a fixed folder at the external storage root when mounted, else the
     * internal files dir. Getters called later use the new root, but Files returned earlier still
     * point at the old one. Exceptions are printed and swallowed.
     */
    public static void initFileSystem(Context context) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheDir = new File(Environment.getExternalStorageDirectory(), "tomatoenglish");
            } else {
                cacheDir = context.getFilesDir();
            }

            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    LogHelper.E("FileUtil", "Init file system failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a default msc.cfg into <external storage>/msc only when it is missing or empty, so an
     * existing non-empty config is left untouched; mkdir creates one level, and if it fails
     * nothing is written.
     */
    public static void writeMscConfig() {
        File mscDir = new File(Environment.getExternalStorageDirectory(), "msc");
        if (!mscDir.exists()) {
            if (!mscDir.mkdir()) {
                LogHelper.E("FileUtil", "Failed to create iFlyTech log file directory");
                return;
            }
        }

        final File mscConfig = new File(mscDir, "msc.cfg");
        if (!mscConfig.exists() || mscConfig.length() == 0) {
            final String content =
                    "" +
                            "## Copyright (C) 2001-2015 iFLYTEK.\n" +
                            "## Use ';' and '#' character for notation\n" +
                            "## Note: Commands in this cfg file is case sensitive\n" +
                            "\n" +
                            "[logger]\n" +
                            "##如果用户指定的日志文件路径无效，那么MSC在运行中将不会记录日志信息\n" +
                            "file                             = /sdcard/msc/msc.log\n" +
                            "title                            = Mobile Speech Client\n" +
                            "level                            = -1\n" +
                            "output                           = 1\n" +
                            "filter                           = -1\n" +
                            "style                            = -1\n" +
                            "flush                            = 0\n" +
                            "maxsize                          = \n" +
                            "overwrite                        = \n" +
                            "maxfile                          =\n" +
                            "cache                            = ";

            CommonUtil.writeFileUtf8(content, mscConfig.getAbsolutePath());
        }
    }

    public static boolean isFileUri(String uri) {
        return TextUtils.equals(Uri.parse(uri).getScheme(), "file");
    }

    /**
     * Hashes the file with MD5 in 1024-byte chunks and returns lowercase hex, or null when MD5 is
     * unavailable or the file cannot be opened or read; the stream is closed in finally on every
     * path.
     */
    public static String getFileMd5(File file) {
        String md5 = null;
        MessageDigest digest = null;
        InputStream in = null;

        try {
            byte buffer[] = new byte[1024];
            int len;
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            DigestInputStream digestInputStream = new DigestInputStream(in, digest);
            // read returns -1 at end of file; a zero-length read adds nothing to the digest.
            while ((len = in.read(buffer)) != -1) {
                if (len > 0) {
                    digest.update(buffer, 0, len);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            LogHelper.E("FileUtil", "MD5 algorithm not found");
            e.printStackTrace();
            // Returns null, as it also does on IOException.
            return md5;
        } catch (IOException e) {
            LogHelper.E("FileUtil", "Error opening file to get md5");
            return null;
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogHelper.E("FileUtil", "Error closing file input stream");
                }
            }
        }

        // Each byte becomes two hex digits: b & 0xff turns -1 into 255, giving "ff", and values
        // under 16 get a leading zero, so 0x0a gives "0a"; MD5's 16 bytes thus always make 32
        // characters.
        if (null != digest) {
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int value = b & 0xff;
                if (value < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(value));
            }
            md5 = builder.toString();
        }

        return md5;
    }

    /**
     * Empties <external storage>/msc: subfolders go through deleteRecursively, and plain files are
     * deleted unless their name contains "msc", which keeps msc.cfg and msc.log. getMscDirPath
     * creates the folder when missing, so the check mainly catches a failed mkdir or a plain file
     * at that path.
     */
    public static void clearMscDir() {
        final File file = new File(getMscDirPath());
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                deleteRecursively(child, true);
            } else if (!child.getName().contains("msc")) {
                deleteFile(child);
            }
        }
    }

    /**
     * Saves as JPEG at quality 100 and returns true once the stream is flushed; a null bitmap or
     * an IOException, such as a missing parent folder, gives false. The stream is closed in
     * finally either way.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            boolean ok = false;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                ok = true;
            } catch (IOException e) {
                LogHelper.i("FileUtil", "failed to compress bitmap for %s", e);
            }
            return ok;
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Example: "/sdcard/a/clip.v2.mp4" gives "clip_v2_mp4"; a path without '/' is used whole.
     */
    public static String toFileKey(String path) {
        int sep = path.lastIndexOf('/');
        return path.substring(sep + 1).replace('.', '_');
    }

    /**
     * Writes each listed file into destFile as a flat entry and skips empty names. An IOException
     * while copying one file is logged and the next file is tried, but a file that cannot be
     * opened throws FileNotFoundException out of the method; the outer finally still closes the
     * zip and returns the buffer.
     */
    public static void zipFiles(List<String> files, String destFile) throws FileNotFoundException {
        if (ContainerUtil.isEmptyList(files) || ContainerUtil.isEmptyString(destFile)) {
            LogHelper.E("FileUtil", "no files to zip");
            return;
        }

        ZipOutputStream out = null;
        // Reads ask for 8192 bytes into this buffer, so it must be at least that long; it goes
        // back to the pool only after the zip stream is closed.
        final byte[] buffer = ByteArrays.acquireBuffer(8192);
        try {
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destFile)));
            for (String file : files) {
                if (ContainerUtil.isEmptyString(file)) {
                    continue;
                }

                FileInputStream fi = new FileInputStream(file);
                BufferedInputStream origin = new BufferedInputStream(fi, 8192);
                try {
                    // Entries are named by the last path segment, so two same-named files from
                    // different folders clash; ZipOutputStream rejects the second with a
                    // ZipException, which the catch below logs.
                    ZipEntry entry = new ZipEntry(file.substring(file.lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;
                    while ((count = origin.read(buffer, 0, 8192)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    LogHelper.i("FileUtil", "zip failed %s %s", LogHelper.ListFormatter.format(files), destFile, e);
                } finally {
                    closeQuietly(origin);
                }
            }
        } finally {
            // Closing the ZipOutputStream writes the archive's central directory; without it
            // destFile is not a readable zip.
            closeQuietly(out);
            ByteArrays.releaseBuffer(buffer);
        }
    }

    /**
     * Deletes direct children only; File.delete fails on a non-empty subfolder, and that counts as
     * a failure. Example: children a, b, c where b fails: a is deleted, b fails, c is not tried,
     * result false. Null, missing or non-directory input gives false; an empty folder gives true.
     */
    public static boolean clearDirectory(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return false;
        }

        File[] files = directory.listFiles();
        if (ContainerUtil.isEmptyArray(files)) {
            return true;
        }

        boolean allDeleted = true;
        for (File file : files) {
            // stops deleting once a delete has failed
            if (allDeleted && file.delete()) {
                allDeleted = true;
            } else {
                allDeleted = false;
            }
        }
        if (!allDeleted) {
            LogHelper.E("FileUtil", "Clear directory failed");
        }

        return allDeleted;
    }

    /**
     * Accepts null, and prints an IOException instead of throwing, so it can run in finally blocks
     * without hiding an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the parent's absolute path, so a relative parent is first resolved against the working
     * directory.
     */
    public static File childFile(File file, String child) {
        return new File(joinPath(file.getAbsolutePath(), child));
    }

    /**
     * Example: "/data/files" or "/data/files/" joined with "x" both give "/data/files/x".
     */
    public static String joinPath(String parent, String child) {
        final String separator = File.separator;

        return parent.endsWith(separator) ? parent + child : parent + separator + child;
    }

    public static String addTmpSuffix(String fileName) {
        return fileName + ".tmp";
    }

    /**
     * Deletes dir's immediate entries with deleteFile, then dir itself when select is true; with
     * select false the folder stays, emptied. Entries are not descended into, and File.delete
     * leaves a non-empty subfolder in place, logging the failure.
     */
    public static void deleteRecursively(File dir, boolean select) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }

        final File[] files = dir.listFiles();
        if (ContainerUtil.isNotEmptyArray(files)) {
            for (File file : files) {
                deleteFile(file);
            }
        }

        if (select) {
            if (!dir.delete()) {
                LogHelper.E("FileUtil", "failed to delete file %s", dir);
            }
        }
    }

    /**
     * Null or missing files are ignored; a failed delete is logged but not reported to the caller.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (!file.delete()) {
                LogHelper.E("FileUtil", "failed to delete file %s", file);
            }
        }
    }

    /**
     * Delegates to zipFiles, including its FileNotFoundException.
     */
    public static void zip(List<String> files, String destFile) throws FileNotFoundException {
        zipFiles(files, destFile);
    }

    public static void delete(File file) {
        deleteFile(file);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * A plain path or a file:// URI, as opposed to a network URL.
     */
    public static boolean isLocalPath(String path) {
        return path != null && (path.startsWith("/") || isFileUri(path));
    }

    /**
     * The app log directory, where LogHelper writes.
     */
    public static File getLogDir() {
        return getRealLogDir();
    }

    /**
     * Through getMscLogFile, this also creates the msc folder and an empty msc.log when missing.
     */
    public static File getIflyteckLogFile() {
        return getMscLogFile();
    }

    /**
     * The live ijkplayer log written by CollectingIjkPlayerLogTask.
     */
    public static File getMediaLogFile() {
        return new File(getIjkplayerLogDir(), "ijkplayer_log.xlog");
    }

    /**
     * The shared Pictures folder, so saved images show in the gallery.
     */
    public static File getPictureDir() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create picture dir failed");
        }
        return file;
    }

    /**
     * Valid means an existing regular file of at least one byte, so an empty file or a directory
     * is rejected.
     */
    public static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile() && file.length() > 0;
    }

    public static boolean isValidFilePath(String path) {
        return path != null && isValidFile(new File(path));
    }

    public static File getAmrnbDir() {
        File file = new File(getFilesDirRoot(), "amrnb");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create AMRNB dir failed");
        }
        return file;
    }

    /**
     * Walks depth-first. Hidden entries are skipped along with everything under them, regular
     * files are added, and a folder is added before its contents only when includeDir is true.
     * Example with includeDir false on d/{a.txt, sub/b.txt}: a.txt and b.txt are added in
     * listFiles order. An exception ends only the branch where it was thrown, and entries already
     * added stay.
     */
    public static void collectFiles(File dir, ArrayList<File> list, boolean includeDir) {
        if (dir == null || list == null) {
            return;
        }

        try {
            if (dir.isHidden()) {
                return;
            }

            if (dir.isFile()) {
                list.add(dir);
                return;
            }

            if (includeDir) {
                list.add(dir);
            }

            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error, so that branch adds nothing more.
            if (files == null) {
                return;
            }

            for (File file : files) {
                collectFiles(file, list, includeDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers regular files from the cache-related folders in a fixed order. Each getter creates
     * its folder when missing, so listing can leave new empty folders behind. The player cache is
     * included, but files directly under the video cache or in today/ are not.
     */
    public static List<File> listCacheFiles() {
        ArrayList<File> dirs = new ArrayList<>();
        final boolean includeDirOnly = false;

        File file = getAmrnbDir();
        collectFiles(file, dirs, includeDirOnly);

        file = getImagesDir();
        collectFiles(file, dirs, includeDirOnly);

        file = getDownloadDir();
        collectFiles(file, dirs, includeDirOnly);

        file = getPlayerCacheDir();
        collectFiles(file, dirs, includeDirOnly);

        file = getSmallTalkAudioDir();
        collectFiles(file, dirs, includeDirOnly);

        file = getDiskLruCacheDir();
        collectFiles(file, dirs, includeDirOnly);

        file = getVideoMetaDir();
        collectFiles(file, dirs, includeDirOnly);

        return dirs;
    }

    /**
     * Returns null when the folder is missing and cannot be created, so callers must check the
     * result.
     */
    public static File getImageCacheDir() {
        File file = new File(getCacheDir(), "image_cache");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Error creating image cache dir");
            file = null;
        }

        return file;
    }

    /**
     * Sums File.length of direct children only; nested folders such as today and player_cache add
     * the length reported for a directory entry, not the size of what they hold.
     */
    public static long getVideoCacheSize() {
        File videoCacheDir = getVideoCacheDir();
        long size = 0;

        File[] cacheFiles = videoCacheDir.listFiles();
        if (cacheFiles != null) {
            for (File file : cacheFiles) {
                size += file.length();
            }
        }

        return size;
    }

    /**
     * Only a path under the cache root; nothing is created here.
     */
    public static File getForceDebugFile() {
        return childFile(getCacheDir(), "FORCE_DEBUG");
    }

    public static File getDiskLruCacheDir() {
        File file = new File(getCacheDir(), "disk_lru_cache_dir");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Create disk lru cache dir failed");
        }

        return file;
    }

    public static File getDownloadDir() {
        File file = new File(getFilesDirRoot(), "downloads");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create download cache dir failed");
        }

        return file;
    }

    /**
     * Internal files dir of the application context, read once and cached in filesDir.
     */
    private static File getFilesDirRoot() {
        if (filesDir == null) {
            filesDir = LiveApplication.appContext.getFilesDir();
        }

        return filesDir;
    }

    /**
     * getter http 本地缓存目录
     * ./files/http_local/
     */
    public static File getHttpLocalDir() {
        // Reads getFilesDir directly, the same internal folder that getFilesDirRoot caches.
        File file = new File(LiveApplication.appContext.getFilesDir(), "http_local");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create http cache dir failed");
        }

        return file;
    }

    /**
     * mkdir creates one level only; the path is returned even when creation failed, with just a
     * warning logged.
     */
    public static String getMscDirPath() {
        File file = new File(Environment.getExternalStorageDirectory(), "msc");
        if (!file.exists() && !file.mkdir()) {
            LogHelper.warn("FileUtil", "create ifly test file failed, file already exists");
        }

        return file.getAbsolutePath();
    }

    /**
     * Creates the msc folder and an empty msc.log when missing, and returns the File whether or
     * not that worked.
     */
    public static File getMscLogFile() {
        File file = new File(Environment.getExternalStorageDirectory(), "msc");
        if (!file.exists()) {
            if (!file.mkdir()) {
                LogHelper.E("FileUtil", "create ifly tech log file failed");
            }
        }

        file = new File(file, "msc.log");
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    LogHelper.E("FileUtil", "Error creating iFlyTech log file");
                }
            } catch (IOException e) {
                LogHelper.E("FileUtil", "Error creating iFlyTech log file", e);
            }
        }

        return file;
    }

    /**
     * Sits inside the cache-root log folder; getMediaLogFile places its file here.
     */
    public static File getIjkplayerLogDir() {
        File file = new File(getRealLogDir(), "ijkplayer");
        if (!file.exists()) {
            try {
                if (!file.mkdirs()) {
                    LogHelper.E("FileUtil", "create ijkplayer log file failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static File getNotesImageDir() {
        File file = new File(getCacheDir(), "notes_image_dir");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "Error creating image notes dir");
        }

        return file;
    }

    /**
     * Created empty under the cache root on first request; later calls return the existing file.
     */
    public static File getJniLogFile() {
        File file = new File(getCacheDir(), "jnilogs.txt");
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    LogHelper.E("FileUtil", "create jni log file failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * A logs folder under internal files, separate from the cache-root folder returned by
     * getRealLogDir and getLogDir.
     */
    public static File getLogsDir() {
        File file = new File(getFilesDirRoot(), "logs");
        if (!file.exists() && !file.mkdirs()) {
            LogHelper.E("FileUtil", "create AMRNB dir failed");
        }

        return file;
    }

    /**
     * Under the cache root, and one of the folders that listCacheFiles scans.
     */
    public static File getImagesDir() {
        File file = new File(getCacheDir(), "images");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogHelper.E("FileUtil", "create real cache image dir failed");
            }
        }
        return file;
    }
}
