/*
 * Wraps a single group id in a public field with a getter and a labelled toString.
 */
package com.alibaba.dingpaas.interaction;

public final class ImCloseGroupReq
{
    public String groupId;

    public ImCloseGroupReq(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts with an empty group id, so toString prints ImCloseGroupReq{groupId=}.
     */
    public ImCloseGroupReq()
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
        return "ImCloseGroupReq{" +
            "groupId=" + groupId + '}';
    }
}
