/*
 * Describes one comment in a group: ids for the comment and its creator, the creator's nickname,
 * the text, a numeric type, a creation time as a long and an optional string map of extensions.
 */
package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

public final class ImTopicComment {
    public String groupId;
    public String commentId;
    public int type;
    public String creatorId;
    public String creatorNick;
    public String content;
    /**
     * createAt is a long and defaults to zero; nothing here fixes its unit or epoch.
     */
    public long createAt;
    public HashMap<String, String> extension;

    /**
     * All eight values are stored as given; the extension map is the caller's own instance, not a
     * copy.
     */
    public ImTopicComment(
            String groupId,
            String commentId,
            int type,
            String creatorId,
            String creatorNick,
            String content,
            long createAt,
            HashMap<String, String> extension) {
        this.groupId = groupId;
        this.commentId = commentId;
        this.type = type;
        this.creatorId = creatorId;
        this.creatorNick = creatorNick;
        this.content = content;
        this.createAt = createAt;
        this.extension = extension;
    }

    /**
     * Every field but extension gets a non-null default here; extension stays null, so
     * getExtension can return null.
     */
    public ImTopicComment() {
        this.groupId = "";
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

    public String getGroupId() {
        return this.groupId;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // The map is printed through HashMap's toString, whose entry order is not guaranteed, so
        // two comments with equal extensions may print them in different orders.
        return "ImTopicComment{" +
                "groupId=" + this.groupId + "," +
                "commentId=" + this.commentId + "," +
                "type=" + this.type + "," +
                "creatorId=" + this.creatorId + "," +
                "creatorNick=" + this.creatorNick + "," +
                "content=" + this.content + "," +
                "createAt=" + this.createAt + "," +
                "extension=" + this.extension +
                "}";
    }
}
