/*
 * Describes a mobile device for cloud-config requests, holding a processor name, device type and
 * version, an iOS version, a custom device name, a core count and a CPU frequency. It is one of
 * the two parts of CloudConfigBaseInfo, alongside PcSystemInfo, and offers public fields plus
 * getters and a toString that lists every field.
 */
package com.alibaba.dingpaas.cloudconfig;

/**
 * 从移动设备拿到的设备信息
 */
public final class MobileSystemInfo {
    /**
     * 处理器名称
     */
    public String processorName;
    /**
     * 设备类型
     */
    public int deviceType;
    /**
     * 设备版本号
     */
    public int deviceVersion;
    /**
     * iOS 版本号
     */
    public int iOSVersion;
    /**
     * 自定义设备名字
     */
    public String deviceName;
    /**
     * CPU 核数
     */
    public int cores;
    /**
     * CPU 频率
     */
    public int cpuFrequency;

    /**
     * Stores every argument unchecked, so strings may be null and numbers may be zero or negative.
     */
    public MobileSystemInfo(
            String processorName,
            int deviceType,
            int deviceVersion,
            int iOSVersion,
            String deviceName,
            int cores,
            int cpuFrequency) {
        this.processorName = processorName;
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
        this.iOSVersion = iOSVersion;
        this.deviceName = deviceName;
        this.cores = cores;
        this.cpuFrequency = cpuFrequency;
    }

    /**
     * Sets numbers to 0 and strings to empty, so a default instance has no null fields and
     * toString prints no null.
     */
    public MobileSystemInfo() {
        processorName = "";
        deviceType = 0;
        deviceVersion = 0;
        iOSVersion = 0;
        deviceName = "";
        cores = 0;
        cpuFrequency = 0;
    }

    public int getCores() {
        return cores;
    }

    public int getCpuFrequency() {
        return cpuFrequency;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDeviceVersion() {
        return deviceVersion;
    }

    public int getIOSVersion() {
        return iOSVersion;
    }

    public String getProcessorName() {
        return processorName;
    }

    @Override
    public String toString() {
        // Renders the fields in declaration order as name=value pairs separated by commas, inside
        // MobileSystemInfo{...}.
        return "MobileSystemInfo{" +
                "processorName=" + processorName +
                ",deviceType=" + deviceType +
                ",deviceVersion=" + deviceVersion +
                ",iOSVersion=" + iOSVersion +
                ",deviceName=" + deviceName +
                ",cores=" + cores +
                ",cpuFrequency=" + cpuFrequency +
                "}";
    }
}
