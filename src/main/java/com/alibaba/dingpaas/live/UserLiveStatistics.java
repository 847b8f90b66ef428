/*
 * Holds per-user viewing totals: two long counters, one for live watching and one for playback
 * watching, keyed by a uid string.
 */
package com.alibaba.dingpaas.live;

public final class UserLiveStatistics {
    
    public long watchLiveTime;

    public long watchPlaybackTime;

    public String uid;

    public UserLiveStatistics(
            long watchLiveTime,
            long watchPlaybackTime,
            String uid) {
        this.watchLiveTime = watchLiveTime;
        this.watchPlaybackTime = watchPlaybackTime;
        this.uid = uid;
    }

    /**
     * A default instance has both counters at 0 and an empty uid.
     */
    public UserLiveStatistics() {
        this.watchLiveTime = 0;
        this.watchPlaybackTime = 0;
        this.uid = "";
    }

    public String getUid() {
        return uid;
    }

    public long getWatchLiveTime() {
        return watchLiveTime;
    }

    public long getWatchPlaybackTime() {
        return watchPlaybackTime;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, so a default instance reads
        // UserLiveStatistics{watchLiveTime=0,watchPlaybackTime=0,uid=}.
        return "UserLiveStatistics{" +
                "watchLiveTime=" + watchLiveTime +
                ",watchPlaybackTime=" + watchPlaybackTime +
                ",uid=" + uid +
        "}";
    }

}
