/*
 * Holds the message ID from sending a custom message to a user list; the no-argument constructor
 * fills it with an empty string.
 */
package com.alibaba.dingpaas.interaction;

/**
    Send custom message response
 */
public final class SendCustomMessageToUsersRsp {
    /**
     *  messageId
     */
    public String messageId;

    /**
     *  Send custom message response
     * @param messageId messageId
     */
    public SendCustomMessageToUsersRsp(
            String messageId) {
        this.messageId = messageId;
    }

    public SendCustomMessageToUsersRsp() {
        // Starts non-null, so toString on a default instance prints an empty ID rather than null.
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "SendCustomMessageToUsersRsp{"
                + "messageId=" + this.messageId
                + "}";
    }
}
