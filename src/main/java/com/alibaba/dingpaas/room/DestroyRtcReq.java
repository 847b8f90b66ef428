/*
 * Selects the RTC conference to end through a room ID and a conference ID, both empty by default.
 */
package com.alibaba.dingpaas.room;

public final class DestroyRtcReq {
    /**
     * 房间id
     */
    public String roomId;
    /**
     * 会议id
     */
    public String conferenceId;

    /**
     * Both parameters are Strings in room-then-conference order, and reversing them still
     * compiles.
     */
    public DestroyRtcReq(String roomId, String conferenceId) {
        this.roomId = roomId;
        this.conferenceId = conferenceId;
    }

    public DestroyRtcReq() {
        this.roomId = "";
        this.conferenceId = "";
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "DestroyRtcReq{"
                + "roomId=" + roomId
                + ",conferenceId=" + conferenceId
                + "}";
    }
}
