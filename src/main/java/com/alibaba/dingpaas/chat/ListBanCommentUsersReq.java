/*
 * Request value for ChatRpcInterface.listBanCommentUsers, holding just the topic id. The
 * no-argument constructor sets it to an empty string instead of null.
 */
package com.alibaba.dingpaas.chat;

public final class ListBanCommentUsersReq {

    /**
     * 待拉取禁言列表的直播间的话题
     */
    public String topicId;

    public ListBanCommentUsersReq(
            String topicId) {
        this.topicId = topicId;
    }

    public ListBanCommentUsersReq() {
        this.topicId = "";
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "ListBanCommentUsersReq{"
                + "topicId=" + topicId
                + "}";
    }

}
