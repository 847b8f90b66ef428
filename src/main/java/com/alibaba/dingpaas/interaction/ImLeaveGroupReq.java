/*
 * Pairs a group id with an int broadCastType in public fields with getters.
 */
package com.alibaba.dingpaas.interaction;

public final class ImLeaveGroupReq
{
    public String groupId;

    public int broadCastType;

    public ImLeaveGroupReq(String groupId, int broadCastType) {
        this.groupId = groupId;
        this.broadCastType = broadCastType;
    }

    /**
     * Defaults to an empty group id and a broadCastType of 0.
     */
    public ImLeaveGroupReq()
    {
        this.groupId = "";
        this.broadCastType = 0;
    }

    public int getBroadCastType()
    {
        return broadCastType;
    }

    public String getGroupId()
    {
        return groupId;
    }

    @Override
    public String toString()
    {
        // For example, new ImLeaveGroupReq("g1", 1) prints
        // ImLeaveGroupReq{groupId=g1,broadCastType=1}.
        return "ImLeaveGroupReq{" +
            "groupId=" + groupId + ',' +
            "broadCastType=" + broadCastType + '}';
    }
}
