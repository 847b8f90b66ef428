/*
 * Carries a group id, a list of user id strings and an int broadCastType as public fields with
 * getters.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImCancelMuteUserReq
{
    public String groupId;

    public ArrayList<String> cancelMuteUserList;

    public int broadCastType;

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up in this request.
     */
    public ImCancelMuteUserReq(String groupId, ArrayList<String> cancelMuteUserList, int broadCastType) {
        this.groupId = groupId;
        this.cancelMuteUserList = cancelMuteUserList;
        this.broadCastType = broadCastType;
    }

    /**
     * The list is left null here, so toString prints cancelMuteUserList=null and callers must
     * null-check before iterating.
     */
    public ImCancelMuteUserReq()
    {
        this.groupId = "";
        this.broadCastType = 0;
    }

    public int getBroadCastType()
    {
        return broadCastType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<String> getCancelMuteUserList()
    {
        return cancelMuteUserList;
    }

    public String getGroupId()
    {
        return groupId;
    }

    @Override
    public String toString()
    {
        return "ImCancelMuteUserReq{" +
            "groupId=" + groupId + ',' +
            "cancelMuteUserList=" + cancelMuteUserList + ',' +
            "broadCastType=" + broadCastType + '}';
    }
}
