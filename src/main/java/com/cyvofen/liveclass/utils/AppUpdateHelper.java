/*
 * Runs a one-time version migration on a pooled background task. It compares the version last
 * recorded in CommonPrefUtil with the current app version code, runs the migration step for V2_5_9
 * when needed, and records the new marker. checkUpdate simply forwards to checkAndMigrateData.
 */
package com.cyvofen.liveclass.utils;

import app.prefs.CommonPrefUtil;
import app.tasks.PooledAsyncTask;

public class AppUpdateHelper {

    private static final long V2_5_9 = 2060000L;
    private static final long V2_5_9_SVC = 2050900L;

    static void onAppUpdated() {
        logVersionUpdate();
    }

    public static void checkUpdate() {
        checkAndMigrateData();
    }

    public static void checkAndMigrateData() {
        new PooledAsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                long lastVersion = CommonPrefUtil.getUpdatedVersion(); //最后一次升级到的版本
                long version = lastVersion;
                long appVersion = AppVersionUtil.getVersionCode(); //当前版本

                // The step runs only when the current build is exactly V2_5_9 and the stored
                // marker is below V2_5_9_SVC. The marker then becomes V2_5_9, which is above
                // V2_5_9_SVC, so the step does not run again on later launches.
                if (appVersion == V2_5_9 && version < V2_5_9_SVC) {
                    AppUpdateHelper.onAppUpdated();
                    version = V2_5_9;
                }

                // Preferences are written only when the marker changed.
                if (version != lastVersion) {
                    CommonPrefUtil.setUpdatedVersion(version);
                }

                return null;
            }
        }.executeOnPool();
    }

    private static void logVersionUpdate() {
        LogHelper.ensureInit();

        LogHelper.info("AppUpdateHelper", "Updated to version 2.5.9");
    }
}
