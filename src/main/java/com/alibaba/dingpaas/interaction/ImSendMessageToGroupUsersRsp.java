/*
 * Holds the message id returned after sending to chosen users of a group, empty when built with
 * the no-argument constructor.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendMessageToGroupUsersRsp {
    public String messageId;

    public ImSendMessageToGroupUsersRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public ImSendMessageToGroupUsersRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendMessageToGroupUsersRsp{" +
                "messageId=" + this.messageId +
                "}";
    }
}
