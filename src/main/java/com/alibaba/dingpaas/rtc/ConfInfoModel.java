/*
 * Gathers one conference's state: tenant, app, room and conference IDs, the member list, title,
 * status, four time points plus a duration, source fields, extension, anchor ID and nickname,
 * playback URL and a mute-all flag. Status-change, invite and detail-response objects embed it, so
 * its toString output nests inside theirs.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 会议信息实体类
 */
public final class ConfInfoModel {
    /** 企业ID */
    public String tenantId;
    /** 应用ID */
    public String appId;
    /** 会议房间ID */
    public String roomId;
    /** 会议ID */
    public String confId;
    /** 会议成员列表 */
    public ArrayList<ConfUserModel> userList;
    /** 会议标题 */
    public String title;
    /** 会议状态 */
    public int status;
    /** 预定开始时间 */
    public long preStartTime;
    /** 预定结束时间 */
    public long preEndTime;
    /** 开始时间 */
    public long startTime;
    /** 结束时间 */
    public long endTime;
    /** 持续时长 */
    public long duration;
    /** 创建来源 */
    public int source;
    /** 来源ID */
    public String sourceId;
    /** 扩展信息 */
    public String extension;
    /** 主持人ID */
    public String anchorId;
    /** 主持人昵称 */
    public String anchorNickname;
    /** 回放地址 */
    public String playbackUrl;
    /** 全体静音 */
    public boolean muteAll;

    /**
     * Stores the nineteen arguments in order with no validation. Times and duration are kept as
     * raw longs, and nothing checks that startTime precedes endTime or that duration matches their
     * difference. The userList reference is kept as passed, so later changes to that list show up
     * here.
     */
    public ConfInfoModel(String tenantId, String appId, String roomId, String confId, ArrayList<ConfUserModel> userList, String title, int status, long preStartTime, long preEndTime, long startTime, long endTime, long duration, int source, String sourceId, String extension, String anchorId, String anchorNickname, String playbackUrl, boolean muteAll) {
        this.tenantId = tenantId;
        this.appId = appId;
        this.roomId = roomId;
        this.confId = confId;
        this.userList = userList;
        this.title = title;
        this.status = status;
        this.preStartTime = preStartTime;
        this.preEndTime = preEndTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.source = source;
        this.sourceId = sourceId;
        this.extension = extension;
        this.anchorId = anchorId;
        this.anchorNickname = anchorNickname;
        this.playbackUrl = playbackUrl;
        this.muteAll = muteAll;
    }

    /**
     * Every scalar and String field gets a default of 0, "" or false, but userList is skipped and
     * stays null, so code that iterates getUserList() on a default instance needs a null check.
     */
    public ConfInfoModel() {
        //Initialize Input and Output parameters
        this.tenantId = "";
        this.appId = "";
        this.roomId = "";
        this.confId = "";
        this.title = "";
        this.status = 0;
        this.preStartTime = 0;
        this.preEndTime = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.duration = 0;
        this.source = 0;
        this.sourceId = "";
        this.extension = "";
        this.anchorId = "";
        this.anchorNickname = "";
        this.playbackUrl = "";
        this.muteAll = false;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public String getAppId() {
        return appId;
    }

    public String getConfId() {
        return confId;
    }

    /**
     * Returns the stored duration as is; it is not computed from startTime and endTime.
     */
    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getExtension() {
        return extension;
    }

    public boolean getMuteAll() {
        return muteAll;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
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

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries through it changes
     * this model.
     */
    public ArrayList<ConfUserModel> getUserList() {
        return userList;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields in declaration order. userList expands through ArrayList's
        // toString, which calls ConfUserModel.toString for each member, so the output grows with
        // the member count. An empty list prints as "[]" and an unset one as "null".
        return "ConfInfoModel{" +
                "tenantId=" + tenantId +
                "," + "appId=" + appId +
                "," + "roomId=" + roomId +
                "," + "confId=" + confId +
                "," + "userList=" + userList +
                "," + "title=" + title +
                "," + "status=" + status +
                "," + "preStartTime=" + preStartTime +
                "," + "preEndTime=" + preEndTime +
                "," + "startTime=" + startTime +
                "," + "endTime=" + endTime +
                "," + "duration=" + duration +
                "," + "source=" + source +
                "," + "sourceId=" + sourceId +
                "," + "extension=" + extension +
                "," + "anchorId=" + anchorId +
                "," + "anchorNickname=" + anchorNickname +
                "," + "playbackUrl=" + playbackUrl +
                "," + "muteAll=" + muteAll +
                "}";
    }
}
