/*
 * Pairs a conference ID with an open flag as the request for RtcRpcInterface.reportRtcMute. It has
 * the same shape as OperateCameraReq and RtcMuteAllReq but is a separate type, so one cannot be
 * passed where another is expected.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 上报静音请求
 */

public final class ReportRtcMuteReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * true打开 false关闭
     */
    public boolean open;

    public ReportRtcMuteReq(
            String confId,
            boolean open) {
        this.confId = confId;
        this.open = open;
    }

    /**
     * Defaults to an empty conference ID and open false.
     */
    public ReportRtcMuteReq() {
        this.confId = "";
        this.open = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getOpen() {
        return open;
    }

    @Override
    public String toString() {
        return "ReportRtcMuteReq{"
            + "confId=" + confId + ","
            + "open=" + open + ""
            + "}";
    }
}
