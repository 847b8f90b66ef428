/*
 * Requests a preset layout for RtcRpcInterface.setLayout, made of the conference ID, the user IDs
 * to place, and an integer layout mode. The values are stored and returned unchecked.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 设置预制布局请求
 */

public final class SetLayoutReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 用户ID列表
     */
    public ArrayList<String> userIds;
    /** 
     * 布局模式
     */
    public int model;

    public SetLayoutReq(
            String confId,
            ArrayList<String> userIds,
            int model) {
        this.confId = confId;
        this.userIds = userIds;
        this.model = model;
    }

    /**
     * userIds is not assigned and stays null. The mode defaults to 0 and the conference ID to an
     * empty string.
     */
    public SetLayoutReq() {
        this.confId = "";
        this.model = 0;
    }

    public String getConfId() {
        return confId;
    }

    public int getModel() {
        return model;
    }

    /**
     * Returns the field's own list, so changes through it alter the request.
     */
    public ArrayList<String> getUserIds() {
        return userIds;
    }

    @Override
    public String toString() {
        return "SetLayoutReq{"
            + "confId=" + confId + ","
            + "userIds=" + userIds + ","
            + "model=" + model + ""
            + "}";
    }
}
