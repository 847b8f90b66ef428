/*
 * Describes a live stream as returned by the creation call: IDs, title, push, play and live URLs,
 * actual and planned start and end times, duration, a numeric status and an introduction. It is a
 * passive record. The thirteen-argument constructor or the public fields fill it, the getters read
 * it back, and toString prints every field.
 */
package com.alibaba.dingpaas.room;

public final class CreateLiveRsp {
    /**
     * 主播ID
     */
    public String anchorId;
    /**
     * 直播id
     */
    public String liveId;
    /**
     * 直播名称
     */
    public String title;
    /**
     * 播流地址
     */
    public String playUrl;
    /**
     * 创建直播时间
     */
    public long createDate;
    /**
     * 结束直播时间
     */
    public long endDate;
    /**
     * 计划开始时间
     */
    public long preStartDate;
    /**
     * 计划结束时间
     */
    public long preEndDate;
    /**
     * 直播时长
     */
    public long duration;
    /**
     * 推流地址
     */
    public String pushUrl;
    /**
     * 直播地址
     */
    public String liveUrl;
    /**
     * 直播状态
     */
    public int status;
    /**
     * 直播介绍
     */
    public String introduction;

    /**
     * Takes thirteen positional arguments, including five adjacent longs (createDate, endDate,
     * preStartDate, preEndDate, duration). A misplaced long still compiles, so callers must follow
     * this exact order.
     */
    public CreateLiveRsp(String anchorId, String liveId, String title, String playUrl, long createDate, long endDate, long preStartDate, long preEndDate, long duration, String pushUrl, String liveUrl, int status, String introduction) {
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.title = title;
        this.playUrl = playUrl;
        this.createDate = createDate;
        this.endDate = endDate;
        this.preStartDate = preStartDate;
        this.preEndDate = preEndDate;
        this.duration = duration;
        this.pushUrl = pushUrl;
        this.liveUrl = liveUrl;
        this.status = status;
        this.introduction = introduction;
    }

    /**
     * All strings default to empty and all numbers to 0. A freshly built response therefore shows
     * status 0 and duration 0 rather than null, and code reading it cannot tell an unset value
     * from a real 0.
     */
    public CreateLiveRsp() {
        this.anchorId = "";
        this.liveId = "";
        this.title = "";
        this.playUrl = "";
        this.createDate = 0;
        this.endDate = 0;
        this.preStartDate = 0;
        this.preEndDate = 0;
        this.duration = 0;
        this.pushUrl = "";
        this.liveUrl = "";
        this.status = 0;
        this.introduction = "";
    }

    public String getAnchorId() {
        return anchorId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getPreEndDate() {
        return preEndDate;
    }

    public long getPreStartDate() {
        return preStartDate;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Returns the raw int exactly as stored, with no mapping applied.
     */
    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Prints the fields in declaration order, not in the alphabetical order of the getters above.
     */
    @Override
    public String toString() {
        return "CreateLiveRsp{"
                + "anchorId=" + anchorId
                + ",liveId=" + liveId
                + ",title=" + title
                + ",playUrl=" + playUrl
                + ",createDate=" + createDate
                + ",endDate=" + endDate
                + ",preStartDate=" + preStartDate
                + ",preEndDate=" + preEndDate
                + ",duration=" + duration
                + ",pushUrl=" + pushUrl
                + ",liveUrl=" + liveUrl
                + ",status=" + status
                + ",introduction=" + introduction
                + "}";
    }
}
