package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

/**
    Send leave message request
 */
public final class SendCommentReq {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  leave message content
     */
    public String content;
    /**
     *  extension info
     */
    public HashMap<String, String> extension;

    /**
     *  Send leave message request
     * @param topicId sub resource id
     * @param content leave message content
     * @param extension extension info
     */
    public SendCommentReq(
            String topicId,
            String content,
            HashMap<String, String> extension) {
        this.topicId = topicId;
        this.content = content;
        // The extension map is held by reference; later changes by the caller show up here.
        this.extension = extension;
    }

    /**
     * extension is not set here and stays null, unlike the two string fields, which default to
     * empty.
     */
    public SendCommentReq() {
        this.topicId = "";
        this.content = "";
    }

    public String getContent() {
        return this.content;
    }

    public HashMap<String, String> getExtension() {
        return this.extension;
    }

    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public String toString() {
        return "SendCommentReq{"
                + "topicId=" + this.topicId
                + ",content=" + this.content
                + ",extension=" + this.extension
                + "}";
    }
}
