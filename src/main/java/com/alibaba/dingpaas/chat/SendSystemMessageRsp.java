/*
 * Response holding the id of a sent system message, defaulting to an empty string; it mirrors
 * SendCustomMessageRsp field for field.
 */
package com.alibaba.dingpaas.chat;

public final class SendSystemMessageRsp {

    /**
     * 消息id
     */
    public String messageId;

    public SendSystemMessageRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendSystemMessageRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "SendSystemMessageRsp{"
                + "messageId=" + messageId
                + "}";
    }

}
