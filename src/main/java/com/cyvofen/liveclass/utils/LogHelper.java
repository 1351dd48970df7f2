package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.util.Log;

import com.cyvofen.liveclass.LiveApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

/**
 * App logger: every call goes to logcat through android.util.Log, and once init has run it is
 * also appended to the app log file in FileUtil.getRealLogDir(). Messages are printf-style
 * formats; a Throwable given as the last argument is logged with its stack trace.
 */
public final class LogHelper {

    /**
     * The app log switches to the other file once it grows past this size, so at most two files
     * of about this size are kept.
     */
    private static final long MAX_LOG_SIZE = 2L * 1024 * 1024;

    /** Path of the app log file, e.g. ".../realllogs/app.log". */
    public String logFilePath;

    /** Path of the ijkplayer log written by CollectingIjkPlayerLogTask. */
    public String videoLogFilePath;

    /** The file log lines go to now. */
    public String currentLogPath;

    /** The file that takes over when the current one is full. */
    public String nextLogPath;

    /**
     * Opened on the first write. It is set back to null after any write or flush error and
     * reopened by the next line.
     */
    private BufferedWriter writer;

    /** Characters in the current file, counted from its length when it was opened. */
    private long currentSize;

    /**
     * SimpleDateFormat is not thread-safe; it is only used inside the synchronized writeLine.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    private LogHelper() {
    }

    public static LogHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final LogHelper INSTANCE = new LogHelper();
    }

    /**
     * Sets up the log files; later calls do nothing. Without a context only logcat is used.
     */
    public static void init(Context context) {
        getInstance().setUp(context);
    }

    public static void ensureInit() {
        init(LiveApplication.getAppContext());
    }

    public static void flush() {
        getInstance().flushWriter();
    }

    public static void E(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void logError(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void exception(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void logException(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void logThrowable(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void logInfo(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void log(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    /**
     * Logs at info level with the simple class name of owner as the tag.
     */
    public static void logFor(Object owner, String format, Object... args) {
        // A null owner is logged with the tag "null".
        log(Log.INFO, owner == null ? "null" : owner.getClass().getSimpleName(), format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    /**
     * Formats a list for a log line, e.g. "[a.txt, b.txt]".
     */
    public static class ListFormatter {
        public static String format(List<?> list) {
            // A null list is written as "null".
            return list == null ? "null" : Arrays.toString(list.toArray());
        }
    }

    /**
     * A trailing Throwable is also passed to String.format, which ignores extra arguments, so the
     * format needs no placeholder for it.
     */
    private static void log(int priority, String tag, String format, Object... args) {
        Throwable throwable = null;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            throwable = (Throwable) args[args.length - 1];
        }

        String message = format(format, args);
        if (throwable != null) {
            message = message + '\n' + Log.getStackTraceString(throwable);
        }
        // Logcat always gets the line, even before init; the file only gets it once setUp has set
        // currentLogPath.
        Log.println(priority, tag, message);
        getInstance().writeLine(priority, tag, message);
    }

    /**
     * A format without arguments is used as is, so text holding a stray '%' is kept. A format
     * that does not match its arguments is logged with the arguments appended.
     */
    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps digits and decimal points in ASCII whatever the device locale is.
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }

    private synchronized void setUp(Context context) {
        // A non-null currentLogPath marks setup as done. A null context leaves it unset, so a
        // later call that has a context can still set up the files.
        if (currentLogPath != null || context == null) {
            return;
        }
        File dir = FileUtil.getRealLogDir();
        File first = new File(dir, "app.log");
        File second = new File(dir, "app.log.1");
        // Continues in the file written last, so a restart does not overwrite recent lines.
        boolean secondIsNewer = second.exists() && second.lastModified() > first.lastModified();
        // With neither file present, both times are 0 and app.log is used.
        currentLogPath = (secondIsNewer ? second : first).getAbsolutePath();
        nextLogPath = (secondIsNewer ? first : second).getAbsolutePath();
        logFilePath = currentLogPath;
        videoLogFilePath = FileUtil.getMediaLogFile().getAbsolutePath();
    }

    private synchronized void writeLine(int priority, String tag, String message) {
        if (currentLogPath == null) {
            return;
        }
        try {
            if (writer == null) {
                // Append mode keeps the lines written before a restart.
                writer = new BufferedWriter(new FileWriter(currentLogPath, true));
                // The size is read from disk, so lines from earlier runs count toward the limit.
                currentSize = new File(currentLogPath).length();
            }
            // The limit is checked before each write, so a file ends at most one line past
            // MAX_LOG_SIZE (2,097,152).
            if (currentSize > MAX_LOG_SIZE) {
                switchFile();
            }
            String line = timeFormat.format(new Date()) + " " + levelName(priority) + "/" + tag + ": " + message;
            writer.write(line);
            writer.newLine();
            // The +1 is the newline. This counts chars, not encoded bytes.
            currentSize += line.length() + 1;
        } catch (IOException e) {
            // This uses Log directly rather than LogHelper, so a failing file does not recurse
            // into writeLine.
            Log.w("LogHelper", "Failed to write log file " + currentLogPath, e);
            // The next writeLine reopens the same file in append mode.
            closeWriter();
        }
    }

    /**
     * Starts the other file from empty; the full one becomes the older of the two.
     */
    private void switchFile() throws IOException {
        // The old writer is released before the paths swap.
        closeWriter();
        String full = currentLogPath;
        currentLogPath = nextLogPath;
        nextLogPath = full;
        logFilePath = currentLogPath;
        // false truncates the file, so the older file's lines are dropped when it becomes current
        // again.
        writer = new BufferedWriter(new FileWriter(currentLogPath, false));
        currentSize = 0;
    }

    /**
     * Lines stay buffered until this runs, the buffer fills, or the file switches.
     */
    private synchronized void flushWriter() {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            Log.w("LogHelper", "Failed to flush log file " + currentLogPath, e);
            closeWriter();
        }
    }

    /**
     * Only called with the instance lock held, from writeLine, switchFile and flushWriter.
     */
    private void closeWriter() {
        FileUtil.closeQuietly(writer);
        writer = null;
    }

    private static String levelName(int priority) {
        switch (priority) {
            case Log.ERROR:
                return "E";
            case Log.WARN:
                return "W";
            case Log.INFO:
                return "I";
            default:
                // Any other priority, VERBOSE included, is written as "D".
                return "D";
        }
    }
}
