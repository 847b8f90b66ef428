/*
 * Carries a conference ID and a list of ConfUserModel entries to add. Both are public fields, set
 * through the two-argument constructor or written directly.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 添加成员请求
 */
public final class AddMembersReq {
    /** 会议ID */
    public String confId;
    /** 待邀请成员列表 */
    public ArrayList<ConfUserModel> addedCalleeList;

    public AddMembersReq(String confId, ArrayList<ConfUserModel> addedCalleeList) {
        this.confId = confId;
        this.addedCalleeList = addedCalleeList;
    }

    /**
     * Sets confId to "" but leaves addedCalleeList null, so a list must be assigned before
     * anything reads or iterates it.
     */
    public AddMembersReq() {
        //Initialize Input and Output parameters
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    public ArrayList<ConfUserModel> getAddedCalleeList() {
        return addedCalleeList;
    }

    @Override
    public String toString() {
        return "AddMembersReq{" +
                "confId=" + confId +
                "," + "addedCalleeList=" + addedCalleeList +
                "}";
    }
}
