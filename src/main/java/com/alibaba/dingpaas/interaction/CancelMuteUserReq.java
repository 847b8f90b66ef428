/*
 * Pairs a topic id with the cancelMuteUser string; both are public fields with getters, and
 * toString prints them in declaration order.
 */
package com.alibaba.dingpaas.interaction;

public final class CancelMuteUserReq
{
    public String topicId;

    public String cancelMuteUser;

    public CancelMuteUserReq(String topicId, String cancelMuteUser) {
        this.topicId = topicId;
        this.cancelMuteUser = cancelMuteUser;
    }

    /**
     * Both strings start empty, so toString on a fresh instance gives
     * CancelMuteUserReq{topicId=,cancelMuteUser=}.
     */
    public CancelMuteUserReq()
    {
        this.topicId = "";
        this.cancelMuteUser = "";
    }

    public String getCancelMuteUser()
    {
        return cancelMuteUser;
    }

    public String getTopicId()
    {
        return topicId;
    }

    @Override
    public String toString()
    {
        return "CancelMuteUserReq{" +
            "topicId=" + topicId + ',' +
            "cancelMuteUser=" + cancelMuteUser + '}';
    }
}
