/*
 * Gathers what a request to create a live stream in a room needs: room and anchor IDs, title,
 * planned start and end, introduction, cover URL and a free-form custom field. Values go in
 * through the eight-argument constructor or the public fields and come back through the getters.
 * toString lists all eight fields for logging.
 */
package com.alibaba.dingpaas.room;

public final class CreateLiveReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 主播ID
     */
    public String anchorId;
    /**
     * 标题
     */
    public String title;
    /**
     * 计划开始时间
     */
    public long preStartDate;
    /**
     * 计划结束时间
     */
    public long preEndDate;
    /**
     * 直播介绍
     */
    public String introduction;
    /**
     * 直播间封面url
     */
    public String coverUrl;
    /**
     * 直播间自定义字段
     */
    public String userDefineField;

    /**
     * Argument order matters. preStartDate comes before preEndDate, and both are plain longs, so
     * passing them in swapped order still compiles without error.
     */
    public CreateLiveReq(String roomId, String anchorId, String title, long preStartDate, long preEndDate, String introduction, String coverUrl, String userDefineField) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.title = title;
        this.preStartDate = preStartDate;
        this.preEndDate = preEndDate;
        this.introduction = introduction;
        this.coverUrl = coverUrl;
        this.userDefineField = userDefineField;
    }

    /**
     * Every field gets a non-null default here: strings are empty and both planned dates are 0.
     * Getters and toString therefore return no nulls until a field is reassigned.
     */
    public CreateLiveReq() {
        this.roomId = "";
        this.anchorId = "";
        this.title = "";
        this.preStartDate = 0;
        this.preEndDate = 0;
        this.introduction = "";
        this.coverUrl = "";
        this.userDefineField = "";
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getPreEndDate() {
        return preEndDate;
    }

    public long getPreStartDate() {
        return preStartDate;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserDefineField() {
        return userDefineField;
    }

    @Override
    public String toString() {
        return "CreateLiveReq{"
                + "roomId=" + roomId
                + ",anchorId=" + anchorId
                + ",title=" + title
                + ",preStartDate=" + preStartDate
                + ",preEndDate=" + preEndDate
                + ",introduction=" + introduction
                + ",coverUrl=" + coverUrl
                + ",userDefineField=" + userDefineField
                + "}";
    }
}
