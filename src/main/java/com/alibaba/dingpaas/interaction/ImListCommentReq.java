/*
 * Carries a group id with three ints, sortType, pageNum and pageSize, used to request a page of
 * results. The values are plain public fields, and no range or paging rule is enforced here.
 */
package com.alibaba.dingpaas.interaction;

public final class ImListCommentReq
{
    public String groupId;

    public int sortType;

    public int pageNum;

    public int pageSize;

    /**
     * The three ints follow groupId in the order sortType, pageNum, pageSize; because they share a
     * type, a swapped call still compiles.
     */
    public ImListCommentReq(String groupId, int sortType, int pageNum, int pageSize) {
        this.groupId = groupId;
        this.sortType = sortType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * All three ints start at 0 and the group id starts empty; nothing here rejects a zero or
     * negative page size.
     */
    public ImListCommentReq()
    {
        this.groupId = "";
        this.sortType = 0;
        this.pageNum = 0;
        this.pageSize = 0;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public int getPageNum()
    {
        return pageNum;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public int getSortType()
    {
        return sortType;
    }

    @Override
    public String toString()
    {
        return "ImListCommentReq{" +
            "groupId=" + groupId + ',' +
            "sortType=" + sortType + ',' +
            "pageNum=" + pageNum + ',' +
            "pageSize=" + pageSize + '}';
    }
}
