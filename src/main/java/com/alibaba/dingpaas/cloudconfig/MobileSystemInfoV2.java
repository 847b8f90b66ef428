/*
 * Describes a mobile device in the V2 base info as three strings, device type, system version and
 * device name, and is used inside CloudConfigBaseInfoV2. Unlike MobileSystemInfo, type and version
 * are strings here, not integers.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class MobileSystemInfoV2 {
    /**
     * 设备类型
     */
    public String deviceType;
    /**
     * 系统版本
     */
    public String systemVersion;
    /**
     * 自定义设备名字
     */
    public String deviceName;

    public MobileSystemInfoV2(
            String deviceType,
            String systemVersion,
            String deviceName) {
        this.deviceType = deviceType;
        this.systemVersion = systemVersion;
        this.deviceName = deviceName;
    }

    /**
     * All three strings default to empty, never null, in a default instance.
     */
    public MobileSystemInfoV2() {
        deviceType = "";
        systemVersion = "";
        deviceName = "";
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    @Override
    public String toString() {
        return "MobileSystemInfoV2{" +
                "deviceType=" + deviceType +
                ",systemVersion=" + systemVersion +
                ",deviceName=" + deviceName +
                "}";
    }
}
