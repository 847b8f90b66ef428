/*
 * Response for sendSystemMessageToUsers carrying the new message id. The no-argument form sets it
 * to an empty string; the other keeps the given value.
 */
package com.alibaba.dingpaas.chat;

public final class SendSystemMessageToUsersRsp {

    /**
     * 消息id
     */
    public String messageId;

    public SendSystemMessageToUsersRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendSystemMessageToUsersRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "SendSystemMessageToUsersRsp{"
                + "messageId=" + messageId
                + "}";
    }

}
