/*
 * Reports the result of sending likes as two integers, intervalSecond and likeCount, both zero
 * when built with no arguments. No unit conversion is done; each getter returns the value exactly
 * as stored.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendLikeRsp {
    public int intervalSecond;
    public int likeCount;

    public ImSendLikeRsp(
            int intervalSecond,
            int likeCount) {
        this.intervalSecond = intervalSecond;
        this.likeCount = likeCount;
    }

    public ImSendLikeRsp() {
        this.intervalSecond = 0;
        this.likeCount = 0;
    }

    public int getIntervalSecond() {
        return this.intervalSecond;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    @Override
    public String toString() {
        return "ImSendLikeRsp{" +
                "intervalSecond=" + this.intervalSecond + "," +
                "likeCount=" + this.likeCount +
                "}";
    }
}
