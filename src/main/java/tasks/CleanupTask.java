package tasks;

import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import java.io.File;

/**
 * Deletes the share images a homework left in the image cache (GetShareImageTask keeps only the
 * newest one there); run off the main thread when the homework screen closes.
 */
public class CleanupTask implements Runnable {

    @Override
    public void run() {
        File dir = FileUtil.getImageCacheDir();
        // A null directory is skipped silently. A failed clear is only logged, never thrown.
        if (dir != null && !FileUtil.clearDirectory(dir)) {
            LogHelper.warn("CleanupTask", "Failed to clear image cache directory %s", dir.getAbsolutePath());
        }
    }
}
