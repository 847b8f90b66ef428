/*
 * Names one target user by ID inside a conference, plus an open flag, as the request for
 * RtcRpcInterface.rtcMuteUser. Nothing checks that the user ID is non-empty.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 单人静音请求
 */

public final class RtcMuteUserReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 操作用户ID
     */
    public String userId;
    /** 
     * true打开 false关闭
     */
    public boolean open;

    /**
     * confId comes before userId, and both are Strings, so swapping them still compiles.
     */
    public RtcMuteUserReq(
            String confId,
            String userId,
            boolean open) {
        this.confId = confId;
        this.userId = userId;
        this.open = open;
    }

    /**
     * Both IDs start as empty strings and the flag starts false.
     */
    public RtcMuteUserReq() {
        this.confId = "";
        this.userId = "";
        this.open = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getOpen() {
        return open;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "RtcMuteUserReq{"
            + "confId=" + confId + ","
            + "userId=" + userId + ","
            + "open=" + open + ""
            + "}";
    }
}
