/*
 * Carries a comment to send to a group: its text content plus an optional string-to-string
 * extension map.
 */
package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

public final class ImSendCommentReq {
    public String groupId;
    public String content;
    public HashMap<String, String> extension;

    /**
     * The extension map is stored by reference; entries added to it later by the caller become
     * part of this request.
     */
    public ImSendCommentReq(
            String groupId,
            String content,
            HashMap<String, String> extension) {
        this.groupId = groupId;
        this.content = content;
        this.extension = extension;
    }

    /**
     * extension stays null after this constructor, unlike groupId and content, which start empty.
     */
    public ImSendCommentReq() {
        this.groupId = "";
        this.content = "";
    }

    public String getContent() {
        return this.content;
    }

    public HashMap<String, String> getExtension() {
        return this.extension;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImSendCommentReq{" +
                "groupId=" + this.groupId + "," +
                "content=" + this.content + "," +
                "extension=" + this.extension +
                "}";
    }
}
