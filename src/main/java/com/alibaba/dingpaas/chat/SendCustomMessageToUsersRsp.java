/*
 * Response holding the id assigned to a custom message sent to chosen users. It defaults to an
 * empty string, and the constructor stores any value, null included.
 */
package com.alibaba.dingpaas.chat;

public final class SendCustomMessageToUsersRsp {

    /**
     * 消息id
     */
    public String messageId;

    public SendCustomMessageToUsersRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendCustomMessageToUsersRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "SendCustomMessageToUsersRsp{"
                + "messageId=" + messageId
                + "}";
    }

}
