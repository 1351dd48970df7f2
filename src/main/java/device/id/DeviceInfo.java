/*
 * Mutable holder for one snapshot of device identifiers, plus the time it was taken and a checksum
 * over them. DeviceInfoCache fills it through the setters and then stores the result of
 * computeChecksum. The strings start empty and the numbers start at zero, so the getters of an
 * unfilled instance return "" or 0 rather than null.
 */
package device.id;

public class DeviceInfo {

    public String deviceId = "";
    public String subscriberId = "";
    public String hardwareId = "";
    public String serial = "";

    public long time = 0;
    /**
     * Not part of its own checksum input; a setter call after setChecksum leaves this value out of
     * step with the other fields until it is recomputed.
     */
    public long checksum = 0;

    public DeviceInfo() {

    }

    public long getTime() {
        return this.time;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getSerial() {
        return serial;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getHardwareId() {
        return this.hardwareId;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSubscriberId() {
        return this.subscriberId;
    }
}
