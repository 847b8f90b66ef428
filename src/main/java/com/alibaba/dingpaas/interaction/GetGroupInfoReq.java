/*
 * Wraps a single topic id as a request value, public and readable through a getter.
 */
package com.alibaba.dingpaas.interaction;

public final class GetGroupInfoReq
{
    public String topicId;

    public GetGroupInfoReq(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Starts with an empty topic id, so toString prints GetGroupInfoReq{topicId=}.
     */
    public GetGroupInfoReq()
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
        return "GetGroupInfoReq{" +
            "topicId=" + topicId + '}';
    }
}
