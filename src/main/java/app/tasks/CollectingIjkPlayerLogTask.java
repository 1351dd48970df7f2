/*
 * Reads the device log stream from a logcat process line by line and writes each line that
 * mentions one of the player keywords to a log file. Before each write the file size is checked.
 * Once the size exceeds the limit, the file is renamed to a timestamped backup, a fresh file is
 * opened, and backups beyond the allowed count are deleted. The writer and logFile fields are
 * shared by these steps, so rotation restores the file reference that closing the writer clears.
 * setStopped ends the loop only after the next line is read.
 */
package app.tasks;

import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.SizeUnit;
import com.cyvofen.liveclass.utils.TimeFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

// Copies ijkplayer lines from logcat into a size-limited log file with rotating backups.
public class CollectingIjkPlayerLogTask implements Runnable {
    private static final String TAG = "CollectingIjkPlayerLogTask";

    /**
     * Size threshold in bytes, converted from 3 MB by SizeUnit. The file is rotated only once its
     * length already exceeds this value, so it ends slightly above the limit.
     */
    private final long maxSize;
    /**
     * Number of newest backups that trimBackups keeps.
     */
    private final int maxBackups;
    /**
     * Checked by the read loop only after a line arrives, so stopping waits for the next logcat
     * line.
     */
    private boolean stopped;
    private File logFile;
    private FileWriter writer;
    private final TimeFormatter timeFormat;
    private final String fileName;

    /**
     * Compared against the lower-cased line, so a line containing "IJKMEDIA" or "IjkMedia" matches
     * the second entry.
     */
    private final String[] keywords = {"tv.danmaku.ijk", "IJKMEDIA".toLowerCase()};

    public CollectingIjkPlayerLogTask() {
        stopped = false;
        fileName = "ijkplayer_log.xlog";
        maxSize = SizeUnit.MB.toByte(3);
        maxBackups = 2;
        timeFormat = TimeFormatter.forPattern("yyyy-MM-dd_HH_mm_ss");
    }

    /**
     * Clears logFile even when no writer was open. If close throws, the failure is logged and both
     * fields keep their values.
     */
    private void closeWriter() {
        try {
            if (writer != null) {
                writer.close();
                writer = null;
            }
            logFile = null;
        } catch (IOException ex) {
            LogHelper.error(TAG, "Error closing file writer for ijkplayer log", ex);
        }
    }

    /**
     * Prunes expired backups, makes sure the log file exists, and opens a writer on it. Returns
     * false on any failure instead of throwing. FileWriter is not opened in append mode, so any
     * content left in the file is replaced.
     */
    private boolean openLogFile() {
        deleteExpiredBackups();
        File dir = FileUtil.getIjkplayerLogDir();
        // The directory is only checked here, not created.
        if (!dir.exists()) {
            LogHelper.error(TAG, "Failed to create log directory");
            return false;
        }

        logFile = new File(dir, fileName);
        if (!logFile.exists()) {
            try {
                if (!logFile.createNewFile()) {
                    LogHelper.error(TAG, "Error creating ijkplayer log file");
                    return false;
                }
            } catch (IOException ex) {
                LogHelper.error(TAG, "Error creating ijkplayer log file", ex);
                return false;
            }
        }

        try {
            writer = new FileWriter(logFile);
        } catch (IOException ex) {
            LogHelper.error(TAG, "Cannot open file writer for ijkplayer log file", ex);
            return false;
        }

        return true;
    }

    private static boolean isBackupFile(File file) {
        return file.getName().contains("ijkplayer_log.xlog.bak");
    }


    /**
     * Sorts in descending order by name. Backup names end in a yyyy-MM-dd_HH_mm_ss stamp, so later
     * stamps sort first and index 0 is the newest backup.
     */
    private static int compareByName(File file1, File file2) {
        return file2.getName().compareTo(file1.getName());
    }

    private void trimBackups() {
        File dir = logFile.getParentFile();
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] backups = dir.listFiles(CollectingIjkPlayerLogTask::isBackupFile);
        if (backups.length <= maxBackups) {
            return;
        }

        Arrays.sort(backups, CollectingIjkPlayerLogTask::compareByName);
        // With maxBackups 2 and four backups, indices 2 and 3, the two oldest, are deleted.
        for (int i = maxBackups; i < backups.length; ++i) {
            FileUtil.deleteFile(backups[i]);
        }
    }

    /**
     * Deletes backups whose modification time is more than two days old. It scans the directory
     * returned by FileUtil.getRealLogDir and matches any name containing the log file name plus
     * ".bak".
     */
    private void deleteExpiredBackups() {
        File dir = FileUtil.getRealLogDir();
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] backups = dir.listFiles();
        long now = System.currentTimeMillis();
        long expireAge = TimeUnit.DAYS.toMillis(2);
        for (File backup : backups) {
            if (backup.getName().contains(fileName + ".bak")
                    && now - backup.lastModified() > expireAge) {
                FileUtil.deleteFile(backup);
            }
        }
    }

    private void rotateLog() throws IOException {
        File backupFile = new File(
                logFile.getParentFile(),
                fileName + ".bak" + timeFormat.format(System.currentTimeMillis())
        );

        // close writer for later rename.
        File currentLog = logFile;
        closeWriter();
        // closeWriter sets logFile to null, so the saved reference is restored before the rename.
        logFile = currentLog;
        if (!logFile.renameTo(backupFile)) {
            LogHelper.error(TAG, "Failed to rename log file to bak file, may lose log");
        }

        // If the rename failed, the oversized file is deleted so the new writer starts on an empty
        // file. After a successful rename the file no longer exists and this step is skipped.
        if (logFile.exists() && !logFile.delete()) {
            LogHelper.error(TAG, "Failed to delete over-sized ijkplayer log file");
        }

        writer = new FileWriter(logFile);
    }

    private void writeLine(String line) throws IOException {
        // Size is read from disk before the line is written, so rotation happens on the first
        // write after the limit has been passed.
        if (logFile.length() > maxSize) {
            rotateLog(); // if log file length is over limit, move it to a backup and recreate
            trimBackups(); // if log file backups is over limit, delete them
        }

        writer.write(line + '\n');
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public void run() {
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("logcat");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            if (!openLogFile()) {
                LogHelper.error(TAG, "Error initing ijkplayer logger");
                return; // early exit if open file failed
            }

            // readLine blocks until logcat emits a line and returns null only when the stream
            // ends.
            while ((line = reader.readLine()) != null && !stopped) {
                if (line.contains("Reall")) {
                    // skip lines containing "Reall"
                    continue;
                }

                // turn log line into lower case for matching
                String lowerCasedLine = line.toLowerCase();
                boolean hasKeyword = false;
                for (String keyword : keywords) {
                    if (lowerCasedLine.contains(keyword)) {
                        hasKeyword = true;
                        break;
                    }
                }

                if (hasKeyword) {
                    writeLine(line);
                }
            }
        } catch (IOException ex) {
            LogHelper.error(TAG, "Error collecting native log", ex);
        } finally {
            // Runs on every exit, including the early return when the file could not be opened. It
            // closes the writer and the reader, then destroys the logcat process.
            closeWriter();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    // ignore
                }
            }

            if (process != null) {
                process.destroy();
            }
        }
    }
}
