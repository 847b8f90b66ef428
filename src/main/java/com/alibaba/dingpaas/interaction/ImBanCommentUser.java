/*
 * Carries one user id in a public field with a getter and a labelled toString.
 */
package com.alibaba.dingpaas.interaction;

public final class ImBanCommentUser
{
    public String userId;

    public ImBanCommentUser(String userId) {
        this.userId = userId;
    }

    /**
     * Defaults the id to an empty string rather than null.
     */
    public ImBanCommentUser()
    {
        this.userId = "";
    }

    public String getUserId()
    {
        return userId;
    }

    @Override
    public String toString()
    {
        return "ImBanCommentUser{" +
            "userId=" + userId + '}';
    }
}
