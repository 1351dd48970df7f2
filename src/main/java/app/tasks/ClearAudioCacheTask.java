/*
 * Deletes the files directly inside the given directory when run, and logs each file that fails to
 * delete. The directory itself is kept. A missing path, or a path that is not a directory, does
 * nothing.
 */
package app.tasks;

import com.cyvofen.liveclass.utils.LogHelper;

import java.io.File;

public class ClearAudioCacheTask implements Runnable{
    private String path;

    public ClearAudioCacheTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (!file.delete()) {
                    LogHelper.error("ClearAudioCacheTask",
                                "remove file %s failed", file.getAbsolutePath());
                }
            }
        }
    }
}
