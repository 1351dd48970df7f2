package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Hex digests of strings (UTF-8 bytes): digest is MD5, digestAlternate is SHA-1. A null input or
 * a missing algorithm gives null.
 */
public class DigestUtils {

    public static String digest(String data) {
        return hex("MD5", data);
    }

    public static String digestAlternate(String data) {
        return hex("SHA-1", data);
    }

    private static String hex(String algorithm, String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
            // Two hex characters per byte: 32 for MD5 and 40 for SHA-1.
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // & 0xff makes the byte unsigned, so -1 prints as ff. %02x keeps the leading zero,
                // so 10 prints as 0a.
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
