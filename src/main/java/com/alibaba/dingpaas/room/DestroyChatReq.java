/*
 * Identifies the chat to tear down by both its room ID and its chat ID.
 */
package com.alibaba.dingpaas.room;

public final class DestroyChatReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 聊天室ID
     */
    public String chatId;

    /**
     * Both parameters are Strings, so passing chatId first still compiles; keep roomId first.
     */
    public DestroyChatReq(String roomId, String chatId) {
        this.roomId = roomId;
        this.chatId = chatId;
    }

    public DestroyChatReq() {
        this.roomId = "";
        this.chatId = "";
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "DestroyChatReq{"
                + "roomId=" + roomId
                + ",chatId=" + chatId
                + "}";
    }
}
