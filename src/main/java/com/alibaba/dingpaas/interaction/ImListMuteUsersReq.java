/*
 * Names the group whose muted users are to be listed; the no-argument constructor sets the group
 * id to an empty string.
 */
package com.alibaba.dingpaas.interaction;

public final class ImListMuteUsersReq {
    public String groupId;

    public ImListMuteUsersReq(
            String groupId) {
        this.groupId = groupId;
    }

    public ImListMuteUsersReq() {
        this.groupId = "";
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImListMuteUsersReq{" +
                "groupId=" + this.groupId +
                "}";
    }
}
