/*
 * Collects what a user sends to join a room: room ID, nickname, role, and two string-to-string
 * maps, one for extension data and one for context.
 */
package com.alibaba.dingpaas.room;

public final class EnterRoomReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 昵称
     */
    public String nick;
    /**
     * 角色
     */
    public String role;
    /**
     * 扩展字段
     */
    public java.util.HashMap<String,String> extension;
    /**
     * 上下文信息
     */
    public java.util.HashMap<String,String> context;

    /**
     * Both maps are kept by reference, not copied, so the caller and this request share them.
     */
    public EnterRoomReq(String roomId, String nick, String role, java.util.HashMap<String,String> extension, java.util.HashMap<String,String> context) {
        this.roomId = roomId;
        this.nick = nick;
        this.role = role;
        this.extension = extension;
        this.context = context;
    }

    /**
     * Sets only the three strings. extension and context stay null, so getExtension and getContext
     * can return null and toString prints them as null.
     */
    public EnterRoomReq() {
        this.roomId = "";
        this.nick = "";
        this.role = "";
    }

    public java.util.HashMap<String,String> getContext() {
        return context;
    }

    public java.util.HashMap<String,String> getExtension() {
        return extension;
    }

    public String getNick() {
        return nick;
    }

    public String getRole() {
        return role;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "EnterRoomReq{"
                + "roomId=" + roomId
                + ",nick=" + nick
                + ",role=" + role
                + ",extension=" + extension
                + ",context=" + context
                + "}";
    }
}
