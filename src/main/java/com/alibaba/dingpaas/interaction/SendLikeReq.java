package com.alibaba.dingpaas.interaction;

/**
    Send like request
 */
public final class SendLikeReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  like count
     */
    public int count;

    /**
     *  Send like request
     * @param topicId sub resource id
     * @param count like count
     */
    public SendLikeReq(
            String topicId,
            int count) {
        this.topicId = topicId;
        // count is stored without checks; zero or negative values pass through.
        this.count = count;
    }

    /**
     * Defaults give an empty topicId and a count of zero.
     */
    public SendLikeReq() {
        this.topicId = "";
        this.count = 0;
    }

    public int getCount() {
        return this.count;
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "SendLikeReq{"
                + "topicId=" + this.topicId
                + ",count=" + this.count
                + "}";
    }
}
