/*
 * Requests muting of a whole group, with a numeric broadcast type code. The no-argument form uses
 * an empty group id and code zero, and the other constructor stores both values unchecked.
 */
package com.alibaba.dingpaas.interaction;

public final class ImMuteAllReq {
    public String groupId;
    public int broadCastType;

    public ImMuteAllReq(
            String groupId,
            int broadCastType) {
        this.groupId = groupId;
        this.broadCastType = broadCastType;
    }

    public ImMuteAllReq() {
        this.groupId = "";
        this.broadCastType = 0;
    }

    public int getBroadCastType() {
        return this.broadCastType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImMuteAllReq{" +
                "groupId=" + this.groupId + "," +
                "broadCastType=" + this.broadCastType +
                "}";
    }
}
