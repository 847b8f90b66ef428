/*
 * Has the same shape as ImCreateGroupRsp, a single public group id with a getter, but its toString
 * is labelled ImCreateGroupRsq.
 */
package com.alibaba.dingpaas.interaction;

public final class ImCreateGroupRsq
{
    public String groupId;

    public ImCreateGroupRsq(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts with an empty group id rather than null.
     */
    public ImCreateGroupRsq()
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
        return "ImCreateGroupRsq{" +
            "groupId=" + groupId + '}';
    }
}
