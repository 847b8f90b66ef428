/*
 * Wraps a single group id in a public field with a getter and a labelled toString.
 */
package com.alibaba.dingpaas.interaction;

public final class ImGetGroupStatisticsReq
{
    public String groupId;

    public ImGetGroupStatisticsReq(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts with an empty group id, so toString prints ImGetGroupStatisticsReq{groupId=}.
     */
    public ImGetGroupStatisticsReq()
    {
        this.groupId = "";
    }

    public String getGroupId()
    {
        return groupId;
    }

    @Override
    public String toString()
    {
        return "ImGetGroupStatisticsReq{" +
            "groupId=" + groupId + '}';
    }
}
