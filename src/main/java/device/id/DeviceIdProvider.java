/*
 * Returns the serial from the DeviceInfo held by DeviceInfoCache as the device id. It falls back
 * to a fixed string of 24 'f' characters when no info can be cached or loaded, or when the serial
 * is empty.
 */
package device.id;

import android.content.Context;

import app.text.StringUtils;

public class DeviceIdProvider {
    /**
     * The default value if failed to get a device id
     */
    private static final String DEFAULT_DEVICE_ID = "ffffffffffffffffffffffff";

    public static String getDeviceId(Context context) {
        String deviceId = DEFAULT_DEVICE_ID;

        DeviceInfo deviceInfo = DeviceInfoCache.getDeviceInfo(context);
        if (deviceInfo != null) {
            if (!StringUtils.isEmpty(deviceInfo.getSerial())) {
                deviceId = deviceInfo.getSerial();
            }
        }

        return deviceId;
    }

    @Deprecated
    public static String getLegacyDeviceId(Context context) {
        // Delegates to getDeviceId, so the two methods always return the same value.
        return getDeviceId(context);
    }
}
