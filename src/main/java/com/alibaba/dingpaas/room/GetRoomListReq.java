/*
 * Requests one page of rooms for a given domain string, with the page number and page size as
 * ints.
 */
package com.alibaba.dingpaas.room;

public final class GetRoomListReq {
    /**
     * 分类
     */
    public String domain;
    /**
     * 页码
     */
    public int pageNum;
    /**
     * 每页条数
     */
    public int pageSize;

    public GetRoomListReq(String domain, int pageNum, int pageSize) {
        this.domain = domain;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Defaults domain to empty and both paging values to 0. The class does not check them, so a
     * page size of 0 is passed on unchanged.
     */
    public GetRoomListReq() {
        this.domain = "";
        this.pageNum = 0;
        this.pageSize = 0;
    }

    public String getDomain() {
        return domain;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public String toString() {
        return "GetRoomListReq{"
                + "domain=" + domain
                + ",pageNum=" + pageNum
                + ",pageSize=" + pageSize
                + "}";
    }
}
