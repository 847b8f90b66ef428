/*
 * Names the single room in which a whiteboard should be created. The no-argument constructor sets
 * the room ID to an empty string.
 */
package com.alibaba.dingpaas.room;

public final class CreateWhiteboardReq {
    /**
     * 房间ID
     */
    public String roomId;

    public CreateWhiteboardReq(String roomId) {
        this.roomId = roomId;
    }

    public CreateWhiteboardReq() {
        this.roomId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "CreateWhiteboardReq{"
                + "roomId=" + roomId
                + "}";
    }
}
