/*
 * Describes one room notification message as public fields with getters and a toString: room id,
 * message id, integer type, sender id, content string and sender info.
 */
package com.alibaba.dingpaas.room;

/*
通知消息模型
 */
public final class RoomNotificationModel {
    /*
    房间id
     */
    public String roomId;
    /*
    消息uuid
     */
    public String messageId;
    /*
    消息类型
     */
    public int type;
    /*
    发送者uid
     */
    public String senderId;
    /*
    消息内容
     */
    public String data;
    /*
    发送端信息
     */
    public String senderInfo;

    /**
     * Copies each argument as it is. type is a plain int with no range check here.
     */
    public RoomNotificationModel(
            String roomId,
            String messageId,
            int type,
            String senderId,
            String data,
            String senderInfo) {
        this.roomId = roomId;
        this.messageId = messageId;
        this.type = type;
        this.senderId = senderId;
        this.data = data;
        this.senderInfo = senderInfo;
    }

    /**
     * Only type is set, to 0. The five string fields stay null, so the getters return null and
     * toString prints "null" for them.
     */
    public RoomNotificationModel() {
        this.type = 0;
    }

    public String getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderInfo() {
        return senderInfo;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RoomNotificationModel{" +
                "roomId=" + roomId + "," +
                "messageId=" + messageId + "," +
                "type=" + type + "," +
                "senderId=" + senderId + "," +
                "data=" + data + "," +
                "senderInfo=" + senderInfo +
                "}";
    }
}
