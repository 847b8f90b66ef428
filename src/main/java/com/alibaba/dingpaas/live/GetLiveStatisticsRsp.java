/*
 * Holds the figures paired with getLiveStatistics: two long values, duration and watchTime, plus
 * the cover URL and title strings. All of them are public and mutable, with plain getters.
 */
package com.alibaba.dingpaas.live;

public final class GetLiveStatisticsRsp {

    public long duration;

    public String coverUrl;

    public String title;

    public long watchTime;

    public GetLiveStatisticsRsp(
            long duration,
            String coverUrl,
            String title,
            long watchTime) {
        this.duration = duration;
        this.coverUrl = coverUrl;
        this.title = title;
        this.watchTime = watchTime;
    }

    /**
     * The defaults give zero for both longs and empty strings for the text, so a fresh instance
     * never has null fields.
     */
    public GetLiveStatisticsRsp() {
        this.duration = 0L;
        this.coverUrl = "";
        this.title = "";
        this.watchTime = 0L;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public long getWatchTime() {
        return watchTime;
    }

    @Override
    public String toString() {
        // For example, duration 3600, an empty cover, title Demo and watchTime 120 give
        // GetLiveStatisticsRsp{duration=3600,coverUrl=,title=Demo,watchTime=120}.
        StringBuilder builder = new StringBuilder(32);
        builder.append("GetLiveStatisticsRsp").append("{");
        builder.append("duration=").append(duration);
        builder.append(",").append("coverUrl=").append(coverUrl);
        builder.append(",").append("title=").append(title);
        builder.append(",").append("watchTime=").append(watchTime);
        builder.append("}");
        return builder.toString();
    }

}
