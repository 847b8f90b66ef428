/*
 * Pairs a conference ID with an open flag as the request for RtcRpcInterface.shareScreen. Its
 * shape is identical to the camera and mute requests, but it is a distinct type.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 屏幕共享请求
 */

public final class ShareScreenReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * true打开 false关闭
     */
    public boolean open;

    public ShareScreenReq(
            String confId,
            boolean open) {
        this.confId = confId;
        this.open = open;
    }

    /**
     * Defaults to an empty conference ID and open false.
     */
    public ShareScreenReq() {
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
        return "ShareScreenReq{"
            + "confId=" + confId + ","
            + "open=" + open + ""
            + "}";
    }
}
