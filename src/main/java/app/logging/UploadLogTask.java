package app.logging;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.common.log.LogType;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import app.http.HttpCallback;
import app.http.HttpResult;
import app.http.OkHttp2Helper;
import app.prefs.LoginPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the log files of the given types, which the server asked for in the user settings
 * (SyncUserSettingTask): all of them zipped into one archive, sent to the log upload endpoint
 * with the user id; the archive is deleted afterwards.
 */
public class UploadLogTask implements Runnable {

    private static final String TAG = "UploadLogTask";
    private static final String UPLOAD_URL = "http://logs.example/live/logic/uploadlog";

    private final List<LogType> logTypes;

    public UploadLogTask(List<LogType> logTypes) {
        this.logTypes = logTypes;
    }

    @Override
    public void run() {
        // Flushed first so that log lines still in buffers are in the files before their sizes are
        // checked.
        LogHelper.flush();
        List<String> files = new ArrayList<>();
        for (LogType type : logTypes) {
            for (File f : type.getFiles()) {
                // Missing and empty files are left out. When none are left, no archive is made or
                // sent.
                if (f != null && f.isFile() && f.length() > 0) {
                    files.add(f.getAbsolutePath());
                }
            }
        }
        if (files.isEmpty()) {
            LogHelper.info(TAG, "No log file of %s to upload", logTypes);
            return;
        }

        // The millisecond time keeps this archive's name apart from the names of earlier runs in
        // the log directory.
        final File zipFile = new File(FileUtil.getLogDir(), "autolog" + System.currentTimeMillis() + ".zip");
        try {
            FileUtil.zipFiles(files, zipFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            LogHelper.error(TAG, "Failed to zip logs %s", files, e);
            return;
        }

        // The user's unique id goes in the ID query parameter and tells the server whose logs
        // these are.
        String url = UPLOAD_URL + "?ID=" + LoginPrefs.getUserUniqId(LiveApplication.getAppContext());
        OkHttp2Helper.upload(url, null, "autolog_" + System.currentTimeMillis(), zipFile.getAbsolutePath(), new HttpCallback() {
            @Override
            public boolean onProgress(long total, long process) {
                return true;
            }

            @Override
            public void onSuccess(HttpResult result) {
                LogHelper.info(TAG, "Uploaded logs of %s", logTypes);
                // The archive is deleted after success and after failure alike; the source log
                // files are kept.
                FileUtil.delete(zipFile);
            }

            @Override
            public void onFailure() {
                LogHelper.error(TAG, "Failed to upload logs of %s", logTypes);
                FileUtil.delete(zipFile);
            }
        });
    }
}
