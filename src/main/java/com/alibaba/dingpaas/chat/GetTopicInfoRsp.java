/*
 * Response record for a topic's state: running like and comment counts, the room mute flag, the
 * all-member mute flag, and limits on comment length and interval. It is a plain holder with
 * public fields, and the two mute flags are separate fields set independently. Nothing here checks
 * ranges.
 */
package com.alibaba.dingpaas.chat;

public final class GetTopicInfoRsp {

    /**
     * 累计点赞数
     */
    public int likeCount;

    /**
     * 累计评论数
     */
    public int commentCount;

    /**
     * 房间禁言状态
     */
    public boolean mute;

    /**
     * 发言最大长度
     */
    public int sendCommentMaxLength;

    /**
     * 评论发送间隔
     */
    public int sendCommentInterval;

    /**
     * 全员禁言状态
     */
    public boolean muteAll;

    public GetTopicInfoRsp(
            int likeCount,
            int commentCount,
            boolean mute,
            int sendCommentMaxLength,
            int sendCommentInterval,
            boolean muteAll) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.mute = mute;
        this.sendCommentMaxLength = sendCommentMaxLength;
        this.sendCommentInterval = sendCommentInterval;
        this.muteAll = muteAll;
    }

    /**
     * Every count and limit starts at zero and both flags at false, so a default object reads as
     * an unmuted topic with no likes or comments.
     */
    public GetTopicInfoRsp() {
        this.likeCount = 0;
        this.commentCount = 0;
        this.mute = false;
        this.sendCommentMaxLength = 0;
        this.sendCommentInterval = 0;
        this.muteAll = false;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * The boolean getters use the get prefix rather than is: getMute returns the room flag and
     * getMuteAll the all-member flag.
     */
    public boolean getMute() {
        return mute;
    }

    public boolean getMuteAll() {
        return muteAll;
    }

    public int getSendCommentInterval() {
        return sendCommentInterval;
    }

    public int getSendCommentMaxLength() {
        return sendCommentMaxLength;
    }

    @Override
    public String toString() {
        return "GetTopicInfoRsp{"
                + "likeCount=" + likeCount
                + ",commentCount=" + commentCount
                + ",mute=" + mute
                + ",sendCommentMaxLength=" + sendCommentMaxLength
                + ",sendCommentInterval=" + sendCommentInterval
                + ",muteAll=" + muteAll
                + "}";
    }

}
