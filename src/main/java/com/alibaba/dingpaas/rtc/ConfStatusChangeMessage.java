/*
 * Reports a conference's new int status together with the full ConfInfoModel, plus the message
 * type and version. Status exists both here and inside confInfo; this class sets the two
 * independently and does not keep them in step.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 会议状态改变消息
 */
public final class ConfStatusChangeMessage {
    /** 消息类型 */
    public int type;
    /** 版本号 */
    public long version;
    /** 会议状态 */
    public int status;
    /** 会议信息 */
    public ConfInfoModel confInfo;

    public ConfStatusChangeMessage(int type, long version, int status, ConfInfoModel confInfo) {
        this.type = type;
        this.version = version;
        this.status = status;
        this.confInfo = confInfo;
    }

    /**
     * confInfo is left null here, so getConfInfo() returns null until it is assigned.
     */
    public ConfStatusChangeMessage() {
        //Initialize Input and Output parameters
        this.type = 0;
        this.version = 0;
        this.status = 0;
    }

    public ConfInfoModel getConfInfo() {
        return confInfo;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "ConfStatusChangeMessage{" +
                "type=" + type +
                "," + "version=" + version +
                "," + "status=" + status +
                "," + "confInfo=" + confInfo +
                "}";
    }
}
