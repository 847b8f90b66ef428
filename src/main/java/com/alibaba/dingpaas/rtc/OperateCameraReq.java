/*
 * Holds a conference ID and a camera on/off flag, which together form the request for
 * RtcRpcInterface.operateCamera. The fields are public, and the getters return them as stored.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 操作摄像头请求
 */

public final class OperateCameraReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 开关摄像头
     */
    public boolean open;

    public OperateCameraReq(
            String confId,
            boolean open) {
        this.confId = confId;
        this.open = open;
    }

    /**
     * Defaults to an empty conference ID and open false, so open reads false until a caller sets
     * it.
     */
    public OperateCameraReq() {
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
        return "OperateCameraReq{"
            + "confId=" + confId + ","
            + "open=" + open + ""
            + "}";
    }
}
