package com.alibaba.dingpaas.interaction;

/**
    Send system message to user list response
 */
public final class SendSystemMessageToUsersRsp {
    /**
     *  messageId
     */
    public String messageId;

    /**
     *  Send system message to user list response
     * @param messageId messageId
     */
    public SendSystemMessageToUsersRsp(
            String messageId) {
        // messageId is stored as given; null is kept.
        this.messageId = messageId;
    }

    /**
     * Defaults messageId to an empty string rather than null.
     */
    public SendSystemMessageToUsersRsp() {
        this.messageId = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "SendSystemMessageToUsersRsp{"
                + "messageId=" + this.messageId
                + "}";
    }
}
