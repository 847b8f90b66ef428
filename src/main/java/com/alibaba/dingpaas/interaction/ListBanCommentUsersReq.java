package com.alibaba.dingpaas.interaction;

/**
    List ban comment users req
 */
public final class ListBanCommentUsersReq {
    /**
     *  sub resource id
     */
    public String topicId;

    /**
     *  list ban comment users req
     * @param topicId sub resource id
     */
    public ListBanCommentUsersReq(
            String topicId) {
        // topicId is stored as given; a null argument stays null.
        this.topicId = topicId;
    }

    /**
     * The no-arg form defaults topicId to an empty string, never null.
     */
    public ListBanCommentUsersReq() {
        this.topicId = "";
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "ListBanCommentUsersReq{"
                + "topicId=" + this.topicId
                + "}";
    }
}
