/*
 * Request for ChatRpcInterface.listComment, selecting a topic, an ordering code and one page of
 * results. Values are stored as given; no constructor or getter checks that pageNum or pageSize is
 * positive.
 */
package com.alibaba.dingpaas.chat;

public final class ListCommentReq {

    /**
     * 话题id
     */
    public String topicId;

    /**
     * 排序类型
     */
    public int sortType;

    /**
     * 页码
     */
    public int pageNum;

    /**
     * 分页大小
     */
    public int pageSize;

    public ListCommentReq(
            String topicId,
            int sortType,
            int pageNum,
            int pageSize) {
        this.topicId = topicId;
        this.sortType = sortType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Defaults are an empty topic and zero for sortType, pageNum and pageSize, so a default
     * request names no topic and asks for a page size of zero.
     */
    public ListCommentReq() {
        this.topicId = "";
        this.sortType = 0;
        this.pageNum = 0;
        this.pageSize = 0;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSortType() {
        return sortType;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "ListCommentReq{"
                + "topicId=" + topicId
                + ",sortType=" + sortType
                + ",pageNum=" + pageNum
                + ",pageSize=" + pageSize
                + "}";
    }

}
