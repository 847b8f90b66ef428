/*
 * Wraps the message ID reported for a sent system message; the field is public and is also exposed
 * through a getter.
 */
package com.alibaba.dingpaas.interaction;

/**
    Send system message response
 */
public final class SendSystemMessageRsp {
    /**
     *  messageId
     */
    public String messageId;

    /**
     *  Send system message response
     * @param messageId messageId
     */
    public SendSystemMessageRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendSystemMessageRsp() {
        // The empty default keeps a freshly built instance free of null until an ID is assigned.
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "SendSystemMessageRsp{"
                + "messageId=" + this.messageId
                + "}";
    }
}
