/*
 * Holds the chat ID returned by a chat-creation call. The field is public, so getChatId returns
 * whatever value was last assigned.
 */
package com.alibaba.dingpaas.room;

public final class CreateChatRsp {
    /**
     * 聊天室ID
     */
    public String chatId;

    public CreateChatRsp(String chatId) {
        this.chatId = chatId;
    }

    public CreateChatRsp() {
        this.chatId = "";
    }

    public String getChatId() {
        return chatId;
    }

    @Override
    public String toString() {
        return "CreateChatRsp{"
                + "chatId=" + chatId
                + "}";
    }
}
