/*
 * Wraps a single group id in a public field with a getter and a labelled toString.
 */
package com.alibaba.dingpaas.interaction;

public final class ImListBanCommentUsersReq
{
    public String groupId;

    public ImListBanCommentUsersReq(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Starts with an empty group id, so toString prints ImListBanCommentUsersReq{groupId=}.
     */
    public ImListBanCommentUsersReq()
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
        return "ImListBanCommentUsersReq{" +
            "groupId=" + groupId + '}';
    }
}
