/*
 * Asks to remove one user from a room and keep them out for blockTime, given the room ID, the user
 * and that block time.
 */
package com.alibaba.dingpaas.room;

public final class KickRoomUserReq {
    /**
     * 房间id
     */
    public String roomId;
    /**
     * 被踢用户
     */
    public String kickUser;
    /**
     * 被踢后，多久不能进入直播间
     */
    public int blockTime;

    /**
     * blockTime is stored exactly as given; no unit or range check is applied here.
     */
    public KickRoomUserReq(String roomId, String kickUser, int blockTime) {
        this.roomId = roomId;
        this.kickUser = kickUser;
        this.blockTime = blockTime;
    }

    /**
     * Defaults both strings to empty and blockTime to 0.
     */
    public KickRoomUserReq() {
        this.roomId = "";
        this.kickUser = "";
        this.blockTime = 0;
    }

    public int getBlockTime() {
        return blockTime;
    }

    public String getKickUser() {
        return kickUser;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "KickRoomUserReq{"
                + "roomId=" + roomId
                + ",kickUser=" + kickUser
                + ",blockTime=" + blockTime
                + "}";
    }
}
