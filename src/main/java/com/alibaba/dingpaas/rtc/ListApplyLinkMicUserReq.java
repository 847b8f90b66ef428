/*
 * Requests one page of users who applied for link mic in a conference, identified by confId,
 * pageIndex and pageSize. Both ints are stored as given with no range check, so negative or zero
 * values pass through unchanged.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 获取申请连麦用户列表
 */
public final class ListApplyLinkMicUserReq {
    /** 会议ID */
    public String confId;
    /** 分页位置 */
    public int pageIndex;
    /** 分页大小 */
    public int pageSize;

    public ListApplyLinkMicUserReq(String confId, int pageIndex, int pageSize) {
        this.confId = confId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Defaults are "", 0 and 0, so a request built this way has pageSize 0 unless the caller sets
     * it.
     */
    public ListApplyLinkMicUserReq() {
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
        return "ListApplyLinkMicUserReq{" +
                "confId=" + confId +
                "," + "pageIndex=" + pageIndex +
                "," + "pageSize=" + pageSize +
                "}";
    }
}
