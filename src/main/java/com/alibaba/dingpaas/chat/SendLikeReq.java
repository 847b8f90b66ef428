/*
 * Request for ChatRpcInterface.sendLike giving the topic and how many likes to add in one call.
 * count is an int stored as given, so zero or negative values are not rejected here.
 */
package com.alibaba.dingpaas.chat;

public final class SendLikeReq {

    /**
     * 话题id
     */
    public String topicId;

    /**
     * 点赞次数
     */
    public int count;

    public SendLikeReq(
            String topicId,
            int count) {
        this.topicId = topicId;
        this.count = count;
    }

    public SendLikeReq() {
        this.topicId = "";
        this.count = 0;
    }

    public int getCount() {
        return count;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "SendLikeReq{"
                + "topicId=" + topicId
                + ",count=" + count
                + "}";
    }

}
