/*
 * Picks the whiteboard to remove by its room ID and whiteboard ID, both strings that default to
 * empty.
 */
package com.alibaba.dingpaas.room;

public final class DestroyWhiteboardReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 白板ID
     */
    public String whiteboardId;

    /**
     * The order is room first, whiteboard second. Swapping the two Strings compiles without
     * warning.
     */
    public DestroyWhiteboardReq(String roomId, String whiteboardId) {
        this.roomId = roomId;
        this.whiteboardId = whiteboardId;
    }

    public DestroyWhiteboardReq() {
        this.roomId = "";
        this.whiteboardId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    /**
     * Prints the room before the whiteboard, matching the constructor order rather than the order
     * of the getters.
     */
    @Override
    public String toString() {
        return "DestroyWhiteboardReq{"
                + "roomId=" + roomId
                + ",whiteboardId=" + whiteboardId
                + "}";
    }
}
