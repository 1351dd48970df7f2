package app.cache;

import android.content.Context;

import com.cyvofen.liveclass.LiveApplication;

import java.io.File;
import java.io.IOException;

/**
 * Config values kept one file per key under the app's private files, in the "system_config"
 * directory.
 */
public class FileConfigStore {

    private static final String DIR_NAME = "system_config";

    /**
     * @return the stored value, or "" when the key was never written
     */
    public static String read(String key) throws IOException {
        // A missing file and an empty file both read as "", so "" cannot be told apart from unset.
        File file = fileFor(key);
        if (!file.isFile()) {
            return "";
        }
        return ConfigFiles.readText(file);
    }

    public static void write(String key, String value) throws IOException {
        ConfigFiles.writeText(fileFor(key), value);
    }

    /**
     * The key is used as a file name as it stands, so it must be a valid name in that directory.
     * This throws before the Application has a context.
     */
    private static File fileFor(String key) throws IOException {
        Context context = LiveApplication.getAppContext();
        if (context == null) {
            throw new IOException("No application context");
        }
        return new File(new File(context.getFilesDir(), DIR_NAME), key);
    }
}
