/*
 * Returns the id of a sent custom message; an object built with no arguments reports an empty id
 * rather than null.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendCustomMessageRsp {
    public String messageId;

    public ImSendCustomMessageRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public ImSendCustomMessageRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendCustomMessageRsp{" +
                "messageId=" + this.messageId +
                "}";
    }
}
