/*
 * Response to sendLike with the topic's running like total and an interval value. Both are plain
 * ints defaulting to zero, and this class fixes no unit for interval.
 */
package com.alibaba.dingpaas.chat;

public final class SendLikeRsp {

    /**
     * 间隔
     */
    public int interval;

    /**
     * 累计点赞数
     */
    public int likeCount;

    public SendLikeRsp(
            int interval,
            int likeCount) {
        this.interval = interval;
        this.likeCount = likeCount;
    }

    public SendLikeRsp() {
        this.interval = 0;
        this.likeCount = 0;
    }

    public int getInterval() {
        return interval;
    }

    public int getLikeCount() {
        return likeCount;
    }

    @Override
    public String toString() {
        return "SendLikeRsp{"
                + "interval=" + interval
                + ",likeCount=" + likeCount
                + "}";
    }

}
