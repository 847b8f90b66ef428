/*
 * Holds six values about a group: like and comment counts, the mute and muteAll flags, and the
 * sendCommentMaxLength and sendCommentInterval settings. Each value is a public field with a
 * matching getter, and nothing here derives or checks them.
 */
package com.alibaba.dingpaas.interaction;

public final class GetGroupInfoRsp
{
    public int likeCount;

    public int commentCount;

    public boolean mute;

    public int sendCommentMaxLength;

    public int sendCommentInterval;

    public boolean muteAll;

    /**
     * The argument order is not the getter order: the booleans come third and last, and the four
     * ints sit around them. Swapping two int arguments still compiles, so callers must follow this
     * exact sequence.
     */
    public GetGroupInfoRsp(int likeCount, int commentCount, boolean mute, int sendCommentMaxLength, int sendCommentInterval, boolean muteAll) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.mute = mute;
        this.sendCommentMaxLength = sendCommentMaxLength;
        this.sendCommentInterval = sendCommentInterval;
        this.muteAll = muteAll;
    }

    /**
     * Sets every field to the value Java would give it anyway, so no field is ever null.
     */
    public GetGroupInfoRsp()
    {
        this.likeCount = 0;
        this.commentCount = 0;
        this.mute = false;
        this.sendCommentMaxLength = 0;
        this.sendCommentInterval = 0;
        this.muteAll = false;
    }

    public int getCommentCount()
    {
        return commentCount;
    }

    public int getLikeCount()
    {
        return likeCount;
    }

    public boolean getMute()
    {
        return mute;
    }

    public boolean getMuteAll()
    {
        return muteAll;
    }

    public int getSendCommentInterval()
    {
        return sendCommentInterval;
    }

    public int getSendCommentMaxLength()
    {
        return sendCommentMaxLength;
    }

    @Override
    public String toString()
    {
        // On a default instance this prints
        // GetGroupInfoRsp{likeCount=0,commentCount=0,mute=false,sendCommentMaxLength=0,sendCommentInterval=0,muteAll=false}.
        return "GetGroupInfoRsp{" +
            "likeCount=" + likeCount + ',' +
            "commentCount=" + commentCount + ',' +
            "mute=" + mute + ',' +
            "sendCommentMaxLength=" + sendCommentMaxLength + ',' +
            "sendCommentInterval=" + sendCommentInterval + ',' +
            "muteAll=" + muteAll + '}';
    }
}
