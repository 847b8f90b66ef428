/*
 * Holds one positive-mute notice with the same layout as the passive one: type, version,
 * conference ID, affected user IDs, and a positiveMute flag. Values go in through the constructors
 * or the public fields and come out unchanged through the getters and toString.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 主动静音消息
 */

public final class PositiveMuteMicMessage {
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
     * 是否主动静音
     */
    public boolean positiveMute;

    public PositiveMuteMicMessage(
            int type,
            long version,
            String confId,
            ArrayList<String> userList,
            boolean positiveMute) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        // The caller's list is kept as is, not copied, so both sides share one ArrayList.
        this.userList = userList;
        this.positiveMute = positiveMute;
    }

    /**
     * Only the scalar fields and confId get defaults here. userList remains null, so getUserList
     * returns null until it is assigned.
     */
    public PositiveMuteMicMessage() {
        this.type = 0;
        this.version = 0;
        this.confId = "";
        this.positiveMute = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getPositiveMute() {
        return positiveMute;
    }

    public int getType() {
        return type;
    }

    /**
     * Hands back the same list instance held in the field.
     */
    public ArrayList<String> getUserList() {
        return userList;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "PositiveMuteMicMessage{"
            + "type=" + type + ","
            + "version=" + version + ","
            + "confId=" + confId + ","
            + "userList=" + userList + ","
            + "positiveMute=" + positiveMute + ""
            + "}";
    }
}
