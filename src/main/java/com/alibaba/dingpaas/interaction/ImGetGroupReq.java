/*
 * Wraps a single group id in a public field with a getter and a labelled toString.
 */
package com.alibaba.dingpaas.interaction;

public final class ImGetGroupReq
{
    public String groupId;

    public ImGetGroupReq(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts with an empty group id rather than null.
     */
    public ImGetGroupReq()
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
        return "ImGetGroupReq{" +
            "groupId=" + groupId + '}';
    }
}
