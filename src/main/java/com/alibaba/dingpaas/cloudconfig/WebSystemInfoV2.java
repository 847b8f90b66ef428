/*
 * Describes a web client in CloudConfigBaseInfoV2 by a single platform string, which defaults to
 * empty rather than null.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class WebSystemInfoV2 {
    /**
     * 平台
     */
    public String platform;

    public WebSystemInfoV2(
            String platform) {
        this.platform = platform;
    }

    public WebSystemInfoV2() {
        platform = "";
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public String toString() {
        return "WebSystemInfoV2{" +
                "platform=" + platform +
                "}";
    }
}
