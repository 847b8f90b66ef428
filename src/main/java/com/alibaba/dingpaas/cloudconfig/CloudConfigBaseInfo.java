/*
 * Bundles the PC and mobile device descriptions that a cloud-config request carries as its base
 * info; GetCloudConfigReq holds one of these, and either part may be null.
 */
package com.alibaba.dingpaas.cloudconfig;

/**
 * 设备信息
 */
public final class CloudConfigBaseInfo {
    public PcSystemInfo pcSystemInfo;
    public MobileSystemInfo mobileSystemInfo;

    public CloudConfigBaseInfo(
            PcSystemInfo pcSystemInfo,
            MobileSystemInfo mobileSystemInfo) {
        this.pcSystemInfo = pcSystemInfo;
        this.mobileSystemInfo = mobileSystemInfo;
    }

    /**
     * Leaves both parts null, unlike PcSystemInfo and MobileSystemInfo, whose no-argument
     * constructors fill in defaults; toString then prints null for each part.
     */
    public CloudConfigBaseInfo() {}

    public MobileSystemInfo getMobileSystemInfo() {
        return mobileSystemInfo;
    }

    public PcSystemInfo getPcSystemInfo() {
        return pcSystemInfo;
    }

    @Override
    public String toString() {
        return "CloudConfigBaseInfo{" +
                "pcSystemInfo=" + pcSystemInfo +
                ",mobileSystemInfo=" + mobileSystemInfo +
                "}";
    }
}
