/*
 * Request for ChatRpcInterface.sendComment, holding the topic, the comment text and a map of extra
 * string fields.
 */
package com.alibaba.dingpaas.chat;

import java.util.HashMap;

public final class SendCommentReq {

    /**
     * 话题id
     */
    public String topicId;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 扩展字段
     */
    public HashMap<String, String> extension;

    public SendCommentReq(
            String topicId,
            String content,
            HashMap<String, String> extension) {
        this.topicId = topicId;
        this.content = content;
        // The map is kept by reference, so later changes the caller makes to it are visible in
        // this request.
        this.extension = extension;
    }

    /**
     * Only the strings get defaults; extension stays null, and toString then prints
     * extension=null.
     */
    public SendCommentReq() {
        this.topicId = "";
        this.content = "";
    }

    public String getContent() {
        return content;
    }

    public HashMap<String, String> getExtension() {
        return extension;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "SendCommentReq{"
                + "topicId=" + topicId
                + ",content=" + content
                + ",extension=" + extension
                + "}";
    }

}
