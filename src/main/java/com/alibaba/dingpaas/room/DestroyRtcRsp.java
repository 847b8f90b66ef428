/*
 * Holds a single room ID as the reply to an RTC destroy call. The ID defaults to an empty string
 * when the object is built without arguments.
 */
package com.alibaba.dingpaas.room;

public final class DestroyRtcRsp {
    /**
     * 房间id
     */
    public String roomId;

    public DestroyRtcRsp(String roomId) {
        this.roomId = roomId;
    }

    public DestroyRtcRsp() {
        this.roomId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "DestroyRtcRsp{"
                + "roomId=" + roomId
                + "}";
    }
}
