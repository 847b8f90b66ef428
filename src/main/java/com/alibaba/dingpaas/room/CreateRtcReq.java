/*
 * Packs a room ID, the anchor's ID and nickname, a title, booked start and end times and an
 * extension into an RTC creation request. Here the extension is a single String, not the map used
 * by the instance and room-entry requests.
 */
package com.alibaba.dingpaas.room;

public final class CreateRtcReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 主播ID
     */
    public String anchorId;
    /**
     * 主播昵称
     */
    public String anchorNickname;
    /**
     * 标题
     */
    public String title;
    /**
     * 会议预约开始时间
     */
    public long preStartTime;
    /**
     * 会议预约结束时间
     */
    public long preEndTime;
    /**
     * 扩展字段
     */
    public String extension;

    /**
     * Takes seven positional arguments. preStartTime and preEndTime are adjacent longs, so they
     * must be passed in exactly this order.
     */
    public CreateRtcReq(String roomId, String anchorId, String anchorNickname, String title, long preStartTime, long preEndTime, String extension) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.anchorNickname = anchorNickname;
        this.title = title;
        this.preStartTime = preStartTime;
        this.preEndTime = preEndTime;
        this.extension = extension;
    }

    /**
     * Sets every field, extension included, to an empty string or 0, so no field is null after
     * this constructor runs.
     */
    public CreateRtcReq() {
        this.roomId = "";
        this.anchorId = "";
        this.anchorNickname = "";
        this.title = "";
        this.preStartTime = 0;
        this.preEndTime = 0;
        this.extension = "";
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public String getExtension() {
        return extension;
    }

    public long getPreEndTime() {
        return preEndTime;
    }

    public long getPreStartTime() {
        return preStartTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Lists the fields in declaration order and prints the times as raw long values.
     */
    @Override
    public String toString() {
        return "CreateRtcReq{"
                + "roomId=" + roomId
                + ",anchorId=" + anchorId
                + ",anchorNickname=" + anchorNickname
                + ",title=" + title
                + ",preStartTime=" + preStartTime
                + ",preEndTime=" + preEndTime
                + ",extension=" + extension
                + "}";
    }
}
