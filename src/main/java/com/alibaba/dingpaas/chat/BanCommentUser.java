/*
 * Holds one muted account id as a plain value; the no-argument constructor starts it as an empty
 * string rather than null.
 */
package com.alibaba.dingpaas.chat;

public final class BanCommentUser {

    /**
     * 禁言账户
     */
    public String userId;

    public BanCommentUser(
            String userId) {
        this.userId = userId;
    }

    public BanCommentUser() {
        this.userId = "";
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "BanCommentUser{"
                + "userId=" + userId
                + "}";
    }

}
