/*
 * Wraps a single muted user's id; the no-argument constructor gives an empty id, and the other
 * stores whatever is passed, null included.
 */
package com.alibaba.dingpaas.interaction;

public final class ImMuteUser {
    public String userId;

    public ImMuteUser(
            String userId) {
        this.userId = userId;
    }

    public ImMuteUser() {
        this.userId = "";
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public String toString() {
        return "ImMuteUser{" +
                "userId=" + this.userId +
                "}";
    }
}
