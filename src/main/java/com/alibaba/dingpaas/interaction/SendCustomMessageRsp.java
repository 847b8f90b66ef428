/*
 * Carries the message ID returned after a custom message is sent; the no-argument constructor
 * starts from an empty ID.
 */
package com.alibaba.dingpaas.interaction;

/**
    Send custom message response
 */
public final class SendCustomMessageRsp {
    /**
     *  messageId
     */
    public String messageId;

    /**
     *  Send custom message response
     * @param messageId messageId
     */
    public SendCustomMessageRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendCustomMessageRsp() {
        // An empty string rather than null, so a default-built instance never holds null.
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "SendCustomMessageRsp{"
                + "messageId=" + this.messageId
                + "}";
    }
}
