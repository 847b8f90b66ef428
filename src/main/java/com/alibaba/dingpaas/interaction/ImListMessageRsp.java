/*
 * Holds one page of listed messages together with a flag telling whether more remain.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImListMessageRsp {
    public ArrayList<ImMessage> messageList;
    public boolean hasMore;

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getMessageList.
     */
    public ImListMessageRsp(
            ArrayList<ImMessage> messageList,
            boolean hasMore) {
        this.messageList = messageList;
        this.hasMore = hasMore;
    }

    /**
     * Leaves messageList null; only hasMore is set, to false.
     */
    public ImListMessageRsp() {
        this.hasMore = false;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public ArrayList<ImMessage> getMessageList() {
        return this.messageList;
    }

    @Override
    public String toString() {
        return "ImListMessageRsp{" +
                "messageList=" + this.messageList + "," +
                "hasMore=" + this.hasMore +
                "}";
    }
}
