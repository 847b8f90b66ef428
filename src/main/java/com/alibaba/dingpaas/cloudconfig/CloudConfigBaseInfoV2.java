/*
 * Groups the V2 device descriptions for PC, mobile and web clients into one base-info value, which
 * GetVisibleConfigReq carries; callers fill only the parts that apply to them.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class CloudConfigBaseInfoV2 {
    public PcSystemInfoV2 pcSystemInfo;
    public MobileSystemInfoV2 mobileSystemInfo;
    public WebSystemInfoV2 webSystemInfo;

    public CloudConfigBaseInfoV2(
            PcSystemInfoV2 pcSystemInfo,
            MobileSystemInfoV2 mobileSystemInfo,
            WebSystemInfoV2 webSystemInfo) {
        this.pcSystemInfo = pcSystemInfo;
        this.mobileSystemInfo = mobileSystemInfo;
        this.webSystemInfo = webSystemInfo;
    }

    /**
     * Leaves all three parts null, and toString then renders each missing part as the text null
     * through string concatenation.
     */
    public CloudConfigBaseInfoV2() {}

    public MobileSystemInfoV2 getMobileSystemInfo() {
        return mobileSystemInfo;
    }

    public PcSystemInfoV2 getPcSystemInfo() {
        return pcSystemInfo;
    }

    public WebSystemInfoV2 getWebSystemInfo() {
        return webSystemInfo;
    }

    @Override
    public String toString() {
        return "CloudConfigBaseInfoV2{" +
                "pcSystemInfo=" + pcSystemInfo +
                ",mobileSystemInfo=" + mobileSystemInfo +
                ",webSystemInfo=" + webSystemInfo +
                "}";
    }
}
