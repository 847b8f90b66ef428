/*
 * Returns the id of a sent system message, which is an empty string rather than null when no
 * argument was given.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendSystemMessageRsp {
    public String messageId;

    public ImSendSystemMessageRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public ImSendSystemMessageRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendSystemMessageRsp{" +
                "messageId=" + this.messageId +
                "}";
    }
}
