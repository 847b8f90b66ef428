/*
 * Carries a like request for a group with a count and a broadcast type code, each passed straight
 * through to its field.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendLikeReq {
    public String groupId;
    public int count;
    public int broadCastType;

    public ImSendLikeReq(
            String groupId,
            int count,
            int broadCastType) {
        this.groupId = groupId;
        this.count = count;
        this.broadCastType = broadCastType;
    }

    /**
     * Zero is the default for both count and broadCastType; neither constructor rejects zero or
     * negative counts.
     */
    public ImSendLikeReq() {
        this.groupId = "";
        this.count = 0;
        this.broadCastType = 0;
    }

    public int getBroadCastType() {
        return this.broadCastType;
    }

    public int getCount() {
        return this.count;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImSendLikeReq{" +
                "groupId=" + this.groupId + "," +
                "count=" + this.count + "," +
                "broadCastType=" + this.broadCastType +
                "}";
    }
}
