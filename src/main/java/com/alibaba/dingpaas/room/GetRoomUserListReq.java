/*
 * Requests one page of the users in a room, given the room ID, a page number and a page size.
 */
package com.alibaba.dingpaas.room;

public final class GetRoomUserListReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 页码
     */
    public int pageNum;
    /**
     * 每页条数
     */
    public int pageSize;

    /**
     * pageNum and pageSize are adjacent ints, so swapping them still compiles. No range checks are
     * applied to either.
     */
    public GetRoomUserListReq(String roomId, int pageNum, int pageSize) {
        this.roomId = roomId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * The defaults are an empty room ID and 0 for both paging fields.
     */
    public GetRoomUserListReq() {
        this.roomId = "";
        this.pageNum = 0;
        this.pageSize = 0;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "GetRoomUserListReq{"
                + "roomId=" + roomId
                + ",pageNum=" + pageNum
                + ",pageSize=" + pageSize
                + "}";
    }
}
