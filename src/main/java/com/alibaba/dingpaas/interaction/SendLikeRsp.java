package com.alibaba.dingpaas.interaction;

/**
    send Like response
 */
public final class SendLikeRsp {
    /**
     *  like sending interval
     */
    public int interval;
    /**
     *  server side likeCount value
     */
    public int likeCount;

    /**
     *  send Like response
     * @param interval like sending interval
     * @param likeCount server side likeCount value
     */
    public SendLikeRsp(
            int interval,
            int likeCount) {
        // Both values are stored as given, with no range check.
        this.interval = interval;
        this.likeCount = likeCount;
    }

    /**
     * The no-arg form sets interval and likeCount to zero, which cannot be told apart from a
     * server reply of zero.
     */
    public SendLikeRsp() {
        this.interval = 0;
        this.likeCount = 0;
    }

    public int getInterval() {
        return this.interval;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    @Override
    public String toString() {
        return "SendLikeRsp{"
                + "interval=" + this.interval
                + ",likeCount=" + this.likeCount
                + "}";
    }
}
