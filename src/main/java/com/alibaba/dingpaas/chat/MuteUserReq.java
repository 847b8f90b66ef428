/*
 * Request for ChatRpcInterface.muteUser naming the topic, the account to mute and a muteTime
 * count. No unit is fixed here, and the value is stored as given, so zero or negative numbers
 * reach muteUser unchanged.
 */
package com.alibaba.dingpaas.chat;

public final class MuteUserReq {

    /**
     * 话题id
     */
    public String topicId;

    /**
     * 待禁言的用户
     */
    public String muteUser;

    /**
     * 禁言时间
     */
    public int muteTime;

    public MuteUserReq(
            String topicId,
            String muteUser,
            int muteTime) {
        this.topicId = topicId;
        this.muteUser = muteUser;
        this.muteTime = muteTime;
    }

    public MuteUserReq() {
        this.topicId = "";
        this.muteUser = "";
        this.muteTime = 0;
    }

    public int getMuteTime() {
        return muteTime;
    }

    public String getMuteUser() {
        return muteUser;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "MuteUserReq{"
                + "topicId=" + topicId
                + ",muteUser=" + muteUser
                + ",muteTime=" + muteTime
                + "}";
    }

}
