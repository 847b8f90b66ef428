/*
 * Describes one message in a group: its group and message ids, a numeric type code, the sender id,
 * and the payload and sender details as strings.
 */
package com.alibaba.dingpaas.interaction;

public final class ImMessage {
    public String groupId;
    public String messageId;
    public int type;
    public String senderId;
    public String data;
    public String senderInfo;

    public ImMessage(
            String groupId,
            String messageId,
            int type,
            String senderId,
            String data,
            String senderInfo) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.type = type;
        this.senderId = senderId;
        this.data = data;
        this.senderInfo = senderInfo;
    }

    /**
     * Every field starts non-null here: strings are empty and type is zero, so the getters return
     * no null for an object built this way unless a public field is later reassigned.
     */
    public ImMessage() {
        this.groupId = "";
        this.messageId = "";
        this.type = 0;
        this.senderId = "";
        this.data = "";
        this.senderInfo = "";
    }

    public String getData() {
        return this.data;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public String getSenderInfo() {
        return this.senderInfo;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Field values are joined without quotes or escaping, so a data string containing commas or
     * braces blurs the field boundaries in the output.
     */
    @Override
    public String toString() {
        return "ImMessage{" +
                "groupId=" + this.groupId + "," +
                "messageId=" + this.messageId + "," +
                "type=" + this.type + "," +
                "senderId=" + this.senderId + "," +
                "data=" + this.data + "," +
                "senderInfo=" + this.senderInfo +
                "}";
    }
}
