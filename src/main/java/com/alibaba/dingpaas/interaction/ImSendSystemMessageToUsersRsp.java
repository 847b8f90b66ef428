/*
 * Holds the message id returned for a system message sent to chosen users; the no-argument
 * constructor sets an empty id.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendSystemMessageToUsersRsp {
    public String messageId;

    public ImSendSystemMessageToUsersRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public ImSendSystemMessageToUsersRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendSystemMessageToUsersRsp{" +
                "messageId=" + this.messageId +
                "}";
    }
}
