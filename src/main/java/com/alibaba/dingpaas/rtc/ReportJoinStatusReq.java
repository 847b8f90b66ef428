/*
 * Describes a client's join attempt for RtcRpcInterface.reportJoinStatus: the conference, a source
 * ID and nickname, an integer join status, a string error code, and integer camera and microphone
 * states. The class stores these values without checking them, and the integers pass through
 * exactly as given. The microphone field keeps the spelling micphoneStatus in its getter too.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 上报加入状态请求
 */

public final class ReportJoinStatusReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 来源ID
     */
    public String sourceId;
    /** 
     * 昵称
     */
    public String nickname;
    /** 
     * 加入状态
     */
    public int joinStatus;
    /** 
     * 错误码
     */
    public String errorCode;
    /** 
     * 摄像头状态
     */
    public int cameraStatus;
    /** 
     * 麦克风状态
     */
    public int micphoneStatus;

    /**
     * Argument order counts here. Swapping neighbouring arguments of the same type, such as
     * confId, sourceId and nickname, or cameraStatus and micphoneStatus, still compiles but fills
     * the wrong fields.
     */
    public ReportJoinStatusReq(
            String confId,
            String sourceId,
            String nickname,
            int joinStatus,
            String errorCode,
            int cameraStatus,
            int micphoneStatus) {
        this.confId = confId;
        this.sourceId = sourceId;
        this.nickname = nickname;
        this.joinStatus = joinStatus;
        this.errorCode = errorCode;
        this.cameraStatus = cameraStatus;
        this.micphoneStatus = micphoneStatus;
    }

    /**
     * All four strings start empty and all three integers start at 0, so no field is null after
     * this constructor.
     */
    public ReportJoinStatusReq() {
        this.confId = "";
        this.sourceId = "";
        this.nickname = "";
        this.joinStatus = 0;
        this.errorCode = "";
        this.cameraStatus = 0;
        this.micphoneStatus = 0;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public String getConfId() {
        return confId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getMicphoneStatus() {
        return micphoneStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Prints the fields in declaration order. A null string passed to the full constructor shows
     * up as null.
     */
    @Override
    public String toString() {
        return "ReportJoinStatusReq{"
            + "confId=" + confId + ","
            + "sourceId=" + sourceId + ","
            + "nickname=" + nickname + ","
            + "joinStatus=" + joinStatus + ","
            + "errorCode=" + errorCode + ","
            + "cameraStatus=" + cameraStatus + ","
            + "micphoneStatus=" + micphoneStatus + ""
            + "}";
    }
}
