package com.alibaba.dingpaas.interaction;

/**
    Send custom message request
 */
public final class SendCustomMessageReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  custom message content
     */
    public String body;

    /**
     *  Send custom message request
     * @param topicId sub resource id
     * @param body custom message content
     */
    public SendCustomMessageReq(
            String topicId,
            String body) {
        // Both strings are stored as given; null is kept.
        this.topicId = topicId;
        this.body = body;
    }

    /**
     * Defaults both topicId and body to empty strings.
     */
    public SendCustomMessageReq() {
        this.topicId = "";
        this.body = "";
    }

    public String getBody() {
        return this.body;
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "SendCustomMessageReq{"
                + "topicId=" + this.topicId
                + ",body=" + this.body
                + "}";
    }
}
