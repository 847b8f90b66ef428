/*
 * Read-only message entry built in one constructor call from an int icon value and user name, time
 * and title strings; each getter returns its value unchanged.
 */
package com.galredex.pbook.entity;

/**
 * MyMessage的实体类
 */
public class MyMessage {
    // 头像
    private int userIconMsg;
    // 分享人昵称注册人昵称
    private String userNameMsg;
    // 分享，审核，入住时间
    private String timeMsg;
    // 分享标题
    private String titleMsg;

    /**
     * Arguments are stored as given with no validation, so null or empty strings reach callers
     * unchanged.
     */
    public MyMessage(int userIconMsg, String userNameMsg, String timeMsg, String titleMsg) {
        this.userIconMsg = userIconMsg;
        this.userNameMsg = userNameMsg;
        this.timeMsg = timeMsg;
        this.titleMsg = titleMsg;
    }

    public int getUserIconMsg() {
        return userIconMsg;
    }

    public String getUserNameMsg() {
        return userNameMsg;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public String getTitleMsg() {
        return titleMsg;
    }


}
