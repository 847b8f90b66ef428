/*
 * Value record for one comment, as returned in ListCommentRsp.commentModelList. It carries the
 * topic and comment ids, a type code, the author id and nick, the text, the creation time and an
 * extension map. Fields are public and the getters return them directly, so the map handed out is
 * the same object the record holds.
 */
package com.alibaba.dingpaas.chat;

import java.util.HashMap;

public final class CommentModel {

    /**
     * 话题id
     */
    public String topicId;

    /**
     * 评论ID
     */
    public String commentId;

    /**
     * 评论类型
     */
    public int type;

    /**
     * 发送者ID
     */
    public String creatorId;

    /**
     * 发送者昵称
     */
    public String creatorNick;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 创建时间
     */
    public long createAt;

    /**
     * 扩展字段
     */
    public HashMap<String, String> extension;

    /**
     * Stores every argument as given, including a null extension or null strings; nothing is
     * copied.
     */
    public CommentModel(
            String topicId,
            String commentId,
            int type,
            String creatorId,
            String creatorNick,
            String content,
            long createAt,
            HashMap<String, String> extension) {
        this.topicId = topicId;
        this.commentId = commentId;
        this.type = type;
        this.creatorId = creatorId;
        this.creatorNick = creatorNick;
        this.content = content;
        this.createAt = createAt;
        this.extension = extension;
    }

    /**
     * Strings start empty and numbers at zero, but extension is left null, so callers of
     * getExtension must handle null for an object built this way.
     */
    public CommentModel() {
        this.topicId = "";
        this.commentId = "";
        this.type = 0;
        this.creatorId = "";
        this.creatorNick = "";
        this.content = "";
        this.createAt = 0;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorNick() {
        return creatorNick;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this record.
     */
    public HashMap<String, String> getExtension() {
        return extension;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CommentModel{"
                + "topicId=" + topicId
                + ",commentId=" + commentId
                + ",type=" + type
                + ",creatorId=" + creatorId
                + ",creatorNick=" + creatorNick
                + ",content=" + content
                + ",createAt=" + createAt
                + ",extension=" + extension
                + "}";
    }

}
