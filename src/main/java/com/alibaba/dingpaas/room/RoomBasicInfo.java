/*
 * Carries a room's basic facts (room id, title, owner id and domain) as public mutable strings,
 * with getters and a toString that joins them as name=value pairs.
 */
package com.alibaba.dingpaas.room;

/*
房间基本信息
 */
public final class RoomBasicInfo {
    /*
    房间id
     */
    public String roomId;
    /*
    房间标题
     */
    public String title;
    /*
    房主id
     */
    public String ownerId;
    /*
    创建房间的域
     */
    public String domain;

    public RoomBasicInfo(
            String roomId,
            String title,
            String ownerId,
            String domain) {
        this.roomId = roomId;
        this.title = title;
        this.ownerId = ownerId;
        this.domain = domain;
    }

    /**
     * Every field starts as an empty string, so the getters and toString see no null unless a
     * caller later assigns one.
     */
    public RoomBasicInfo() {
        this.roomId = "";
        this.title = "";
        this.ownerId = "";
        this.domain = "";
    }

    public String getDomain() {
        return domain;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "RoomBasicInfo{" +
                "roomId=" + roomId + "," +
                "title=" + title + "," +
                "ownerId=" + ownerId + "," +
                "domain=" + domain +
                "}";
    }
}
