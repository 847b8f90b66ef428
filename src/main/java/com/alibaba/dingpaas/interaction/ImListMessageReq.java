/*
 * Carries the parameters for listing messages in one group: the group id, sort and type codes, and
 * a page number and size. All fields are public and mutable, so callers may set them directly
 * instead of using the constructor.
 */
package com.alibaba.dingpaas.interaction;

public final class ImListMessageReq {
    public String groupId;
    public int sortType;
    public int type;
    public int pageNum;
    public int pageSize;

    public ImListMessageReq(
            String groupId,
            int sortType,
            int type,
            int pageNum,
            int pageSize) {
        this.groupId = groupId;
        this.sortType = sortType;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Defaults are an empty group id and zero for every numeric field; neither constructor checks
     * the range of any value.
     */
    public ImListMessageReq() {
        this.groupId = "";
        this.sortType = 0;
        this.type = 0;
        this.pageNum = 0;
        this.pageSize = 0;
    }

    public String getGroupId() {
        return this.groupId;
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

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "ImListMessageReq{" +
                "groupId=" + this.groupId + "," +
                "sortType=" + this.sortType + "," +
                "type=" + this.type + "," +
                "pageNum=" + this.pageNum + "," +
                "pageSize=" + this.pageSize +
                "}";
    }
}
