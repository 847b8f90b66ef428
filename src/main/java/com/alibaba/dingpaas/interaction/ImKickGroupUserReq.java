/*
 * Pairs a group id with a user id, both public strings with getters.
 */
package com.alibaba.dingpaas.interaction;

public final class ImKickGroupUserReq
{
    public String groupId;

    public String userId;

    /**
     * Both parameters are Strings, so swapping groupId and userId compiles unnoticed.
     */
    public ImKickGroupUserReq(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    /**
     * Both ids start empty rather than null.
     */
    public ImKickGroupUserReq()
    {
        this.groupId = "";
        this.userId = "";
    }

    public String getGroupId()
    {
        return groupId;
    }

    public String getUserId()
    {
        return userId;
    }

    @Override
    public String toString()
    {
        return "ImKickGroupUserReq{" +
            "groupId=" + groupId + ',' +
            "userId=" + userId + '}';
    }
}
