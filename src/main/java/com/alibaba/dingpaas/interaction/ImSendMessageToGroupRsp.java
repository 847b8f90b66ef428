/*
 * Returns the id assigned to a message sent to a group; the no-argument constructor gives an empty
 * id, not null.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendMessageToGroupRsp {
    public String messageId;

    public ImSendMessageToGroupRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public ImSendMessageToGroupRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendMessageToGroupRsp{" +
                "messageId=" + this.messageId +
                "}";
    }
}
