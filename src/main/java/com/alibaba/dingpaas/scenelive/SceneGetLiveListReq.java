/*
 * Holds the filter and paging inputs for listing live sessions: a status code, a page number and a
 * page size. All three are plain ints, set through the constructor or the public fields.
 */
package com.alibaba.dingpaas.scenelive;

/** 获取直播任务列表请求 */
public final class SceneGetLiveListReq {
    /**
     * * 直播状态
     */
    public int status;
    /**
     * * 页码
     */
    public int pageNumber;
    /**
     * * 每页展示多少条数据
     */
    public int pageSize;
    public SceneGetLiveListReq(
            int status,
            int pageNumber,
            int pageSize) {
        this.status = status;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
    /**
     * All three values start at 0. No range check exists here, so zero or negative values pass
     * through unchanged.
     */
    public SceneGetLiveListReq() {
        this.status = 0;
        this.pageNumber = 0;
        this.pageSize = 0;
    }
    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SceneGetLiveListReq{" +
                "status=" + status +
        ",pageNumber=" + pageNumber +
        ",pageSize=" + pageSize +
        "}";
    }
}
