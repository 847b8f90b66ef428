/*
 * Holds the live id and user id sent to end a session. Both default to empty strings, and toString
 * prints them as SceneStopLiveReq{liveId=...,userId=...}.
 */
package com.alibaba.dingpaas.scenelive;

/** 结束直播请求 */
public final class SceneStopLiveReq {
    /**
     * * 直播 ID
     */
    public String liveId;
    /**
     * * 用户 ID
     */
    public String userId;
    public SceneStopLiveReq(
            String liveId,
            String userId) {
        this.liveId = liveId;
        this.userId = userId;
    }
    public SceneStopLiveReq() {
        this.liveId = "";
        this.userId = "";
    }
    public String getLiveId() {
        return liveId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "SceneStopLiveReq{" +
                "liveId=" + liveId +
        ",userId=" + userId +
        "}";
    }
}
