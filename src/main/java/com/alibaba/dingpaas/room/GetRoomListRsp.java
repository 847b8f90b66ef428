/*
 * Returns one page of basic room info, together with the total count of matching rooms and a flag
 * saying whether more remain.
 */
package com.alibaba.dingpaas.room;

public final class GetRoomListRsp {
    /**
     * 查询结果列表
     */
    public java.util.ArrayList<RoomBasicInfo> roomInfoList;
    /**
     * 符合条件的总数
     */
    public int total;
    /**
     * 是否还有更多符合条件的数据
     */
    public boolean hasMore;

    public GetRoomListRsp(java.util.ArrayList<RoomBasicInfo> roomInfoList, int total, boolean hasMore) {
        this.roomInfoList = roomInfoList;
        this.total = total;
        this.hasMore = hasMore;
    }

    /**
     * Leaves roomInfoList null here, not empty, while total is 0 and hasMore is false. Check for
     * null before looping.
     */
    public GetRoomListRsp() {
        this.total = 0;
        this.hasMore = false;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public java.util.ArrayList<RoomBasicInfo> getRoomInfoList() {
        return roomInfoList;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "GetRoomListRsp{"
                + "roomInfoList=" + roomInfoList
                + ",total=" + total
                + ",hasMore=" + hasMore
                + "}";
    }
}
