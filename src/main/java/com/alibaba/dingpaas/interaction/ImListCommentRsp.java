/*
 * Carries one page of ImTopicComment items along with an int total and a hasMore flag. All are
 * public fields with getters, and nothing here checks that total agrees with the list size.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImListCommentRsp
{
    public int total;

    public ArrayList<ImTopicComment> commentModelList;

    public boolean hasMore;

    /**
     * The list is stored by reference, not copied.
     */
    public ImListCommentRsp(int total, ArrayList<ImTopicComment> commentModelList, boolean hasMore) {
        this.total = total;
        this.commentModelList = commentModelList;
        this.hasMore = hasMore;
    }

    /**
     * total is 0 and hasMore is false, but commentModelList stays null, so consumers must
     * null-check before iterating.
     */
    public ImListCommentRsp()
    {
        this.total = 0;
        this.hasMore = false;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<ImTopicComment> getCommentModelList()
    {
        return commentModelList;
    }

    public boolean getHasMore()
    {
        return hasMore;
    }

    public int getTotal()
    {
        return total;
    }

    @Override
    public String toString()
    {
        return "ImListCommentRsp{" +
            "total=" + total + ',' +
            "commentModelList=" + commentModelList + ',' +
            "hasMore=" + hasMore + '}';
    }
}
