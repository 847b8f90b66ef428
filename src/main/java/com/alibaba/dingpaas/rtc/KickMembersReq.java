/*
 * Names a conference and the user IDs to remove, given as plain Strings rather than ConfUserModel
 * objects.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 踢人
 */
public final class KickMembersReq {
    /** 会议ID */
    public String confId;
    /** 成员ID列表 */
    public ArrayList<String> kickedUserList;

    public KickMembersReq(String confId, ArrayList<String> kickedUserList) {
        this.confId = confId;
        this.kickedUserList = kickedUserList;
    }

    /**
     * kickedUserList stays null here; only confId gets a default, "".
     */
    public KickMembersReq() {
        //Initialize Input and Output parameters
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    public ArrayList<String> getKickedUserList() {
        return kickedUserList;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList's toString, e.g. "kickedUserList=[u1, u2]".
        return "KickMembersReq{" +
                "confId=" + confId +
                "," + "kickedUserList=" + kickedUserList +
                "}";
    }
}
