/*
 * Reports a microphone open or closed state for a list of user IDs in one conference, with type
 * and version. The single open flag applies to every ID in userList, so giving users different
 * states takes separate messages.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 麦克风静音
 */
public final class MuteMessage {
    /** 消息类型 */
    public int type;
    /** 版本号 */
    public long version;
    /** 会议ID */
    public String confId;
    /** 成员ID列表 */
    public ArrayList<String> userList;
    /** 是否打开麦克风 */
    public boolean open;

    public MuteMessage(int type, long version, String confId, ArrayList<String> userList, boolean open) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        this.userList = userList;
        this.open = open;
    }

    /**
     * userList is left null here, while the other four fields get 0, "" or false.
     */
    public MuteMessage() {
        //Initialize Input and Output parameters
        this.type = 0;
        this.version = 0;
        this.confId = "";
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

    public ArrayList<String> getUserList() {
        return userList;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // userList prints via ArrayList's toString, e.g. "userList=[u1, u2]", or as "null" when
        // unset.
        return "MuteMessage{" +
                "type=" + type +
                "," + "version=" + version +
                "," + "confId=" + confId +
                "," + "userList=" + userList +
                "," + "open=" + open +
                "}";
    }
}
