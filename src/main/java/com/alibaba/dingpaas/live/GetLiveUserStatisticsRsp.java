/*
 * Holds one page of per-user statistics: the uuid, an ArrayList of UserLiveStatistics entries, and
 * a hasMore flag. These answer the paging inputs of GetLiveUserStatisticsReq.
 */
package com.alibaba.dingpaas.live;

public final class GetLiveUserStatisticsRsp {

    public String uuid;

    public java.util.ArrayList<UserLiveStatistics> userLiveStatisticList;

    public boolean hasMore;

    public GetLiveUserStatisticsRsp(
            String uuid,
            java.util.ArrayList<UserLiveStatistics> userLiveStatisticList,
            boolean hasMore) {
        this.uuid = uuid;
        // The list reference is stored as passed, so later changes to the caller's list show
        // through this object and its getter.
        this.userLiveStatisticList = userLiveStatisticList;
        this.hasMore = hasMore;
    }

    /**
     * The list is not set here and stays null, so getUserLiveStatisticList returns null and
     * toString prints userLiveStatisticList=null.
     */
    public GetLiveUserStatisticsRsp() {
        this.uuid = "";
        this.hasMore = false;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public java.util.ArrayList<UserLiveStatistics> getUserLiveStatisticList() {
        return userLiveStatisticList;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append("GetLiveUserStatisticsRsp").append("{");
        builder.append("uuid=").append(uuid);
        builder.append(",").append("userLiveStatisticList=").append(userLiveStatisticList);
        builder.append(",").append("hasMore=").append(hasMore);
        builder.append("}");
        return builder.toString();
    }

}
