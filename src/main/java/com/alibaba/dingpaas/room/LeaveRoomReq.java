/*
 * Names the room a user leaves by its ID. When built without arguments, the ID is an empty string.
 */
package com.alibaba.dingpaas.room;

public final class LeaveRoomReq {
    /**
     * 房间ID
     */
    public String roomId;

    public LeaveRoomReq(String roomId) {
        this.roomId = roomId;
    }

    public LeaveRoomReq() {
        this.roomId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "LeaveRoomReq{"
                + "roomId=" + roomId
                + "}";
    }
}
