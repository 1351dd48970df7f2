package app.crypto;

import android.content.Context;
import android.util.Base64;

import com.cyvofen.liveclass.LiveApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of short strings for the secure preference stores. The key is made at random
 * on first use and kept in the app's private files, so it lives exactly as long as the values it
 * protects; the cipher text is Base64 of a random 12-byte IV followed by the sealed bytes.
 */
public class CryptoUtils {

    private static final String KEY_FILE = "prefs_aes.key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final SecureRandom random = new SecureRandom();
    /**
     * Cached after the first getKey() and guarded by the class lock that getKey() holds.
     */
    private static SecretKey key;

    private CryptoUtils() {
    }

    /**
     * The app's preference key, read from its private file or made and stored there the first time.
     */
    public static synchronized SecretKey getKey() throws GeneralSecurityException, IOException {
        // The key file is read at most once per process; later calls return the cached key.
        if (key != null) {
            return key;
        }
        Context context = LiveApplication.getAppContext();
        // Before the Application exists there is nowhere to keep a key, so this fails instead of
        // making a key that would be lost.
        if (context == null) {
            throw new IOException("No application context for the key file");
        }
        File file = new File(context.getFilesDir(), KEY_FILE);
        if (file.isFile()) {
            // Text in the file that is not valid Base64 makes decode throw
            // IllegalArgumentException, which is not caught here.
            byte[] stored = Base64.decode(readFile(file), Base64.NO_WRAP);
            // 32 bytes is a 256-bit AES key. A file of any other length is replaced by a new key,
            // and values encrypted before that no longer decrypt.
            if (stored.length == 32) {
                key = new SecretKeySpec(stored, "AES");
                return key;
            }
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256, random);
        SecretKey made = generator.generateKey();
        // The key is stored before it is cached. A failed write throws, and the next call tries
        // again instead of using a key that was never saved.
        writeFile(file, Base64.encode(made.getEncoded(), Base64.NO_WRAP));
        key = made;
        return key;
    }

    public static String encrypt(SecretKey secretKey, String plainText) throws GeneralSecurityException {
        // A null plain text gives null, so an unset value stays unset.
        if (plainText == null) {
            return null;
        }
        // A fresh random IV for every call. GCM must not reuse an IV under the same key, and this
        // also makes equal plain texts encrypt differently.
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plainText.getBytes(UTF_8));

        // Layout is the IV, then the cipher text with the 16-byte tag at its end. For "abc" that
        // is 12 + 3 + 16 = 31 bytes, which is 44 Base64 characters.
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Throws when the text was not made by encrypt with this key or was changed since.
     */
    public static String decrypt(SecretKey secretKey, String cipherText) throws GeneralSecurityException {
        if (cipherText == null) {
            return null;
        }
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        // Input of 12 bytes or fewer holds no sealed data at all. Longer input that is still
        // shorter than the tag fails in doFinal.
        if (in.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey,
                new GCMParameterSpec(TAG_BITS, Arrays.copyOfRange(in, 0, IV_LENGTH)));
        // doFinal checks the tag and throws AEADBadTagException when the key differs or any byte
        // has changed.
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(plain, UTF_8);
    }

    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // Sized from the file's length. If the file shrinks while being read, reading stops
            // early and the result is cut to the bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int n = in.read(data, offset, data.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            return offset == data.length ? data : Arrays.copyOf(data, offset);
        } finally {
            in.close();
        }
    }

    private static void writeFile(File file, byte[] data) throws IOException {
        // Written to a temporary file and then renamed, so a crash during the write never leaves a
        // partial key file.
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Could not store the key file");
        }
    }
}
