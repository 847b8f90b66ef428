/*
 * Holds one passive-mute notice: a message type, a version, the conference ID, the affected user
 * IDs and the mute flag. Both constructors only assign fields and validate nothing. toString
 * prints every field and shows null for a list that was never set.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 被动静音消息
 */

public final class PassiveMuteMicMessage {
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
     * 操作用户列表
     */
    public ArrayList<String> userList;
    /** 
     * 是否被动静音
     */
    public boolean passiveMute;

    public PassiveMuteMicMessage(
            int type,
            long version,
            String confId,
            ArrayList<String> userList,
            boolean passiveMute) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        // Stores the list by reference, so later changes to the caller's list also show through
        // this message.
        this.userList = userList;
        this.passiveMute = passiveMute;
    }

    /**
     * userList is not assigned here and stays null. Code that reads it after this constructor has
     * to set it first or check for null.
     */
    public PassiveMuteMicMessage() {
        this.type = 0;
        this.version = 0;
        this.confId = "";
        this.passiveMute = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getPassiveMute() {
        return passiveMute;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getUserList() {
        return userList;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "PassiveMuteMicMessage{"
            + "type=" + type + ","
            + "version=" + version + ","
            + "confId=" + confId + ","
            + "userList=" + userList + ","
            + "passiveMute=" + passiveMute + ""
            + "}";
    }
}
