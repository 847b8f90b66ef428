/*
 * Carries the topic id passed to ChatRpcInterface.cancelMuteAll. The no-argument constructor sets
 * it to an empty string, while the other stores whatever it is given, null included.
 */
package com.alibaba.dingpaas.chat;

public final class CancelMuteAllReq {

    /**
     * 待解除全员禁言的直播间的话题
     */
    public String topicId;

    public CancelMuteAllReq(
            String topicId) {
        this.topicId = topicId;
    }

    public CancelMuteAllReq() {
        this.topicId = "";
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "CancelMuteAllReq{"
                + "topicId=" + topicId
                + "}";
    }

}
