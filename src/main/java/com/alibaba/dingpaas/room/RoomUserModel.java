/*
 * Represents one room member as public fields: user id, nick, role, open id and a string extension
 * map. It has getters and a toString that prints every field, the map included.
 */
package com.alibaba.dingpaas.room;

import java.util.HashMap;

/*
房间用户模型
 */
public final class RoomUserModel {
    /*
    用户id
     */
    public String userId;
    /*
    用户昵称
     */
    public String nick;
    /*
    用户角色
     */
    public String role;
    /*
    用户扩展
     */
    public HashMap<String, String> extension;
    /*
    用户openId
     */
    public String openId;

    /**
     * Stores each argument as given. The extension map is kept by reference, not copied.
     */
    public RoomUserModel(
            String userId,
            String nick,
            String role,
            HashMap<String, String> extension,
            String openId) {
        this.userId = userId;
        this.nick = nick;
        this.role = role;
        this.extension = extension;
        this.openId = openId;
    }

    /**
     * The four strings start empty, but extension stays null, so code that reads user extensions
     * must handle null.
     */
    public RoomUserModel() {
        this.userId = "";
        this.nick = "";
        this.role = "";
        this.openId = "";
    }

    public HashMap<String, String> getExtension() {
        return extension;
    }

    public String getNick() {
        return nick;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "RoomUserModel{" +
                "userId=" + userId + "," +
                "nick=" + nick + "," +
                "role=" + role + "," +
                "extension=" + extension + "," +
                "openId=" + openId +
                "}";
    }
}
