/*
 * Request for ChatRpcInterface.sendSystemMessageToUsers, holding a topic, a body and the receiving
 * user ids.
 */
package com.alibaba.dingpaas.chat;

import java.util.ArrayList;

public final class SendSystemMessageToUsersReq {

    /**
     * 该直播间的话题
     */
    public String topicId;

    /**
     * 消息体
     */
    public String body;

    /**
     * 接收用户列表
     */
    public ArrayList<String> receiverList;

    public SendSystemMessageToUsersReq(
            String topicId,
            String body,
            ArrayList<String> receiverList) {
        this.topicId = topicId;
        this.body = body;
        // Keeps the caller's list itself rather than a copy, so later edits to that list change
        // who this request targets.
        this.receiverList = receiverList;
    }

    /**
     * The strings default to empty while receiverList is left null, so toString on a default
     * request prints receiverList=null.
     */
    public SendSystemMessageToUsersReq() {
        this.topicId = "";
        this.body = "";
    }

    public String getBody() {
        return body;
    }

    public ArrayList<String> getReceiverList() {
        return receiverList;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "SendSystemMessageToUsersReq{"
                + "topicId=" + topicId
                + ",body=" + body
                + ",receiverList=" + receiverList
                + "}";
    }

}
