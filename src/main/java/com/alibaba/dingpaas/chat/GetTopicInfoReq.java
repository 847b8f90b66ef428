/*
 * Request value for ChatRpcInterface.getTopicInfo, holding only the topic id. The no-argument form
 * uses an empty string; the other stores whatever is passed.
 */
package com.alibaba.dingpaas.chat;

public final class GetTopicInfoReq {

    /**
     * 话题id
     */
    public String topicId;

    public GetTopicInfoReq(
            String topicId) {
        this.topicId = topicId;
    }

    public GetTopicInfoReq() {
        this.topicId = "";
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "GetTopicInfoReq{"
                + "topicId=" + topicId
                + "}";
    }

}
