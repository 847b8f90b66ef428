/*
 * Result of creating a class: the class ID, title, creator ID and nickname, status, and start and
 * end times, plus the IDs of the RTC room, live, conference, whiteboard, whiteboard recording and
 * chat tied to it. Every field is public and has a plain getter that returns it with no checks.
 * toString prints all thirteen fields in declaration order as name=value pairs joined by commas.
 */
package com.alibaba.dingpaas.sceneclass;

public final class CreateClassRsp {
    /**
     * Class ID.
     */
    public String classId;
    /**
     * Class title.
     */
    public String title;
    /**
     * Create user ID.
     */
    public String createUserId;
    /**
     * Create user name.
     */
    public String createNickname;
    /**
     * Class status.
     */
    public int status;
    /**
     * Class start time, timestamp.
     */
    public long startTime;
    /**
     * Class end time, timestamp.
     */
    public long endTime;
    /**
     * RTC room ID.
     */
    public String roomId;
    /**
     * Live ID.
     */
    public String liveId;
    /**
     * RTC conference ID.
     */
    public String confId;
    /**
     * Whiteboard ID.
     */
    public String whiteboardId;
    /**
     * Whiteboard recording ID.
     */
    public String whiteboardRecordId;
    /**
     * Chat ID.
     */
    public String chatId;

    /**
     * Takes the thirteen values positionally in field order and stores them without validation, so
     * null strings are kept and later printed as null; since ten of the parameters are String,
     * swapping two of them still compiles.
     */
    public CreateClassRsp(
            String classId,
            String title,
            String createUserId,
            String createNickname,
            int status,
            long startTime,
            long endTime,
            String roomId,
            String liveId,
            String confId,
            String whiteboardId,
            String whiteboardRecordId,
            String chatId)
    {
        this.classId = classId;
        this.title = title;
        this.createUserId = createUserId;
        this.createNickname = createNickname;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.roomId = roomId;
        this.liveId = liveId;
        this.confId = confId;
        this.whiteboardId = whiteboardId;
        this.whiteboardRecordId = whiteboardRecordId;
        this.chatId = chatId;
    }

    /**
     * Every string starts empty and status, startTime and endTime start at 0, so a default object
     * prints status=0,startTime=0,endTime=0 alongside empty IDs.
     */
    public CreateClassRsp() {
        this.classId = "";
        this.title = "";
        this.createUserId = "";
        this.createNickname = "";
        this.status = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.roomId = "";
        this.liveId = "";
        this.confId = "";
        this.whiteboardId = "";
        this.whiteboardRecordId = "";
        this.chatId = "";
    }

    public String getChatId() {
        return chatId;
    }

    public String getClassId() {
        return classId;
    }

    public String getConfId() {
        return confId;
    }

    public String getCreateNickname() {
        return createNickname;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the raw int status code; this class defines no constants for its values.
     */
    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    public String getWhiteboardRecordId() {
        return whiteboardRecordId;
    }

    /**
     * Concatenates each field directly, so strings appear without quotes, for example title=Math
     * 101.
     */
    @Override
    public String toString() {
        return "CreateClassRsp{" +
                "classId=" + classId +
                ",title=" + title +
                ",createUserId=" + createUserId +
                ",createNickname=" + createNickname +
                ",status=" + status +
                ",startTime=" + startTime +
                ",endTime=" + endTime +
                ",roomId=" + roomId +
                ",liveId=" + liveId +
                ",confId=" + confId +
                ",whiteboardId=" + whiteboardId +
                ",whiteboardRecordId=" + whiteboardRecordId +
                ",chatId=" + chatId +
        "}";
    }
}
