/*
 * Names the live stream to end by its room ID and live ID, both strings that default to empty.
 */
package com.alibaba.dingpaas.room;

public final class DestroyLiveReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 直播ID
     */
    public String liveId;

    /**
     * roomId comes first. Both parameters are Strings, so a call with them swapped still compiles.
     */
    public DestroyLiveReq(String roomId, String liveId) {
        this.roomId = roomId;
        this.liveId = liveId;
    }

    public DestroyLiveReq() {
        this.roomId = "";
        this.liveId = "";
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "DestroyLiveReq{"
                + "roomId=" + roomId
                + ",liveId=" + liveId
                + "}";
    }
}
