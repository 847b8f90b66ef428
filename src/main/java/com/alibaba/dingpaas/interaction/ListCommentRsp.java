package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

/**
    Get leave message list response
 */
public final class ListCommentRsp {
    /**
     *  total leave message count
     */
    public int total;
    /**
     *  leave message list
     */
    public ArrayList<TopicComment> commentModelList;
    /**
     *  has more or not
     */
    public boolean hasMore;

    /**
     *  Get leave message list response
     * @param total total leave message count
     * @param commentModelList leave message list
     * @param hasMore has more or not
     */
    public ListCommentRsp(
            int total,
            ArrayList<TopicComment> commentModelList,
            boolean hasMore) {
        this.total = total;
        // The list is held by reference, so later changes to the caller's list show up in this
        // response.
        this.commentModelList = commentModelList;
        this.hasMore = hasMore;
    }

    /**
     * commentModelList is not set here and stays null. Callers of getCommentModelList must handle
     * null as well as an empty list.
     */
    public ListCommentRsp() {
        this.total = 0;
        this.hasMore = false;
    }

    public ArrayList<TopicComment> getCommentModelList() {
        return this.commentModelList;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public int getTotal() {
        return this.total;
    }

    @Override
    public String toString() {
        // An unset list prints as "null" through string concatenation.
        return "ListCommentRsp{"
                + "total=" + this.total
                + ",commentModelList=" + this.commentModelList
                + ",hasMore=" + this.hasMore
                + "}";
    }
}
