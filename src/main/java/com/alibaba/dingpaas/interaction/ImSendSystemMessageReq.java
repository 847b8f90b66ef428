/*
 * Carries a system message body for a group as one string; the no-argument constructor leaves both
 * group id and body empty, and neither constructor checks the values.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendSystemMessageReq {
    public String groupId;
    public String body;

    public ImSendSystemMessageReq(
            String groupId,
            String body) {
        this.groupId = groupId;
        this.body = body;
    }

    public ImSendSystemMessageReq() {
        this.groupId = "";
        this.body = "";
    }

    public String getBody() {
        return this.body;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImSendSystemMessageReq{" +
                "groupId=" + this.groupId + "," +
                "body=" + this.body +
                "}";
    }
}
