/*
 * Pairs a group id with a list of user id strings, both public and readable through getters.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImGetGroupUserByIdListReq
{
    public String groupId;

    public ArrayList<String> userIdList;

    /**
     * Stores the caller's list reference without copying it.
     */
    public ImGetGroupUserByIdListReq(String groupId, ArrayList<String> userIdList) {
        this.groupId = groupId;
        this.userIdList = userIdList;
    }

    /**
     * Only the group id is set; userIdList stays null, so toString prints userIdList=null.
     */
    public ImGetGroupUserByIdListReq()
    {
        this.groupId = "";
    }

    public String getGroupId()
    {
        return groupId;
    }

    public ArrayList<String> getUserIdList()
    {
        // Returns the stored list itself rather than a copy.
        return userIdList;
    }

    @Override
    public String toString()
    {
        return "ImGetGroupUserByIdListReq{" +
            "groupId=" + groupId + ',' +
            "userIdList=" + userIdList + '}';
    }
}
