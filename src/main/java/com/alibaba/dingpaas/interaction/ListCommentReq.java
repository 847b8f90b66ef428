package com.alibaba.dingpaas.interaction;

/**
    Get leave messages in room request
 */
public final class ListCommentReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  sort type
     */
    public int sortType;
    /**
     *  page index
     */
    public int pageNum;
    /**
     *  page size
     */
    public int pageSize;

    /**
     *  Get leave messages in room request
     * @param topicId sub resource id
     * @param sortType sort type
     * @param pageNum page index
     * @param pageSize page size
     */
    public ListCommentReq(
            String topicId,
            int sortType,
            int pageNum,
            int pageSize) {
        // Stored without range checks; a zero or negative pageNum or pageSize passes through
        // unchanged.
        this.topicId = topicId;
        this.sortType = sortType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * The no-arg form yields an empty topicId and all numeric fields at zero.
     */
    public ListCommentReq() {
        this.topicId = "";
        this.sortType = 0;
        this.pageNum = 0;
        this.pageSize = 0;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getSortType() {
        return this.sortType;
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "ListCommentReq{"
                + "topicId=" + this.topicId
                + ",sortType=" + this.sortType
                + ",pageNum=" + this.pageNum
                + ",pageSize=" + this.pageSize
                + "}";
    }
}
