/*
 * Like the group send request, but addressed to a list of receiver ids within the group, with the
 * same type code, payload and two skip flags.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImSendMessageToGroupUsersReq {
    public String groupId;
    public int type;
    public String data;
    public ArrayList<String> receiverIdList;
    public boolean skipMuteCheck;
    public boolean skipAudit;

    /**
     * receiverIdList keeps the caller's list reference, so edits to that list after construction
     * change what this request carries.
     */
    public ImSendMessageToGroupUsersReq(
            String groupId,
            int type,
            String data,
            ArrayList<String> receiverIdList,
            boolean skipMuteCheck,
            boolean skipAudit) {
        this.groupId = groupId;
        this.type = type;
        this.data = data;
        this.receiverIdList = receiverIdList;
        this.skipMuteCheck = skipMuteCheck;
        this.skipAudit = skipAudit;
    }

    /**
     * receiverIdList is not set here and remains null; the skip flags default to false, strings to
     * empty and type to zero.
     */
    public ImSendMessageToGroupUsersReq() {
        this.groupId = "";
        this.type = 0;
        this.data = "";
        this.skipMuteCheck = false;
        this.skipAudit = false;
    }

    public String getData() {
        return this.data;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public ArrayList<String> getReceiverIdList() {
        return this.receiverIdList;
    }

    public boolean getSkipAudit() {
        return this.skipAudit;
    }

    public boolean getSkipMuteCheck() {
        return this.skipMuteCheck;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // The receiver list is printed with ArrayList's own toString, in list order, or as null
        // when unset.
        return "ImSendMessageToGroupUsersReq{" +
                "groupId=" + this.groupId + "," +
                "type=" + this.type + "," +
                "data=" + this.data + "," +
                "receiverIdList=" + this.receiverIdList + "," +
                "skipMuteCheck=" + this.skipMuteCheck + "," +
                "skipAudit=" + this.skipAudit +
                "}";
    }
}
