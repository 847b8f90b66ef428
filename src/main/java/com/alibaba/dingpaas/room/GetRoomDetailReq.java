/*
 * Asks for one room's details by its ID. The no-argument constructor sets that ID to an empty
 * string.
 */
package com.alibaba.dingpaas.room;

public final class GetRoomDetailReq {
    /**
     * 房间ID
     */
    public String roomId;

    public GetRoomDetailReq(String roomId) {
        this.roomId = roomId;
    }

    public GetRoomDetailReq() {
        this.roomId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "GetRoomDetailReq{"
                + "roomId=" + roomId
                + "}";
    }
}
