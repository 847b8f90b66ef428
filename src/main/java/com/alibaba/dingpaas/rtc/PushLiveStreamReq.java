/*
 * Bundles the conference ID, an RTMP destination URL and an integer resolution type into the
 * request for RtcRpcInterface.pushLiveStream. The fields are public and mutable, and the getters
 * and toString read them directly without checks.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 推流请求
 */

public final class PushLiveStreamReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 推流地址
     */
    public String rtmpUrl;
    /** 
     * 分辨率类型
     */
    public int resolutionType;

    public PushLiveStreamReq(
            String confId,
            String rtmpUrl,
            int resolutionType) {
        this.confId = confId;
        this.rtmpUrl = rtmpUrl;
        this.resolutionType = resolutionType;
    }

    /**
     * Every field gets a value here: empty strings for both text fields and 0 for resolutionType.
     * An unchanged default instance therefore never prints null.
     */
    public PushLiveStreamReq() {
        this.confId = "";
        this.rtmpUrl = "";
        this.resolutionType = 0;
    }

    public String getConfId() {
        return confId;
    }

    public int getResolutionType() {
        return resolutionType;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    @Override
    public String toString() {
        return "PushLiveStreamReq{"
            + "confId=" + confId + ","
            + "rtmpUrl=" + rtmpUrl + ","
            + "resolutionType=" + resolutionType + ""
            + "}";
    }
}
