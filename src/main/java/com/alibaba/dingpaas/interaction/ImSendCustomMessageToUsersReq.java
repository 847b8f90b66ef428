/*
 * Carries a custom message body for a group together with the list of receiver ids it is addressed
 * to.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImSendCustomMessageToUsersReq {
    public String groupId;
    public String body;
    public ArrayList<String> receiverList;

    /**
     * receiverList is stored as the same reference the caller passes, not a copy.
     */
    public ImSendCustomMessageToUsersReq(
            String groupId,
            String body,
            ArrayList<String> receiverList) {
        this.groupId = groupId;
        this.body = body;
        this.receiverList = receiverList;
    }

    /**
     * receiverList is left null here while groupId and body start empty; toString prints it as
     * null.
     */
    public ImSendCustomMessageToUsersReq() {
        this.groupId = "";
        this.body = "";
    }

    public String getBody() {
        return this.body;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public ArrayList<String> getReceiverList() {
        return this.receiverList;
    }

    @Override
    public String toString() {
        return "ImSendCustomMessageToUsersReq{" +
                "groupId=" + this.groupId + "," +
                "body=" + this.body + "," +
                "receiverList=" + this.receiverList +
                "}";
    }
}
