/*
 * Describes a user by id, nickname, avatar and an extension, all held as plain strings.
 */
package com.alibaba.dingpaas.interaction;

public final class ImUser {
    public String userId;
    public String userNick;
    public String userAvatar;
    public String userExtension;

    /**
     * Values are stored unchecked, so a null passed in shows up as null from the getter and in
     * toString.
     */
    public ImUser(
            String userId,
            String userNick,
            String userAvatar,
            String userExtension) {
        this.userId = userId;
        this.userNick = userNick;
        this.userAvatar = userAvatar;
        this.userExtension = userExtension;
    }

    /**
     * Unlike the request classes with list fields, every field here starts as an empty string, so
     * nothing is null after this constructor.
     */
    public ImUser() {
        this.userId = "";
        this.userNick = "";
        this.userAvatar = "";
        this.userExtension = "";
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public String getUserExtension() {
        return this.userExtension;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserNick() {
        return this.userNick;
    }

    @Override
    public String toString() {
        return "ImUser{" +
                "userId=" + this.userId + "," +
                "userNick=" + this.userNick + "," +
                "userAvatar=" + this.userAvatar + "," +
                "userExtension=" + this.userExtension +
                "}";
    }
}
