/*
 * Pairs a user id with a long joinTime in public fields with getters.
 */
package com.alibaba.dingpaas.interaction;

public final class ImGroupUser
{
    public String userId;

    public long joinTime;

    public ImGroupUser(String userId, long joinTime) {
        this.userId = userId;
        this.joinTime = joinTime;
    }

    /**
     * Defaults to an empty id and a joinTime of 0.
     */
    public ImGroupUser()
    {
        this.userId = "";
        this.joinTime = 0;
    }

    public long getJoinTime()
    {
        return joinTime;
    }

    public String getUserId()
    {
        return userId;
    }

    @Override
    public String toString()
    {
        // For example, new ImGroupUser("u1", 5L) prints ImGroupUser{userId=u1,joinTime=5}.
        return "ImGroupUser{" +
            "userId=" + userId + ',' +
            "joinTime=" + joinTime + '}';
    }
}
