/*
 * Response carrying the id of a sent custom message. The no-argument constructor sets it to an
 * empty string, so a default response reports an empty id rather than null.
 */
package com.alibaba.dingpaas.chat;

public final class SendCustomMessageRsp {

    /**
     * 消息id
     */
    public String messageId;

    public SendCustomMessageRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendCustomMessageRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "SendCustomMessageRsp{"
                + "messageId=" + messageId
                + "}";
    }

}
