/*
 * Message reporting user status changes in a conference: a type code, a version, the conference ID
 * and a list of ConfUserModel entries.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * Describes the UserStatusChange message.
 */
public final class UserStatusChangeMessage {

    public int type;


    public long version;

    /**
     * Conference ID.
     */
    public String confId;


    public ArrayList<ConfUserModel> userList;

    public UserStatusChangeMessage(
            int type,
            long version,
            String confId,
            ArrayList<ConfUserModel> userList)
    {
        this.type = type;
        this.version = version;
        this.confId = confId;
        this.userList = userList;
    }

    /**
     * Unlike the other fields, userList is not set here and stays null, so getUserList returns
     * null and toString prints userList=null.
     */
    public UserStatusChangeMessage() {
        this.type = 0;
        this.version = 0;
        this.confId = "";


    }

    public String getConfId() {
        return confId;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this message.
     */
    public ArrayList<ConfUserModel> getUserList() {
        return userList;
    }

    public long getVersion() {
        return version;
    }


    @Override
    public String toString() {
        return "UserStatusChangeMessage{" +
                "type=" + type +
                ",version=" + version +
                ",confId=" + confId +
                ",userList=" + userList +
        "}";
    }

}
