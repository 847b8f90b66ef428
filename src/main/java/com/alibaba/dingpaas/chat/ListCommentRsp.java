/*
 * Response for one page of comments: the total count, the CommentModel entries on this page and
 * whether another page follows.
 */
package com.alibaba.dingpaas.chat;

import java.util.ArrayList;

public final class ListCommentRsp {

    /**
     * 总数
     */
    public int total;

    /**
     * 评论列表
     */
    public ArrayList<CommentModel> commentModelList;

    /**
     * 是否还有下一页，true：是，false：否
     */
    public boolean hasMore;

    public ListCommentRsp(
            int total,
            ArrayList<CommentModel> commentModelList,
            boolean hasMore) {
        this.total = total;
        this.commentModelList = commentModelList;
        this.hasMore = hasMore;
    }

    /**
     * Leaves commentModelList null rather than empty, so code reading a default response must
     * check for null before iterating.
     */
    public ListCommentRsp() {
        this.total = 0;
        this.hasMore = false;
    }

    public ArrayList<CommentModel> getCommentModelList() {
        return commentModelList;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        // Concatenation prints a null list as null; otherwise ArrayList.toString calls each
        // CommentModel's toString.
        return "ListCommentRsp{"
                + "total=" + total
                + ",commentModelList=" + commentModelList
                + ",hasMore=" + hasMore
                + "}";
    }

}
