/*
 * Requests muting of a list of users in a group for a given mute time, with a broadcast type code.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImMuteUserReq {
    public String groupId;
    public ArrayList<String> muteUserList;
    public int muteTime;
    public int broadCastType;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it afterwards are
     * seen through this request.
     */
    public ImMuteUserReq(
            String groupId,
            ArrayList<String> muteUserList,
            int muteTime,
            int broadCastType) {
        this.groupId = groupId;
        this.muteUserList = muteUserList;
        this.muteTime = muteTime;
        this.broadCastType = broadCastType;
    }

    /**
     * Unlike the scalar fields, muteUserList is left null here, so callers must assign a list
     * before reading it; toString then prints null for it.
     */
    public ImMuteUserReq() {
        this.groupId = "";
        this.muteTime = 0;
        this.broadCastType = 0;
    }

    public int getBroadCastType() {
        return this.broadCastType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getMuteTime() {
        return this.muteTime;
    }

    public ArrayList<String> getMuteUserList() {
        return this.muteUserList;
    }

    @Override
    public String toString() {
        return "ImMuteUserReq{" +
                "groupId=" + this.groupId + "," +
                "muteUserList=" + this.muteUserList + "," +
                "muteTime=" + this.muteTime + "," +
                "broadCastType=" + this.broadCastType +
                "}";
    }
}
