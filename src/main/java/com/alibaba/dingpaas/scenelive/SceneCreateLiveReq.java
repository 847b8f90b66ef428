/*
 * Bundles the inputs for creating a live session: title, notice, cover address, anchor id and
 * nickname, a link-mic flag and a free-form extension map. It only holds and exposes this data;
 * nothing here validates the fields or sends them anywhere.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.HashMap;

/** 创建直播任务请求 */
public final class SceneCreateLiveReq {
    /**
     * * 直播标题
     */
    public String title;
    /**
     * * 直播公告
     */
    public String notice;
    /**
     * * 直播封面
     */
    public String coverUrl;
    /**
     * * 主播 ID
     */
    public String anchorId;
    /**
     * * 扩展信息
     */
    public HashMap<String,String> extension;
    /**
     * * 主播昵称
     */
    public String anchorNick;
    /**
     * * 主播是否开联麦
     */
    public boolean enableLinkMic;
    /**
     * Stores every argument as given with no null checks, so a null title stays null and prints as
     * title=null in toString. The map is kept by reference.
     */
    public SceneCreateLiveReq(
            String title,
            String notice,
            String coverUrl,
            String anchorId,
            HashMap<String,String> extension,
            String anchorNick,
            boolean enableLinkMic) {
        this.title = title;
        this.notice = notice;
        this.coverUrl = coverUrl;
        this.anchorId = anchorId;
        this.extension = extension;
        this.anchorNick = anchorNick;
        this.enableLinkMic = enableLinkMic;
    }
    /**
     * All strings become empty and enableLinkMic becomes false. Extension is not assigned, so it
     * stays null until a caller sets the public field.
     */
    public SceneCreateLiveReq() {
        this.title = "";
        this.notice = "";
        this.coverUrl = "";
        this.anchorId = "";
        this.anchorNick = "";
        this.enableLinkMic = false;
    }
    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean getEnableLinkMic() {
        return enableLinkMic;
    }

    public HashMap<String,String> getExtension() {
        return extension;
    }

    public String getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Concatenates every field in declaration order; on a default object the map part reads
     * extension=null.
     */
    @Override
    public String toString() {
        return "SceneCreateLiveReq{" +
                "title=" + title +
        ",notice=" + notice +
        ",coverUrl=" + coverUrl +
        ",anchorId=" + anchorId +
        ",extension=" + extension +
        ",anchorNick=" + anchorNick +
        ",enableLinkMic=" + enableLinkMic +
        "}";
    }
}
