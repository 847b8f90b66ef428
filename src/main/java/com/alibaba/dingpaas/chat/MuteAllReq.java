/*
 * Request value for ChatRpcInterface.muteAll, carrying the topic to mute for everyone; it defaults
 * to an empty topic id.
 */
package com.alibaba.dingpaas.chat;

public final class MuteAllReq {

    /**
     * 待全员禁言的直播间的话题
     */
    public String topicId;

    public MuteAllReq(
            String topicId) {
        this.topicId = topicId;
    }

    public MuteAllReq() {
        this.topicId = "";
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "MuteAllReq{"
                + "topicId=" + topicId
                + "}";
    }

}
