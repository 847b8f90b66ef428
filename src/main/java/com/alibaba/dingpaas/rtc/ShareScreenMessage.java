/*
 * Holds one screen-share notice: a message type, a version, the conference ID, the single user who
 * acted, and whether sharing is on. Unlike the mute messages, it names one user as a String rather
 * than a list. This means both constructors can leave every field non-null.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 屏幕共享消息
 */

public final class ShareScreenMessage {
    /** 
     * 消息类型
     */
    public int type;
    /** 
     * 版本
     */
    public long version;
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 操作用户id
     */
    public String userId;
    /** 
     * 是否开启屏幕共享
     */
    public boolean open;

    /**
     * The arguments are assigned in the order given. userId sits next to confId and is also a
     * String, so mixing the two up still compiles.
     */
    public ShareScreenMessage(
            int type,
            long version,
            String confId,
            String userId,
            boolean open) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        this.userId = userId;
        this.open = open;
    }

    /**
     * Every field gets a default, including userId as an empty string, so toString on a fresh
     * instance never prints null.
     */
    public ShareScreenMessage() {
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
        return "ShareScreenMessage{"
            + "type=" + type + ","
            + "version=" + version + ","
            + "confId=" + confId + ","
            + "userId=" + userId + ","
            + "open=" + open + ""
            + "}";
    }
}
