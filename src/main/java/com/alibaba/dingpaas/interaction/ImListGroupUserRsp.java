/*
 * Carries a page of ImGroupUser entries, each holding a user id and joinTime, together with an int
 * total and a hasMore flag. All are public fields with getters.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImListGroupUserRsp
{
    public int total;

    public ArrayList<ImGroupUser> userList;

    public boolean hasMore;

    /**
     * The userList reference is kept as given, not copied.
     */
    public ImListGroupUserRsp(int total, ArrayList<ImGroupUser> userList, boolean hasMore) {
        this.total = total;
        this.userList = userList;
        this.hasMore = hasMore;
    }

    /**
     * userList stays null while total is 0 and hasMore is false, so toString prints userList=null
     * and callers must null-check it.
     */
    public ImListGroupUserRsp()
    {
        this.total = 0;
        this.hasMore = false;
    }

    public boolean getHasMore()
    {
        return hasMore;
    }

    public int getTotal()
    {
        return total;
    }

    public ArrayList<ImGroupUser> getUserList()
    {
        // Returns the stored list itself rather than a copy.
        return userList;
    }

    @Override
    public String toString()
    {
        return "ImListGroupUserRsp{" +
            "total=" + total + ',' +
            "userList=" + userList + ',' +
            "hasMore=" + hasMore + '}';
    }
}
