/*
 * Asks for one page of a conference's members by confId, pageIndex and pageSize, the same three
 * fields as the link-mic applicant request. No bounds are applied to the page values.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 获取成员列表
 */
public final class ListConfUserReq {
    /** 会议ID */
    public String confId;
    /** 分页位置 */
    public int pageIndex;
    /** 分页大小 */
    public int pageSize;

    public ListConfUserReq(String confId, int pageIndex, int pageSize) {
        this.confId = confId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Defaults are "", 0 and 0; pageSize stays 0 unless the caller sets it.
     */
    public ListConfUserReq() {
        //Initialize Input and Output parameters
        this.confId = "";
        this.pageIndex = 0;
        this.pageSize = 0;
    }

    public String getConfId() {
        return confId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public String toString() {
        return "ListConfUserReq{" +
                "confId=" + confId +
                "," + "pageIndex=" + pageIndex +
                "," + "pageSize=" + pageSize +
                "}";
    }
}
