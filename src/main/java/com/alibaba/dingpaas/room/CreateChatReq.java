/*
 * Carries the single room ID for a chat-creation request. The no-argument constructor sets it to
 * an empty string, and the public field can be reassigned at any time.
 */
package com.alibaba.dingpaas.room;

public final class CreateChatReq {
    /**
     * 房间ID
     */
    public String roomId;

    public CreateChatReq(String roomId) {
        this.roomId = roomId;
    }

    public CreateChatReq() {
        this.roomId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "CreateChatReq{"
                + "roomId=" + roomId
                + "}";
    }
}
