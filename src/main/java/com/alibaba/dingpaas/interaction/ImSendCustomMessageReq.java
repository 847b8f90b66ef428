/*
 * Pairs a group id with a custom message body as a single string; both start empty with the
 * no-argument constructor, and nothing here checks or parses the body.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendCustomMessageReq {
    public String groupId;
    public String body;

    public ImSendCustomMessageReq(
            String groupId,
            String body) {
        this.groupId = groupId;
        this.body = body;
    }

    public ImSendCustomMessageReq() {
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
        return "ImSendCustomMessageReq{" +
                "groupId=" + this.groupId + "," +
                "body=" + this.body +
                "}";
    }
}
