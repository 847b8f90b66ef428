/*
 * Pairs a group id with an int broadCastType. Both are public fields with getters, and nothing
 * validates the int.
 */
package com.alibaba.dingpaas.interaction;

public final class ImCancelMuteAllReq
{
    public String groupId;

    public int broadCastType;

    public ImCancelMuteAllReq(String groupId, int broadCastType) {
        this.groupId = groupId;
        this.broadCastType = broadCastType;
    }

    /**
     * Defaults to an empty group id and a broadCastType of 0.
     */
    public ImCancelMuteAllReq()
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
        // For example, new ImCancelMuteAllReq("g1", 2) prints
        // ImCancelMuteAllReq{groupId=g1,broadCastType=2}.
        return "ImCancelMuteAllReq{" +
            "groupId=" + groupId + ',' +
            "broadCastType=" + broadCastType + '}';
    }
}
