/*
 * Describes one conference member: identity and nickname, an extension string, int status codes
 * for membership, camera and microphone, an error code, source and device IDs, enter and leave
 * times with a duration, a tenant ID and two mute flags. It appears in member lists, as an invite
 * caller, as a command user and in the add-members request, so a change to its fields or toString
 * affects all of them.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 会议成员实体类
 */
public final class ConfUserModel {
    /** 用户ID */
    public String userId;
    /** 昵称 */
    public String nickname;
    /** 扩展信息 */
    public String extension;
    /** 成员状态 */
    public int status;
    /** 错误码 */
    public String errorCode;
    /** 摄像头状态 */
    public int cameraStatus;
    /** 麦克风状态 */
    public int micphoneStatus;
    /** 创建时来源 */
    public int source;
    /** 来源ID */
    public String sourceId;
    /** 设备ID */
    public String deviceId;
    /** 进入时间 */
    public long enterTime;
    /** 离开时间 */
    public long leaveTime;
    /** 企业ID */
    public String tenantId;
    /** 持续时长 */
    public long duration;
    /** 是否是被动静音 */
    public boolean passiveMute;
    /** 是否是主动静音 */
    public boolean positiveMute;

    /**
     * Takes sixteen arguments in field order and stores each unchanged. passiveMute and
     * positiveMute are separate flags, and nothing here stops both from being true at once.
     */
    public ConfUserModel(String userId, String nickname, String extension, int status, String errorCode, int cameraStatus, int micphoneStatus, int source, String sourceId, String deviceId, long enterTime, long leaveTime, String tenantId, long duration, boolean passiveMute, boolean positiveMute) {
        this.userId = userId;
        this.nickname = nickname;
        this.extension = extension;
        this.status = status;
        this.errorCode = errorCode;
        this.cameraStatus = cameraStatus;
        this.micphoneStatus = micphoneStatus;
        this.source = source;
        this.sourceId = sourceId;
        this.deviceId = deviceId;
        this.enterTime = enterTime;
        this.leaveTime = leaveTime;
        this.tenantId = tenantId;
        this.duration = duration;
        this.passiveMute = passiveMute;
        this.positiveMute = positiveMute;
    }

    /**
     * All sixteen fields receive a default, so a default instance has no null fields: Strings
     * become "", ints and longs 0, and booleans false.
     */
    public ConfUserModel() {
        //Initialize Input and Output parameters
        this.userId = "";
        this.nickname = "";
        this.extension = "";
        this.status = 0;
        this.errorCode = "";
        this.cameraStatus = 0;
        this.micphoneStatus = 0;
        this.source = 0;
        this.sourceId = "";
        this.deviceId = "";
        this.enterTime = 0;
        this.leaveTime = 0;
        this.tenantId = "";
        this.duration = 0;
        this.passiveMute = false;
        this.positiveMute = false;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns duration as stored. It is not derived from enterTime and leaveTime, and no relation
     * between the three is enforced here.
     */
    public long getDuration() {
        return duration;
    }

    public long getEnterTime() {
        return enterTime;
    }

    /**
     * errorCode is a String, unlike the int status fields, so comparisons need equals rather than
     * ==.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getExtension() {
        return extension;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public int getMicphoneStatus() {
        return micphoneStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean getPassiveMute() {
        return passiveMute;
    }

    public boolean getPositiveMute() {
        return positiveMute;
    }

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Emits all sixteen fields. ConfInfoModel and the list responses print their members
        // through this method, so this format shows up nested in their output, e.g.
        // "ConfUserModel{userId=u1,nickname=A,...}".
        return "ConfUserModel{" +
                "userId=" + userId +
                "," + "nickname=" + nickname +
                "," + "extension=" + extension +
                "," + "status=" + status +
                "," + "errorCode=" + errorCode +
                "," + "cameraStatus=" + cameraStatus +
                "," + "micphoneStatus=" + micphoneStatus +
                "," + "source=" + source +
                "," + "sourceId=" + sourceId +
                "," + "deviceId=" + deviceId +
                "," + "enterTime=" + enterTime +
                "," + "leaveTime=" + leaveTime +
                "," + "tenantId=" + tenantId +
                "," + "duration=" + duration +
                "," + "passiveMute=" + passiveMute +
                "," + "positiveMute=" + positiveMute +
                "}";
    }
}
