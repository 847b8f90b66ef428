/*
 * Request for ChatRpcInterface.sendSystemMessage, shaped like SendCustomMessageReq. It holds a
 * topic id and a body string, both defaulting to empty strings and stored without checks.
 */
package com.alibaba.dingpaas.chat;

public final class SendSystemMessageReq {

    /**
     * 该直播间的话题
     */
    public String topicId;

    /**
     * 消息体
     */
    public String body;

    public SendSystemMessageReq(
            String topicId,
            String body) {
        this.topicId = topicId;
        this.body = body;
    }

    public SendSystemMessageReq() {
        this.topicId = "";
        this.body = "";
    }

    public String getBody() {
        return body;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "SendSystemMessageReq{"
                + "topicId=" + topicId
                + ",body=" + body
                + "}";
    }

}
