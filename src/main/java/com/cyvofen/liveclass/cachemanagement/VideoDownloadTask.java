/*
 * Downloads one video into a cache directory, resuming where it left off and checking the result
 * against a hash, as a Callable run on a worker thread. call() names a temp file and a target file
 * from the video URL and fetches the remote size and hash. It returns early when the target or
 * temp file is already complete. Otherwise it calls downloadChunk repeatedly, each time with a
 * Range request starting at the temp file's current length, until a chunk says stop or the length
 * matches. A matching MD5 leads to renaming temp to target, then caption and knowledge fetches.
 * The listener gets onProgress during transfer, onCancelled once the target is complete and
 * onCompleted on failures; interrupt checks end the task with neither.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.text.TextUtils;

import com.cyvofen.liveclass.models.ClassDownloadInfo;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.HttpDnsUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.okhttp.Dns;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import app.prefs.CommonPrefUtil;

import video.tools.VideoCaptionTool;
import video.tools.VideoKnowledgeTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class VideoDownloadTask implements Callable<Void> {

    private static final String TAG = "VideoDownloadTask";

    /**
     * Receives every outcome; call() returns at once when it is null, so no later path checks it
     * again.
     */
    private DownloadListener listener;
    private ClassDownloadInfo videoInfo;
    private File cacheDir;
    /**
     * One client per task; its timeouts and DNS hook are set in call() before the first request,
     * including the metadata fetch.
     */
    private OkHttpClient httpClient;

    /**
     * Only stores its arguments and creates the client; no file or network work happens until
     * call().
     */
    VideoDownloadTask(final ClassDownloadInfo info,
                      final DownloadListener listener,
                      final File cacheDir) {
        this.listener = listener;
        this.videoInfo = info;
        this.cacheDir = cacheDir;

        httpClient = new OkHttpClient();
    }

    /**
     * Runs after the video is in place; any exception is logged and dropped, so a knowledge
     * failure never changes the outcome reported for the download.
     */
    private void downloadKnowledge() {
        try {
            final VideoKnowledgeTool knowledgeTool = new VideoKnowledgeTool();
            knowledgeTool.loadKnowledge(videoInfo.getCategoryId(), videoInfo.getCategoryIssueId(),
                    videoInfo.getClassId());
        } catch (Exception e) {
            LogHelper.error(TAG, "Error downloading knowledge when caching video", e);
        }
    }

    /**
     * Sends the cached caption's version, or -1 when no caption is cached, to fetchCaptionRange;
     * like downloadKnowledge, errors are logged and swallowed.
     */
    private void downloadScript() {
        int localScriptVersion = -1;

        final VideoCaptionTool.CaptionResponse localScriptResponse =
                VideoCaptionTool.loadCachedCaption(
                        videoInfo.getCategoryId(), videoInfo.getClassId());

        if (localScriptResponse != null) {
            localScriptVersion = localScriptResponse.getVersion();
        }

        try {
            VideoCaptionTool.fetchCaptionRange(
                    videoInfo.getCategoryId(), videoInfo.getCategoryIssueId(),
                    videoInfo.getClassId(),
                    localScriptVersion);
        } catch (Exception e) {
            LogHelper.error(TAG, "Error downloading script when caching video", e);
        }
    }

    /**
     * Reads the interrupt flag without clearing it, so a later check sees the same state.
     */
    private boolean isInterrupted() {
        return Thread.currentThread().isInterrupted();
    }

    /**
     * Prefers an address from HttpDnsUtil; getAllByName on an IP literal only parses it without a
     * lookup, so a non-empty result skips system DNS. An empty or null result falls back to
     * Dns.SYSTEM, whose UnknownHostException propagates to OkHttp.
     */
    private static List<InetAddress> lookupHost(String hostname) throws UnknownHostException {
        String ip = HttpDnsUtil.getIpByHost(hostname);
        if (!TextUtils.isEmpty(ip)) {
            return Arrays.asList(InetAddress.getAllByName(ip));
        } else {
            return Dns.SYSTEM.lookup(hostname);
        }
    }

    /**
     * Streams one HTTP response into raf and tells the caller's retry loop whether to go on. It
     * returns true when another request may help (end of stream, failure to open or read the body)
     * and false when the task must stop (request failure, non-2xx status, interrupt, local write
     * failure). Writes land at raf's current position, which matches tmpFile's end because call()
     * seeks there and only this method writes.
     */
    private boolean downloadChunk(final RemoteFileInfo remoteFileInfo,
                                  final RandomAccessFile raf,
                                  final File tmpFile,
                                  final File targetFile,
                                  final String url) {

        // The range start is the temp file's length, so every retry resumes after the bytes
        // already on disk; with 1048576 bytes saved the header is "bytes=1048576-".
        Request request = new Request.Builder()
                        .url(url)
                        .header("RANGE", "bytes=" + tmpFile.length() + "-")
                        .build();

        LogHelper.debug(TAG, "request %s, \nheaders are \n%s\n", request.toString(), request.headers().toString());

        final Response response;
        try {
            // No response at all returns false, so call() stops instead of retrying.
            response = httpClient .newCall(request).execute();
        } catch (IOException e) {
            // network unavailable
            LogHelper.error(TAG, "Error executing request", e);
            return false;
        }

        final int statusCode = response.code();

        // Any 2xx status, 200 or 206, continues to the body; other statuses log the error body and
        // stop.
        if (!(statusCode >= 200 && statusCode < 300)) {
            try {
                LogHelper.error(TAG, "Failed to download video file, error msg %s", response.body().string());
            } catch (IOException ignored) {
            }
            // download fail
            return false;
        }

        // Checked once before reading, so an interrupt during the request does not start writing.
        if (isInterrupted()) {
            // task is interrupted
            return false;
        }

        byte[] buffer = new byte[10000];
        int bytesRead;
        final InputStream remoteFileInputStream;
        try {
            // Returning true makes call() send a new ranged request; nothing has been written from
            // this response yet.
            remoteFileInputStream = response.body().byteStream();
        } catch (IOException e) {
            // open remote file failed
            LogHelper.error(TAG, "Error opening input stream", e);

            // need to try again, does not return false
            return true;
        }

        long bytesDownloaded;
        // bytes read since the last speed report
        int bytesInPeriod = 0;
        long downloadTimeStart = System.currentTimeMillis();

        while (true) {
            try {
                // A read failure mid-stream keeps the bytes already written; true lets call()
                // resume from the new file length.
                bytesRead = remoteFileInputStream.read(buffer);
            } catch (IOException e) {
                // download fail
                LogHelper.error(TAG, "Error reading from response", e);

                // need to try again
                return true;
            }

            if (isInterrupted()) {
                // task is interrupted
                return false;
            }

            // read returns -1 at end of stream and zero is treated the same; true lets call()
            // compare lengths and issue another request if the file is still short.
            if (bytesRead <= 0) {
                // remote file EOF
                return true;
            }

            bytesInPeriod += bytesRead;

            try {
                // RandomAccessFile writes are not buffered, so tmpFile.length() below already
                // includes these bytes.
                raf.write(buffer, 0, bytesRead);
            } catch (IOException e) {
                // write to local file failed
                LogHelper.error(TAG, "Error writing to target video cache file", e);

                return false;
            }

            // calculate downloading speed
            long downloadTimeEnd = System.currentTimeMillis();
            // time in ms
            long timeUsed = downloadTimeEnd - downloadTimeStart;

            // Progress is reported once per window of just over two seconds. Bytes per millisecond
            // approximate KB/s: 2500000 bytes over 2500 ms gives 1000. The fraction is on-disk
            // length over remote size, e.g. 5 MB of 20 MB gives 0.25.
            if (timeUsed > 2000) {
                // after two seconds
                bytesDownloaded = bytesInPeriod / timeUsed;  // Kbytes/s

                listener.onProgress(
                        targetFile,
                        tmpFile.length(),
                        tmpFile.length() * 1.0f / remoteFileInfo.getFileSize(),
                        bytesDownloaded);

                // Resetting both the counter and the start time makes each speed value cover only
                // the latest window.
                bytesInPeriod = 0;
                downloadTimeStart = downloadTimeEnd;
            }
        }
    }

    @Override
    public Void call() {
        if (listener == null) {
            LogHelper.error(TAG, "Listener is null, no way to notify, manage downloading");
            return null;
        }

        // Both names come from the unmodified URL, so toggling the scheme setting below does not
        // change which cache files are used.
        final File tmpFile = new File(cacheDir,
                FileUtil.getTempFileName(videoInfo.getUrl()));
        final File targetFile = new File(cacheDir,
                FileUtil.getCacheFileName(videoInfo.getUrl()));

        LogHelper.debug(TAG, "debug video info %s",
                String.format("Download Video(%s,%s,%s) ",
                        videoInfo.getTitle(), videoInfo.getQualityDescription(),
                        FileUtil.getCacheFileName(videoInfo.getUrl())));

        // Set before any request, including fetchRemoteFileInfo, which shares this client.
        httpClient.setConnectTimeout(20, TimeUnit.SECONDS);
        httpClient.setReadTimeout(30, TimeUnit.SECONDS);

        // Routes every host lookup of this client through lookupHost.
        httpClient.setDns(hostname -> lookupHost(hostname));

        // prepare to fetch file info, and download video
        String url;
        if (CommonPrefUtil.isUseSafeLink()) {
            url = videoInfo.getUrl().replaceFirst("http://", "https://");
        } else {
            url = videoInfo.getUrl().replaceFirst("https://", "http://");
        }

        RemoteFileInfo remoteFileInfo;
        try {
            remoteFileInfo = CacheFileUtils
                    .fetchRemoteFileInfo(url, httpClient);
        } catch (JSONException|IOException e) {
            LogHelper.error(TAG, "Error getting cache file info", e);
            remoteFileInfo = null;
        }

        // Without size and hash nothing can be checked, so the task ends and reports onCompleted.
        if (remoteFileInfo == null) {
            LogHelper.error(TAG, "Failed to get video meta data");
            // fetch file info error
            listener.onCompleted(targetFile);

            return null;
        }

        if (isInterrupted()) {
            return null;
        }

        // A target of the right size is still hashed, so a same-size corrupt file is downloaded
        // again. A match deletes any leftover temp file and reports onCancelled without refetching
        // captions or knowledge.
        if (targetFile.exists()
                && targetFile.length() == remoteFileInfo.getFileSize()) {
            final String md5 = FileUtil.getFileMd5(targetFile);
            if (TextUtils.equals(md5, remoteFileInfo.getHash())) {
                // targetFile exists
                // we just cancel this download task
                if (tmpFile.exists() && !tmpFile.delete()) {
                    LogHelper.error(TAG, "Delete tmp download file failed");
                }

                listener.onCancelled(targetFile);
                return null;
            }
        }

        // create tmp file or continue with the download from exception
        boolean createFileSuccess = true;
        // A fresh temp file starts the download at byte zero; a failed creation is only logged,
        // and the "rw" RandomAccessFile below creates the file if it is still missing.
        if (!tmpFile.exists()) {
            try {
                createFileSuccess = tmpFile.createNewFile();
            } catch (IOException e) {
                LogHelper.error(TAG, "Error creating video cache file", e);
                createFileSuccess = false;
            }

            if (!createFileSuccess) {
                LogHelper.error(TAG, "Error creating download tmp file, file already exists");
            }
        } else {
            // tmpFile already exists; if it is the same as the remote file, use it directly
            if (tmpFile.length() == remoteFileInfo.getFileSize()) {
                final String md5 = FileUtil.getFileMd5(tmpFile);
                if (TextUtils.equals(md5, remoteFileInfo.getHash())) {
                    final boolean rename = tmpFile.renameTo(targetFile); // use downloaded file
                    if (!rename) {
                        LogHelper.error(TAG, "Rename to target file failed, target file exists?");
                        listener.onCompleted(targetFile);
                        return null;
                    }

                    downloadScript(); // download the corresponding script
                    downloadKnowledge();

                    listener.onCancelled(targetFile);
                    return null;
                }
            }
        }

        // This interrupt check leaves the flag set, so later checks still see the interrupt.
        if (isInterrupted()) {
            // task is interrupted
            return null;
        }

        // tmpFile already exists, continue the downloading process
        long bytesDownloaded = tmpFile.length();
        // report the current progress first
        listener.onProgress(targetFile,
                bytesDownloaded,
                bytesDownloaded * 1.0 / remoteFileInfo.getFileSize(),
                0);

        // Seeking to the end makes downloadChunk append after the saved bytes; a failure here
        // reports the temp file rather than the target.
        RandomAccessFile raf;
        try {
            raf = new RandomAccessFile(tmpFile, "rw");
            raf.seek(tmpFile.length()); // start from resuming position
        } catch (IOException e) {
            LogHelper.error(TAG, "Error opening target file %s", tmpFile.getAbsolutePath(), e);

            listener.onCompleted(tmpFile);
            return null;
        }

        boolean networkOngoing;
        // Runs downloadChunk at least once, then again only while it asks to continue and the temp
        // length still differs from the remote size. Example: a 10 MB file whose stream fails at 6
        // MB returns true with 6 MB on disk, so the next pass requests from byte 6291456.
        do {
            networkOngoing = downloadChunk(remoteFileInfo,
                    raf,
                    tmpFile,
                    targetFile,
                    url);
        } while (networkOngoing && tmpFile.length() != remoteFileInfo.getFileSize());
        // Closed before hashing and renaming, so the temp file is no longer held open.
        try {
            raf.close();
        } catch (IOException e) {
            LogHelper.error(TAG, "Error closing target file", e);
        }
        // if the file length is right, then proceed directly to md5 comparing
        // if network is down, stop downloading immediately
        // otherwise try a downloading again

        if (!networkOngoing) {
            // download failed or was interrupted
            if (!isInterrupted()) {
                // An interrupted task ends silently here; other failures report onCompleted and
                // leave the partial temp file for a later resume.
                listener.onCompleted(targetFile);
            }

            return null;
        }

        // check md5
        final String md5 = FileUtil.getFileMd5(tmpFile);
        // A finished file whose MD5 differs is deleted so the next attempt starts from byte zero
        // instead of resuming from corrupt data.
        if (!TextUtils.equals(md5, remoteFileInfo.getHash())) {
            // file is corrupted
            LogHelper.error(TAG, "md5 of file doesn't match, download fail");

            if (!tmpFile.delete()) {
                LogHelper.error(TAG, "Delete corrupted cache file failed");
            }

            listener.onCompleted(targetFile);
            return null;
        }

        final boolean rename = tmpFile.renameTo(targetFile); // use downloaded file
        // A failed rename leaves the verified temp file in place and reports onCompleted.
        if (!rename) {
            LogHelper.error(TAG, "Rename to target file failed, target file exists?");
            listener.onCompleted(targetFile);
            return null;
        }

        // Captions and knowledge are fetched only once the video is in place; both swallow their
        // own errors, so onCancelled below always follows.
        downloadScript(); // download the corresponding script
        downloadKnowledge();

        // onCancelled also serves as the success signal: the target file is now complete and
        // verified.
        listener.onCancelled(targetFile);
        return null; // finished
    }
}
