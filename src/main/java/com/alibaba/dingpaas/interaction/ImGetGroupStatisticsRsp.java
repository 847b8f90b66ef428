/*
 * Holds a group id, a long createTime and an int status, together with the same likeCount, pv, uv,
 * onlineCount and isMuteAll values that ImBroadCastStatistics carries. All are public fields with
 * getters, and nothing here computes or checks them.
 */
package com.alibaba.dingpaas.interaction;

public final class ImGetGroupStatisticsRsp
{
    public String groupId;

    public long createTime;

    public int status;

    public int likeCount;

    public int pv;

    public int uv;

    public int onlineCount;

    public boolean isMuteAll;

    /**
     * Five int parameters run in a row from status through onlineCount, so a misordered call still
     * compiles. Only groupId, the long createTime and the trailing boolean are guarded by their
     * types.
     */
    public ImGetGroupStatisticsRsp(String groupId, long createTime, int status, int likeCount, int pv, int uv, int onlineCount, boolean isMuteAll) {
        this.groupId = groupId;
        this.createTime = createTime;
        this.status = status;
        this.likeCount = likeCount;
        this.pv = pv;
        this.uv = uv;
        this.onlineCount = onlineCount;
        this.isMuteAll = isMuteAll;
    }

    /**
     * Every field gets a non-null value, since the class has no collection fields; the group id is
     * empty and the numbers are zero.
     */
    public ImGetGroupStatisticsRsp()
    {
        this.groupId = "";
        this.createTime = 0;
        this.status = 0;
        this.likeCount = 0;
        this.pv = 0;
        this.uv = 0;
        this.onlineCount = 0;
        this.isMuteAll = false;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public String getGroupId()
    {
        return groupId;
    }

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

    public int getStatus()
    {
        return status;
    }

    public int getUv()
    {
        return uv;
    }

    @Override
    public String toString()
    {
        // A default instance prints
        // ImGetGroupStatisticsRsp{groupId=,createTime=0,status=0,likeCount=0,pv=0,uv=0,onlineCount=0,isMuteAll=false}.
        return "ImGetGroupStatisticsRsp{" +
            "groupId=" + groupId + ',' +
            "createTime=" + createTime + ',' +
            "status=" + status + ',' +
            "likeCount=" + likeCount + ',' +
            "pv=" + pv + ',' +
            "uv=" + uv + ',' +
            "onlineCount=" + onlineCount + ',' +
            "isMuteAll=" + isMuteAll + '}';
    }
}
