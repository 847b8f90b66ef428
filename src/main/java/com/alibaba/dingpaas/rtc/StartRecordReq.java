/*
 * Carries the conference ID and an integer resolution type as the request for
 * RtcRpcInterface.startRecord. The values pass through the getters and toString unchanged.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 开始录制请求
 */

public final class StartRecordReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 分辨率类型
     */
    public int resolutionType;

    public StartRecordReq(
            String confId,
            int resolutionType) {
        this.confId = confId;
        this.resolutionType = resolutionType;
    }

    /**
     * Defaults to an empty conference ID and resolution type 0, the same default PushLiveStreamReq
     * uses.
     */
    public StartRecordReq() {
        this.confId = "";
        this.resolutionType = 0;
    }

    public String getConfId() {
        return confId;
    }

    public int getResolutionType() {
        return resolutionType;
    }

    @Override
    public String toString() {
        return "StartRecordReq{"
            + "confId=" + confId + ","
            + "resolutionType=" + resolutionType + ""
            + "}";
    }
}
