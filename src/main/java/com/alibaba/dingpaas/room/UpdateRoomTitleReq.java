/*
 * Carries a request to change a room's title, pairing the room id with the new title. toString
 * prints both as name=value pairs.
 */
package com.alibaba.dingpaas.room;

/*
更新房间标题请求
 */
public final class UpdateRoomTitleReq {
    /*
    语音/视频房间id
     */
    public String roomId;
    /*
    修改的标题
     */
    public String title;

    public UpdateRoomTitleReq(
            String roomId,
            String title) {
        this.roomId = roomId;
        this.title = title;
    }

    /**
     * Both fields default to empty strings rather than null.
     */
    public UpdateRoomTitleReq() {
        this.roomId = "";
        this.title = "";
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "UpdateRoomTitleReq{" +
                "roomId=" + roomId + "," +
                "title=" + title +
                "}";
    }
}
