/*
 * Announces a conference-wide mute state through a single muteAll boolean, tagged with type and
 * version. ConfInfoModel has its own muteAll field, and this class does not touch it.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 全体静音消息
 */
public final class MuteAllMicMessage {
    /** 消息类型 */
    public int type;
    /** 版本号 */
    public long version;
    /** 会议ID */
    public String confId;
    /** 是否全体静音 */
    public boolean muteAll;

    public MuteAllMicMessage(int type, long version, String confId, boolean muteAll) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        this.muteAll = muteAll;
    }

    /**
     * All four fields get defaults of 0, 0, "" and false, so no field is null.
     */
    public MuteAllMicMessage() {
        //Initialize Input and Output parameters
        this.type = 0;
        this.version = 0;
        this.confId = "";
        this.muteAll = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getMuteAll() {
        return muteAll;
    }

    public int getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "MuteAllMicMessage{" +
                "type=" + type +
                "," + "version=" + version +
                "," + "confId=" + confId +
                "," + "muteAll=" + muteAll +
                "}";
    }
}
