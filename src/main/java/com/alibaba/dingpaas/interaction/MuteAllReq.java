package com.alibaba.dingpaas.interaction;

/**
    Mute all request
 */
public final class MuteAllReq {
    /**
     *  sub resource id
     */
    public String topicId;

    /**
     *  Mute all request
     * @param topicId sub resource id
     */
    public MuteAllReq(
            String topicId) {
        // topicId is stored as given; null is kept.
        this.topicId = topicId;
    }

    /**
     * Defaults topicId to an empty string rather than null.
     */
    public MuteAllReq() {
        this.topicId = "";
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "MuteAllReq{"
                + "topicId=" + this.topicId
                + "}";
    }
}
