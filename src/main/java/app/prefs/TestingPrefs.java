/*
 * Stores a test-only switch and a three-int override for mini-class visit-in times in the
 * "TestingUtil" file. setMockVisitInTimes saves the array as Arrays.toString text, and
 * getMockVisitInTimes parses it back. isMockVisitInTimeEnabled is a separate flag that is off by
 * default.
 */
package app.prefs;

import android.content.Context;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.Arrays;

public class TestingPrefs {
    public static int[] getMockVisitInTimes() {
        Context context = LiveApplication.getAppContext();
        String content = context.getSharedPreferences("TestingUtil", Context.MODE_PRIVATE)
                .getString("mock_mini_visit_in_time_content", "");
        // null means that no override has been saved.
        if (ContainerUtil.isEmpty(content)) return null;

        // stored as Arrays.toString output, e.g. "[1, 2, 3]"
        final String subStr = content.substring(1, content.length() - 1);
        // For example, "[4, 5, 6]" loses its brackets to "4, 5, 6", splits on commas into "4", "
        // 5" and " 6", and trim() before parsing gives {4, 5, 6}.
        final int[] res = new int[3];

        String[] splits = subStr.split(",");
        for (int i = 0; i < 3; ++i) {
            res[i] = Integer.valueOf(splits[i].trim());
        }

        return res;
    }

    public static boolean isMockVisitInTimeEnabled() {
        return LiveApplication.getAppContext().getSharedPreferences("TestingUtil", Context.MODE_PRIVATE)
                .getBoolean("mock_mini_visit_in_time", false);
    }

    public static void setMockVisitInTimeEnabled(boolean enabled) {
        LiveApplication.getAppContext().getSharedPreferences("TestingUtil", Context.MODE_PRIVATE).edit()
                .putBoolean("mock_mini_visit_in_time", enabled).apply();
    }

    public static void setMockVisitInTimes(int[] mockVisitInTimes) {
        // Only arrays of exactly three are saved, matching the fixed three-element parse in
        // getMockVisitInTimes; anything else keeps the previous value.
        if (mockVisitInTimes == null || mockVisitInTimes.length != 3) {
            return;
        }

        LiveApplication.getAppContext().getSharedPreferences("TestingUtil", Context.MODE_PRIVATE).edit()
                .putString("mock_mini_visit_in_time_content", Arrays.toString(mockVisitInTimes)).apply();
    }
}
