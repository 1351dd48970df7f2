package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Identifiers the device gives this app. A value the system refuses (no permission) or does not
 * have reads as "".
 */
public class DeviceUtils {

    private static DeviceUtils instance;

    private final Context context;

    private DeviceUtils(Context context) {
        // The application context is kept, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceUtils getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new DeviceUtils(context);
        }
        return instance;
    }

    /**
     * The hardware serial number; from Android 8 on it needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getSerial() {
        String serial;
        try {
            serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            serial = null;
        }
        // Build.UNKNOWN is what the system reports when no serial is available, so it is treated
        // like none.
        if (serial == null || Build.UNKNOWN.equals(serial)) {
            return "";
        }
        return serial;
    }

    /**
     * The ANDROID_ID of this app and user.
     */
    @SuppressLint("HardwareIds")
    public static String getHardwareId(Context context) {
        // Static, so it uses the context passed in, not the singleton's.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The SIM's subscriber id (IMSI); needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            // Without the permission this throws SecurityException, and with no SIM it can give
            // null. Both read as an empty string.
            String id = tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
