/*
 * Describes a camera on/off change for one user in one conference, tagged with an int type and a
 * long version. All five fields are primitives or Strings, so the no-argument constructor fills
 * each one with 0, "" or false. The getters return the fields unchanged, and because the fields
 * are public they can also be written directly.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 开关摄像头消息
 */
public final class CameraMessage {
    /** 消息类型 */
    public int type;
    /** 版本号 */
    public long version;
    /** 会议ID */
    public String confId;
    /** 操作用户ID */
    public String userId;
    /** 是否打开摄像头 */
    public boolean open;

    public CameraMessage(int type, long version, String confId, String userId, boolean open) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        this.userId = userId;
        this.open = open;
    }

    public CameraMessage() {
        //Initialize Input and Output parameters
        this.type = 0;
        this.version = 0;
        this.confId = "";
        this.userId = "";
        this.open = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getOpen() {
        return open;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Produces output such as "CameraMessage{type=1,version=3,confId=c1,userId=u1,open=true}".
        return "CameraMessage{" +
                "type=" + type +
                "," + "version=" + version +
                "," + "confId=" + confId +
                "," + "userId=" + userId +
                "," + "open=" + open +
                "}";
    }
}
