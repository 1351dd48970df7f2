package startup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.cyvofen.liveclass.utils.LogHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Start-up steps of LiveApplication.
 */
public final class StartupHelper {

    private StartupHelper() {
    }

    /**
     * True in any process other than the app's main one (e.g. a ":push" or SDK service process),
     * which needs none of the app's start-up work. The main process is named after the package.
     */
    public static boolean shouldSkip(Application application) {
        String processName = currentProcessName(application);
        // A null name counts as the main process, so start-up work still runs when detection
        // fails.
        return processName != null && !processName.equals(application.getPackageName());
    }

    /**
     * Installs a handler that writes an uncaught exception to the app log and flushes it before
     * the default handler ends the process, so the crash can be found in uploaded logs.
     */
    public static void install(Application application) {
        // Captured before replacing it, so the crash is still passed on after it has been logged.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                LogHelper.error("Crash", "Uncaught exception in thread %s", thread.getName(), throwable);
                LogHelper.flush();
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Null when the name cannot be found, in which case start-up is not skipped.
     */
    private static String currentProcessName(Context context) {
        // From API 28 the name is available directly, with no need to ask ActivityManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Fallback for when ActivityManager is unavailable or lists no process with this pid.
        return readCmdline();
    }

    private static String readCmdline() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            // cmdline separates arguments with NUL, so the name is the bytes before the first NUL.
            // A read of -1 leaves end at 0, giving null. Names longer than 256 bytes are cut off.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, Charset.forName("UTF-8")) : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
