/*
 * Request passed to ChatRpcInterface.cancelMuteUser, pairing a topic id with the account whose
 * mute is lifted. Both fields are public and mutable, so a caller can change them after
 * construction.
 */
package com.alibaba.dingpaas.chat;

public final class CancelMuteUserReq {

    /**
     * 话题id
     */
    public String topicId;

    /**
     * 待取消禁言的用户
     */
    public String cancelMuteUser;

    public CancelMuteUserReq(
            String topicId,
            String cancelMuteUser) {
        this.topicId = topicId;
        this.cancelMuteUser = cancelMuteUser;
    }

    /**
     * Starts both fields as empty strings, so toString on a freshly built object prints no null.
     */
    public CancelMuteUserReq() {
        this.topicId = "";
        this.cancelMuteUser = "";
    }

    public String getCancelMuteUser() {
        return cancelMuteUser;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "CancelMuteUserReq{"
                + "topicId=" + topicId
                + ",cancelMuteUser=" + cancelMuteUser
                + "}";
    }

}
