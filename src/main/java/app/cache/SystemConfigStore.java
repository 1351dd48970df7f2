package app.cache;

import java.io.File;

import app.text.StringUtils;

public class SystemConfigStore {

    /**
     * Reads the value from the file store, falling back to the backup store
     * under the ".SystemConfig" directory when nothing was found.
     */
    public static String getSystemConfig(String key) {
        String result = "";
        try {
            // A read that throws counts as empty, so the backup is still consulted.
            result = FileConfigStore.read(key);
        } catch (Throwable e) {
        }
        if (StringUtils.isEmpty(result)) {
            result = BackupConfigStore.read(".SystemConfig" + File.separator + key);
        }
        return result;
    }

    public static void setSystemConfig(String key, String value) {
        try {
            FileConfigStore.write(key, value);
        } catch (Throwable e) {
        }
        // The backup copy is written even when the file write threw, as long as the backup store
        // is available.
        if (BackupConfigStore.isAvailable()) {
            BackupConfigStore.write(".SystemConfig" + File.separator + key, value);
        }
    }
}
