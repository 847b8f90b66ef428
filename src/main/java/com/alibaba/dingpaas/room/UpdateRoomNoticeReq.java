/*
 * Carries a request to change a room's notice: the room id and the new notice text, both as public
 * strings.
 */
package com.alibaba.dingpaas.room;

/*
更新房间公告请求
 */
public final class UpdateRoomNoticeReq {
    /*
    语音/视频房间id
     */
    public String roomId;
    /*
    修改的公告
     */
    public String notice;

    /**
     * Both values are stored unchecked, so an empty or null roomId is passed along as is.
     */
    public UpdateRoomNoticeReq(
            String roomId,
            String notice) {
        this.roomId = roomId;
        this.notice = notice;
    }

    public UpdateRoomNoticeReq() {
        this.roomId = "";
        this.notice = "";
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "UpdateRoomNoticeReq{" +
                "roomId=" + roomId + "," +
                "notice=" + notice +
                "}";
    }
}
