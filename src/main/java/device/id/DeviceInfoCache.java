/*
 * Builds a DeviceInfo from the device serial, hardware id and subscriber id, stamps it with the
 * current time and an Adler-32 checksum, and keeps the first successful result in a static field.
 * getDeviceInfo returns the cached value and calls loadDeviceInfo only while nothing is cached. A
 * failed load, caused by a null context or an empty serial, therefore caches nothing and is tried
 * again on the next call.
 */
package device.id;

import android.content.Context;

import java.util.zip.Adler32;

import util.DeviceUtils;
import app.text.StringUtils;

public class DeviceInfoCache {
    /**
     * Guards only the body of loadDeviceInfo; getDeviceInfo is a static synchronized method and
     * locks the class object instead, so these are two separate locks.
     */
    public static final Object lock = new Object();

    public static DeviceInfo cachedInfo = null;

    public static long computeChecksum(DeviceInfo deviceInfo) {
        long checksum = 0L;

        if (deviceInfo != null) {
            // Concatenates the fields with no separator, with time written as decimal digits; e.g.
            // serial "ab", hardwareId "x", time 5, subscriberId "y", deviceId "x" gives "abx5yx",
            // and a null string field appears as "null".
            String s = String.format("%s%s%s%s%s", deviceInfo.getSerial(), deviceInfo.getHardwareId(), deviceInfo.
                    getTime(), deviceInfo.getSubscriberId(), deviceInfo.getDeviceId());

            if (!StringUtils.isEmpty(s)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(s.getBytes());

                checksum = adler32.getValue();
            }
        }

        return checksum;
    }

    public static DeviceInfo loadDeviceInfo(Context context) {
        if (context == null) {
            return null;
        }

        synchronized (lock) {
            String serial = DeviceUtils.getInstance(context).getSerial();
            if (!StringUtils.isEmpty(serial)) {
                // Only one trailing '\n' is removed; a '\r' or further newlines before it stay in
                // the serial.
                if (serial.endsWith("\n")) {
                    serial = serial.substring(0, serial.length() -1);
                }

                DeviceInfo info = new DeviceInfo();
                long time = System.currentTimeMillis();
                String hardwareId = DeviceUtils.getHardwareId(context);
                String subscriberId = DeviceUtils.getSubscriberId(context);
                info.setHardwareId(hardwareId);
                // deviceId is filled with the hardware id, so both fields hold the same value.
                info.setDeviceId(hardwareId);
                info.setTime(time);
                info.setSubscriberId(subscriberId);
                info.setSerial(serial);
                // Runs after every field it covers is set, so the stored checksum matches this
                // snapshot.
                info.setChecksum(computeChecksum(info));

                return info;
            }
        }

        return null;
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }

        if (context != null) {
            cachedInfo = loadDeviceInfo(context);
        }

        return cachedInfo;
    }
}
