package util;

import android.util.Base64;

/**
 * Base64 text of bytes; flags are android.util.Base64's (2 is NO_WRAP: one line, no line
 * breaks). Null bytes give null.
 */
public class ByteEncoder {

    public static String encode(byte[] data, int flags) {
        if (data == null) {
            return null;
        }
        // Flags combine with |, for example NO_WRAP | URL_SAFE for text used in urls.
        return Base64.encodeToString(data, flags);
    }
}
