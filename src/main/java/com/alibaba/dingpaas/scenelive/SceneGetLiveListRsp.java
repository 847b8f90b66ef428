/*
 * Holds one page of live sessions as SceneLiveInfoModel entries, together with the total count,
 * the page total and a flag telling whether more pages exist.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.ArrayList;

/** 获取直播任务列表响应 */
public final class SceneGetLiveListRsp {
    /**
     * * 直播任务列表
     */
    public ArrayList<SceneLiveInfoModel> liveList;
    /**
     * * 总条数
     */
    public int totalCount;
    /**
     * * 是否还有更多
     */
    public boolean hasMore;
    /**
     * * 总页数
     */
    public int pageTotal;
    public SceneGetLiveListRsp(
            ArrayList<SceneLiveInfoModel> liveList,
            int totalCount,
            boolean hasMore,
            int pageTotal) {
        this.liveList = liveList;
        this.totalCount = totalCount;
        this.hasMore = hasMore;
        this.pageTotal = pageTotal;
    }
    /**
     * Only the counters and the flag are set here; liveList is left null, so iterating
     * getLiveList() on a default object throws NullPointerException.
     */
    public SceneGetLiveListRsp() {
        this.totalCount = 0;
        this.hasMore = false;
        this.pageTotal = 0;
    }
    /**
     * hasMore, totalCount and pageTotal are stored independently. Nothing here derives one from
     * another, so they can disagree if they are set inconsistently.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public ArrayList<SceneLiveInfoModel> getLiveList() {
        return liveList;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "SceneGetLiveListRsp{" +
                "liveList=" + liveList +
        ",totalCount=" + totalCount +
        ",hasMore=" + hasMore +
        ",pageTotal=" + pageTotal +
        "}";
    }
}
