package com.alibaba.dingpaas.scenelive;

/** 获取直播任务请求 */
public final class SceneGetLiveDetailReq {
    /**
     * * 直播 ID
     */
    public String liveId;
    public SceneGetLiveDetailReq(
            String liveId) {
        this.liveId = liveId;
    }
    /**
     * The only field, liveId, starts as an empty string and has to be set to name a live.
     */
    public SceneGetLiveDetailReq() {
        this.liveId = "";
    }
    public String getLiveId() {
        return liveId;
    }

    @Override
    public String toString() {
        return "SceneGetLiveDetailReq{" +
                "liveId=" + liveId +
        "}";
    }
}
