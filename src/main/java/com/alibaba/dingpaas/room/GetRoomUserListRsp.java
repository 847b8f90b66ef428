/*
 * Returns a page of room users, the total count of matching users and a flag saying whether more
 * pages exist.
 */
package com.alibaba.dingpaas.room;

public final class GetRoomUserListRsp {
    /**
     * 符合条件的总数
     */
    public int total;
    /**
     * userlist
     */
    public java.util.ArrayList<RoomUserModel> userList;
    /**
     * 是否还有更多
     */
    public boolean hasMore;

    /**
     * Here total comes before the list, unlike GetRoomListRsp, whose constructor takes the list
     * first.
     */
    public GetRoomUserListRsp(int total, java.util.ArrayList<RoomUserModel> userList, boolean hasMore) {
        this.total = total;
        this.userList = userList;
        this.hasMore = hasMore;
    }

    /**
     * Leaves userList null; only total and hasMore get defaults.
     */
    public GetRoomUserListRsp() {
        this.total = 0;
        this.hasMore = false;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }

    public java.util.ArrayList<RoomUserModel> getUserList() {
        return userList;
    }

    @Override
    public String toString() {
        return "GetRoomUserListRsp{"
                + "total=" + total
                + ",userList=" + userList
                + ",hasMore=" + hasMore
                + "}";
    }
}
