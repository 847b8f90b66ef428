/*
 * Requests one page of per-user statistics for the live identified by uuid. The pageSize and page
 * values are passed to getLiveUserStatistics unchanged.
 */
package com.alibaba.dingpaas.live;

public final class GetLiveUserStatisticsReq {

    public String uuid;

    public int pageSize;

    public int page;

    public GetLiveUserStatisticsReq(
            String uuid,
            int pageSize,
            int page) {
        this.uuid = uuid;
        this.pageSize = pageSize;
        this.page = page;
    }

    /**
     * Both paging values default to 0 and no range check is made here, so a request left unset
     * carries zeros.
     */
    public GetLiveUserStatisticsReq() {
        this.uuid = "";
        this.pageSize = 0;
        this.page = 0;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // With pageSize 20 and page 1 this prints
        // GetLiveUserStatisticsReq{uuid=u,pageSize=20,page=1} for a uuid of u.
        StringBuilder builder = new StringBuilder(32);
        builder.append("GetLiveUserStatisticsReq").append("{");
        builder.append("uuid=").append(uuid);
        builder.append(",").append("pageSize=").append(pageSize);
        builder.append(",").append("page=").append(page);
        builder.append("}");
        return builder.toString();
    }

}
