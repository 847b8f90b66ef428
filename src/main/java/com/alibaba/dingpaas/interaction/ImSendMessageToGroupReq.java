/*
 * Carries a message for a whole group: a type code, a string payload and two flags for skipping
 * the mute check and the audit.
 */
package com.alibaba.dingpaas.interaction;

public final class ImSendMessageToGroupReq {
    public String groupId;
    public int type;
    public String data;
    public boolean skipMuteCheck;
    public boolean skipAudit;

    /**
     * Each argument is stored unchanged, with no validation of type or data.
     */
    public ImSendMessageToGroupReq(
            String groupId,
            int type,
            String data,
            boolean skipMuteCheck,
            boolean skipAudit) {
        this.groupId = groupId;
        this.type = type;
        this.data = data;
        this.skipMuteCheck = skipMuteCheck;
        this.skipAudit = skipAudit;
    }

    /**
     * Both skip flags default to false, so neither skip is requested unless a flag is set
     * afterwards; strings start empty and type at zero.
     */
    public ImSendMessageToGroupReq() {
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
        return "ImSendMessageToGroupReq{" +
                "groupId=" + this.groupId + "," +
                "type=" + this.type + "," +
                "data=" + this.data + "," +
                "skipMuteCheck=" + this.skipMuteCheck + "," +
                "skipAudit=" + this.skipAudit +
                "}";
    }
}
