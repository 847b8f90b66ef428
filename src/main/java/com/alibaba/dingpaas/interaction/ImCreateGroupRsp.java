/*
 * Wraps a single group id in a public field with a getter and a labelled toString.
 */
package com.alibaba.dingpaas.interaction;

public final class ImCreateGroupRsp
{
    public String groupId;

    public ImCreateGroupRsp(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts with an empty group id, so toString prints ImCreateGroupRsp{groupId=}.
     */
    public ImCreateGroupRsp()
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
        return "ImCreateGroupRsp{" +
            "groupId=" + groupId + '}';
    }
}
