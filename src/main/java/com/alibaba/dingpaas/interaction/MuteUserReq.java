package com.alibaba.dingpaas.interaction;

/**
    Mute user req
 */
public final class MuteUserReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  user
     */
    public String muteUser;
    /**
     *  mute time
     */
    public int muteTime;

    /**
     *  Mute user req
     * @param topicId sub resource id
     * @param muteUser user
     * @param muteTime mute time
     */
    public MuteUserReq(
            String topicId,
            String muteUser,
            int muteTime) {
        this.topicId = topicId;
        this.muteUser = muteUser;
        // muteTime is stored without checks; zero or negative values pass through.
        this.muteTime = muteTime;
    }

    /**
     * Defaults give an empty topicId and muteUser and a muteTime of zero.
     */
    public MuteUserReq() {
        this.topicId = "";
        this.muteUser = "";
        this.muteTime = 0;
    }

    public int getMuteTime() {
        return this.muteTime;
    }

    public String getMuteUser() {
        return this.muteUser;
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "MuteUserReq{"
                + "topicId=" + this.topicId
                + ",muteUser=" + this.muteUser
                + ",muteTime=" + this.muteTime
                + "}";
    }
}
