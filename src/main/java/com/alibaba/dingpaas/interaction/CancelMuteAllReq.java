/*
 * Wraps a single topic id as a request value; the field is public, so it can be changed after
 * construction.
 */
package com.alibaba.dingpaas.interaction;

public final class CancelMuteAllReq
{
    public String topicId;

    public CancelMuteAllReq(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Starts with an empty topic id rather than null.
     */
    public CancelMuteAllReq()
    {
        this.topicId = "";
    }

    public String getTopicId()
    {
        return topicId;
    }

    @Override
    public String toString()
    {
        return "CancelMuteAllReq{" +
            "topicId=" + topicId + '}';
    }
}
