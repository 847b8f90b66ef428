package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

/**
    Send custom message to user list request
 */
public final class SendCustomMessageToUsersReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  custom message content
     */
    public String body;
    /**
     *  userId list
     */
    public ArrayList<String> receiverList;

    /**
     *  Send custom message to user list request
     * @param topicId sub resource id
     * @param body custom message content
     * @param receiverList userId list
     */
    public SendCustomMessageToUsersReq(
            String topicId,
            String body,
            ArrayList<String> receiverList) {
        this.topicId = topicId;
        this.body = body;
        // receiverList is held by reference; later changes to the caller's list show up here.
        this.receiverList = receiverList;
    }

    /**
     * receiverList is not set here and stays null, while topicId and body default to empty.
     */
    public SendCustomMessageToUsersReq() {
        this.topicId = "";
        this.body = "";
    }

    public String getBody() {
        return this.body;
    }

    public ArrayList<String> getReceiverList() {
        return this.receiverList;
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "SendCustomMessageToUsersReq{"
                + "topicId=" + this.topicId
                + ",body=" + this.body
                + ",receiverList=" + this.receiverList
                + "}";
    }
}
