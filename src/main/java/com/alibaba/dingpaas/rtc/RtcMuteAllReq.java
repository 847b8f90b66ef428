/*
 * Pairs a conference ID with an open flag as the request for RtcRpcInterface.rtcMuteAll. It has no
 * user field, so the flag covers the whole conference.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 全体静音请求
 */

public final class RtcMuteAllReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * true打开 false关闭
     */
    public boolean open;

    public RtcMuteAllReq(
            String confId,
            boolean open) {
        this.confId = confId;
        this.open = open;
    }

    /**
     * Defaults to an empty conference ID and open false.
     */
    public RtcMuteAllReq() {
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
        return "RtcMuteAllReq{"
            + "confId=" + confId + ","
            + "open=" + open + ""
            + "}";
    }
}
