/*
 * Encrypts one value with the CryptoUtils key and writes it under the given key in the named
 * SharedPreferences file. It does nothing for a null context or an empty file name or key, and any
 * failure is swallowed.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.text.StringUtils;
import app.crypto.CryptoUtils;

public class SecurePrefsWriter {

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
