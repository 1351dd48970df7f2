package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the UTF-8 text of one config file for FileConfigStore and BackupConfigStore.
 */
class ConfigFiles {

    /**
     * Reads the whole file, whatever its length. Bytes that are not valid UTF-8 are replaced, not
     * rejected.
     */
    static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Writes to a temporary file first and renames it over the old one, so a reader never sees half
     * a value; a null value removes the file.
     */
    static void writeText(File file, String value) throws IOException {
        if (value == null) {
            // A missing file already means no value, so only a failed delete of an existing file
            // is an error.
            if (file.exists() && !file.delete()) {
                throw new IOException("Could not delete " + file);
            }
            return;
        }
        File dir = file.getParentFile();
        // isDirectory() is checked first, so an existing directory is not treated as an error when
        // mkdirs() returns false.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not create " + dir);
        }
        // The temporary file sits in the same directory, so the rename stays on one file system.
        File tmp = new File(dir, file.getName() + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            out.write(value.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        // If the rename fails, the old file is left as it was and the temporary copy is removed.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Could not write " + file);
        }
    }
}
