/*
 * Carries the values used to change an existing live session, keyed by liveId: a new title,
 * notice, cover, anchor id and nickname, and an extension map. The type itself only stores these
 * values and returns them.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.HashMap;

/** 更新直播任务请求 */
public final class SceneUpdateLiveReq {
    /**
     * * 直播 ID
     */
    public String liveId;
    /**
     * * 标题
     */
    public String title;
    /**
     * * 公告
     */
    public String notice;
    /**
     * * 封面
     */
    public String coverUrl;
    /**
     * * 用户ID
     */
    public String anchorId;
    /**
     * * 用户昵称
     */
    public String anchorNick;
    /**
     * * 扩展字段
     */
    public HashMap<String,String> extension;
    /**
     * Parameter order differs from SceneCreateLiveReq: liveId comes first and anchorNick comes
     * before extension, so code copied from the create call must be reordered. References are
     * stored as given.
     */
    public SceneUpdateLiveReq(
            String liveId,
            String title,
            String notice,
            String coverUrl,
            String anchorId,
            String anchorNick,
            HashMap<String,String> extension) {
        this.liveId = liveId;
        this.title = title;
        this.notice = notice;
        this.coverUrl = coverUrl;
        this.anchorId = anchorId;
        this.anchorNick = anchorNick;
        this.extension = extension;
    }
    /**
     * Every string becomes empty, including liveId, while extension stays null. An empty string
     * set on purpose looks the same here as an unset one.
     */
    public SceneUpdateLiveReq() {
        this.liveId = "";
        this.title = "";
        this.notice = "";
        this.coverUrl = "";
        this.anchorId = "";
        this.anchorNick = "";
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

    public HashMap<String,String> getExtension() {
        return extension;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "SceneUpdateLiveReq{" +
                "liveId=" + liveId +
        ",title=" + title +
        ",notice=" + notice +
        ",coverUrl=" + coverUrl +
        ",anchorId=" + anchorId +
        ",anchorNick=" + anchorNick +
        ",extension=" + extension +
        "}";
    }
}
