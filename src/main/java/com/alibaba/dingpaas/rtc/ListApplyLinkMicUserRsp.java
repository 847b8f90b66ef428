/*
 * Returns one page of applicant ConfUserModel entries with a hasMore flag and an int totalCount.
 * The three values are stored independently; nothing here ties totalCount or hasMore to the size
 * of userList.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 获取申请连麦用户列表返回
 */
public final class ListApplyLinkMicUserRsp {
    /** 连麦申请列表 */
    public ArrayList<ConfUserModel> userList;
    /** 是否还有更多 */
    public boolean hasMore;
    /** 总数 */
    public int totalCount;

    public ListApplyLinkMicUserRsp(ArrayList<ConfUserModel> userList, boolean hasMore, int totalCount) {
        this.userList = userList;
        this.hasMore = hasMore;
        this.totalCount = totalCount;
    }

    /**
     * userList is not initialised and stays null, while hasMore is false and totalCount is 0.
     */
    public ListApplyLinkMicUserRsp() {
        //Initialize Input and Output parameters
        this.hasMore = false;
        this.totalCount = 0;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public ArrayList<ConfUserModel> getUserList() {
        return userList;
    }

    @Override
    public String toString() {
        return "ListApplyLinkMicUserRsp{" +
                "userList=" + userList +
                "," + "hasMore=" + hasMore +
                "," + "totalCount=" + totalCount +
                "}";
    }
}
