/*
 * Collects device and app details into a key-value map and encodes them as one header string. The
 * constructor derives a sanitized device id through buildDeviceId, whose result is cached
 * statically for the process, then stores name, version, id, package and channel entries. Callers
 * may add or remove entries through put and remove. Each encode call refreshes a time-based serial
 * before joining all pairs as "key=value; key=value".
 */
package app.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import android.util.ArrayMap;

public class DeviceInfo implements HeaderParams {
    /**
     * Holds the first computed id, so later instances and calls return it without another lookup,
     * whatever Context they pass.
     */
    private static String cachedDeviceId = null;
    private String deviceId;
    private Map<String, String> params = new ArrayMap<>();
    private final DateFormat timeFormat = new SimpleDateFormat("ddHHmmss", Locale.US);

    /**
     * Keeps letters, digits, underscore, hyphen and dot; any other character, such as a space or
     * slash, becomes an underscore.
     */
    private static final char sanitizeChar(char ch) {
        if (Character.isLetterOrDigit(ch) || ch == '_' || ch == '-' || ch == '.') {
            return ch;
        }
        return '_';
    }

    public static final String buildDeviceId(Context context) {
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        // Model, manufacturer and Android ID are joined with hyphens; a model "Tab 7" with
        // manufacturer "Maker" yields "Tab_7-Maker-..." once sanitized.
        String deviceId = (Build.MODEL + '-' + Build.MANUFACTURER) + '-' + Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "null_device";
        }
        char[] rawChars = deviceId.toCharArray();
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < rawChars.length; i++) {
            buf.append(sanitizeChar(rawChars[i]));
        }
        Log.d("devtag", "get DeviceId = " + deviceId);
        Log.d("sampleuser", "Wordapp: " + deviceId);
        cachedDeviceId = buf.toString();
        return cachedDeviceId;
    }

    // first five and last five chars of the device id plus the current time
    private String buildSerial() {
        // Example: id "Tab_7-Maker-abc123" and time day 05, 14:30:09 give "Tab_7" + "bc123" +
        // "05143009", that is "Tab_7bc12305143009".
        return this.deviceId.substring(0, 5) + this.deviceId.substring(this.deviceId.length() - 5, this.deviceId.length()) + this.timeFormat.format(Long.valueOf(System.currentTimeMillis()));
    }

    public DeviceInfo(Context context) {
        this.deviceId = buildDeviceId(context);
        put("device_name", "android/" + Build.MODEL + " - " + Build.MANUFACTURER);
        put("version", Build.VERSION.RELEASE);
        put("device_id", this.deviceId);
        put("app_name", context.getPackageName());
        put("channel", "CHANNEL");
    }

    @Override
    public void put(String key, String value) {
        this.params.put(key, value);
    }

    @Override
    public String encode() {
        // Putting serial again overwrites the previous one, so each call carries the current time,
        // and the map is never empty when the iterator's first next() runs.
        put("serial", buildSerial());
        StringBuilder paramStr = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = this.params.entrySet().iterator();
        // The first pair is written without a separator so "; " appears only between pairs; the
        // order follows ArrayMap's internal key ordering rather than insertion order.
        Map.Entry<String, String> pair = iterator.next();
        paramStr.append(pair.getKey()).append("=").append(pair.getValue());
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair2 = iterator.next();
            paramStr.append("; ").append(pair2.getKey()).append("=").append(pair2.getValue());
        }
        return paramStr.toString();
    }

    @Override
    public void remove(String key) {
        this.params.remove(key);
    }
}
