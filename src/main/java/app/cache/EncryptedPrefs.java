/*
 * Reads and writes single string values in a named SharedPreferences file. Each value is encrypted
 * with CryptoUtils under CryptoUtils.getKey() before it is stored and decrypted when read. Both
 * methods are synchronized on the class and give up quietly on a null context or an empty file
 * name or key.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.text.StringUtils;
import app.crypto.CryptoUtils;

public class EncryptedPrefs {

    public static synchronized String getSecureString(Context context, String fileName, String key) {
        if (context == null || StringUtils.isEmpty(fileName) || StringUtils.isEmpty(key)) {
            return null;
        }
        String enText = null;
        try {
            // A missing entry comes back as the empty default, so null is returned without trying
            // to decrypt anything.
            enText = SharedPrefsHelper.getString3(context, fileName, key, "");
            if (!StringUtils.isEmpty(enText)) {
                return CryptoUtils.decrypt(CryptoUtils.getKey(), enText);
            }
        } catch (Throwable e) {
            // read or decryption failure yields null
        }
        return null;
    }

    public static synchronized void putSecureString(Context context, String fileName, String key, String value) {
        if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(key) || context == null) {
            return;
        }
        try {
            String enValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
            Map<String, String> data = new HashMap<>();
            data.put(key, enValue);
            SharedPrefsHelper.putStrings(context, fileName, data);
        } catch (Throwable e) {
        }
    }
}
