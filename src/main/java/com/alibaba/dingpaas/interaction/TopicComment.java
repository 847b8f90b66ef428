package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

/**
    Leave info
 */
public final class TopicComment {
    /**
     *  sub resource id
     */
    public String topicId;
    /**
     *  leave messageId
     */
    public String commentId;
    /**
     *  leave message type
     */
    public int type;
    /**
     *  leave message user id
     */
    public String creatorId;
    /**
     *  leave message user nick
     */
    public String creatorNick;
    /**
     *  leave message text
     */
    public String content;
    /**
     *  leave create time
     */
    public long createAt;
    /**
     *  extension info
     */
    public HashMap<String, String> extension;

    /**
     *  Leave info
     * @param topicId sub resource id
     * @param commentId leave messageId
     * @param type leave message type
     * @param creatorId leave message user id
     * @param creatorNick leave message user nick
     * @param content leave message text
     * @param createAt leave create time
     * @param extension extension info
     */
    public TopicComment(
            String topicId,
            String commentId,
            int type,
            String creatorId,
            String creatorNick,
            String content,
            long createAt,
            HashMap<String, String> extension) {
        // Every field is stored as given, with no validation; null strings and a null map are
        // kept.
        this.topicId = topicId;
        this.commentId = commentId;
        this.type = type;
        this.creatorId = creatorId;
        this.creatorNick = creatorNick;
        this.content = content;
        this.createAt = createAt;
        // The extension map is held by reference, so changes made through getExtension or by the
        // original owner affect this comment.
        this.extension = extension;
    }

    /**
     * All strings default to empty and the numbers to zero, but extension stays null, so
     * getExtension can return null.
     */
    public TopicComment() {
        this.topicId = "";
        this.commentId = "";
        this.type = 0;
        this.creatorId = "";
        this.creatorNick = "";
        this.content = "";
        this.createAt = 0;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public String getCreatorNick() {
        return this.creatorNick;
    }

    public HashMap<String, String> getExtension() {
        return this.extension;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Prints content and extension in full; an unset extension appears as "null".
        return "TopicComment{"
                + "topicId=" + this.topicId
                + ",commentId=" + this.commentId
                + ",type=" + this.type
                + ",creatorId=" + this.creatorId
                + ",creatorNick=" + this.creatorNick
                + ",content=" + this.content
                + ",createAt=" + this.createAt
                + ",extension=" + this.extension
                + "}";
    }
}
