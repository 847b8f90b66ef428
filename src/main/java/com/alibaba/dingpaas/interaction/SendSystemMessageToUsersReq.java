package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

/**
    Send system message to user list request
 */
public final class SendSystemMessageToUsersReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  system message json string
     */
    public String body;
    /**
     *  userId list
     */
    public ArrayList<String> receiverList;

    /**
     *  Send system message to user list request
     * @param topicId sub resource id
     * @param body system message json string
     * @param receiverList userId list
     */
    public SendSystemMessageToUsersReq(
            String topicId,
            String body,
            ArrayList<String> receiverList) {
        this.topicId = topicId;
        // body is documented as JSON but is stored unchecked.
        this.body = body;
        // receiverList is held by reference; later changes to the caller's list show up here.
        this.receiverList = receiverList;
    }

    /**
     * receiverList is not set here and stays null, while topicId and body default to empty.
     */
    public SendSystemMessageToUsersReq() {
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
        return "SendSystemMessageToUsersReq{"
                + "topicId=" + this.topicId
                + ",body=" + this.body
                + ",receiverList=" + this.receiverList
                + "}";
    }
}
