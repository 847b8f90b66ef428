/*
 * Groups four int counters (likeCount, pv, uv, onlineCount) with an isMuteAll flag. These are
 * plain public fields with getters, and no arithmetic or validation happens here.
 */
package com.alibaba.dingpaas.interaction;

public final class ImBroadCastStatistics
{
    public int likeCount;

    public int pv;

    public int uv;

    public int onlineCount;

    public boolean isMuteAll;

    /**
     * The first four parameters are all int, so a swapped pair compiles without complaint; only
     * isMuteAll differs in type.
     */
    public ImBroadCastStatistics(int likeCount, int pv, int uv, int onlineCount, boolean isMuteAll) {
        this.likeCount = likeCount;
        this.pv = pv;
        this.uv = uv;
        this.onlineCount = onlineCount;
        this.isMuteAll = isMuteAll;
    }

    public ImBroadCastStatistics()
    {
        this.likeCount = 0;
        this.pv = 0;
        this.uv = 0;
        this.onlineCount = 0;
        this.isMuteAll = false;
    }

    /**
     * The getter keeps the field's "is" prefix, giving getIsMuteAll rather than isMuteAll.
     */
    public boolean getIsMuteAll()
    {
        return isMuteAll;
    }

    public int getLikeCount()
    {
        return likeCount;
    }

    public int getOnlineCount()
    {
        return onlineCount;
    }

    public int getPv()
    {
        return pv;
    }

    public int getUv()
    {
        return uv;
    }

    @Override
    public String toString()
    {
        // A default instance prints
        // ImBroadCastStatistics{likeCount=0,pv=0,uv=0,onlineCount=0,isMuteAll=false}.
        return "ImBroadCastStatistics{" +
            "likeCount=" + likeCount + ',' +
            "pv=" + pv + ',' +
            "uv=" + uv + ',' +
            "onlineCount=" + onlineCount + ',' +
            "isMuteAll=" + isMuteAll + '}';
    }
}
