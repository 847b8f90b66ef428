/*
 * Carries one page of conference members with hasMore and totalCount, in the same shape as the
 * applicant-list response. The values are stored as given and are not checked against each other.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 获取成员列表返回
 */
public final class ListConfUserRsp {
    /** 成员列表 */
    public ArrayList<ConfUserModel> userList;
    /** 是否还有更多 */
    public boolean hasMore;
    /** 总数 */
    public int totalCount;

    public ListConfUserRsp(ArrayList<ConfUserModel> userList, boolean hasMore, int totalCount) {
        this.userList = userList;
        this.hasMore = hasMore;
        this.totalCount = totalCount;
    }

    /**
     * Leaves userList null, so getUserList() on a default instance returns null rather than an
     * empty list.
     */
    public ListConfUserRsp() {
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

    public ArrayList<ConfUserModel> getUserList() {
        return userList;
    }

    @Override
    public String toString() {
        return "ListConfUserRsp{" +
                "userList=" + userList +
                "," + "hasMore=" + hasMore +
                "," + "totalCount=" + totalCount +
                "}";
    }
}
