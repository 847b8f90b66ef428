/*
 * Holds the message id returned after sending a custom message to chosen users; the no-argument
 * constructor sets it to an empty string.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendCustomMessageToUsersRsp {
    public String messageId;

    public ImSendCustomMessageToUsersRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public ImSendCustomMessageToUsersRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendCustomMessageToUsersRsp{" +
                "messageId=" + this.messageId +
                "}";
    }
}
