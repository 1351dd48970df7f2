package app.cache;

import android.os.Environment;

import java.io.File;

/**
 * Copies of the config values on shared external storage, so they outlive a reinstall of the app.
 * Paths are relative to the storage root; nothing here throws.
 */
public class BackupConfigStore {

    /**
     * True when shared storage is mounted for writing.
     */
    public static boolean isAvailable() {
        // Any failure of the storage query counts as unavailable and does not reach the caller.
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory() != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * @return the stored value, or "" when it is missing or storage cannot be read
     */
    public static String read(String relativePath) {
        if (!isAvailable()) {
            return "";
        }
        try {
            File file = new File(Environment.getExternalStorageDirectory(), relativePath);
            // A directory or a missing file at the path reads as "", the same as an unset value.
            return file.isFile() ? ConfigFiles.readText(file) : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static void write(String relativePath, String value) {
        // Any failure, including unmounted storage, is swallowed. A null value removes the backup
        // file (see ConfigFiles.writeText).
        try {
            ConfigFiles.writeText(new File(Environment.getExternalStorageDirectory(), relativePath), value);
        } catch (Throwable e) {
            // storage not writable: the file store still holds the value
        }
    }
}
