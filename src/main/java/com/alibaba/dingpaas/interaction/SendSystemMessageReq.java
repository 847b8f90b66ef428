package com.alibaba.dingpaas.interaction;

/**
    Send system message request
 */
public final class SendSystemMessageReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  custom system message json string
     */
    public String body;

    /**
     *  Send system message request
     * @param topicId sub resource id
     * @param body custom system message json string
     */
    public SendSystemMessageReq(
            String topicId,
            String body) {
        this.topicId = topicId;
        // body is documented as JSON but is stored unchecked; malformed text passes through.
        this.body = body;
    }

    /**
     * Defaults both strings to empty.
     */
    public SendSystemMessageReq() {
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
        return "SendSystemMessageReq{"
                + "topicId=" + this.topicId
                + ",body=" + this.body
                + "}";
    }
}
