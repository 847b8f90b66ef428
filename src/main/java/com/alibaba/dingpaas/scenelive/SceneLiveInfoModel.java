/*
 * Summarizes one live session as a list entry: ids for the app, session, group and chat room, a
 * status code, title, notice, cover, anchor id and nickname, uv, the link-mic flag, confId and an
 * extension map. It carries a subset of the fields in SceneGetLiveDetailRsp and exposes them
 * through public fields, getters and toString.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.HashMap;

/** 直播间基本信息 */
public final class SceneLiveInfoModel {
    /**
     * * app ID
     */
    public String appId;
    /**
     * * 直播 ID
     */
    public String liveId;
    /**
     * * 直播状态
     */
    public int status;
    /**
     * * 群组 ID
     */
    public String roomId;
    /**
     * * 直播直播间 ID
     */
    public String chatId;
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
     * * 直播 UV
     */
    public int uv;
    /**
     * * 扩展字段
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
     * * confId
     */
    public String confId;
    /**
     * Takes fourteen values in declaration order. The long run of String parameters from roomId to
     * anchorId means a swap compiles silently. The map is stored by reference.
     */
    public SceneLiveInfoModel(
            String appId,
            String liveId,
            int status,
            String roomId,
            String chatId,
            String title,
            String notice,
            String coverUrl,
            String anchorId,
            int uv,
            HashMap<String,String> extension,
            String anchorNick,
            boolean enableLinkMic,
            String confId) {
        this.appId = appId;
        this.liveId = liveId;
        this.status = status;
        this.roomId = roomId;
        this.chatId = chatId;
        this.title = title;
        this.notice = notice;
        this.coverUrl = coverUrl;
        this.anchorId = anchorId;
        this.uv = uv;
        this.extension = extension;
        this.anchorNick = anchorNick;
        this.enableLinkMic = enableLinkMic;
        this.confId = confId;
    }
    /**
     * Empties all ten string fields, zeroes status and uv, and clears enableLinkMic. Extension is
     * not assigned and stays null.
     */
    public SceneLiveInfoModel() {
        this.appId = "";
        this.liveId = "";
        this.status = 0;
        this.roomId = "";
        this.chatId = "";
        this.title = "";
        this.notice = "";
        this.coverUrl = "";
        this.anchorId = "";
        this.uv = 0;
        this.anchorNick = "";
        this.enableLinkMic = false;
        this.confId = "";
    }
    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public String getAppId() {
        return appId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getConfId() {
        return confId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean getEnableLinkMic() {
        return enableLinkMic;
    }

    /**
     * Returns the stored map itself, or null; callers who edit it change this entry.
     */
    public HashMap<String,String> getExtension() {
        return extension;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns the raw int status, which this type gives no meaning; 0 is also the default value.
     */
    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUv() {
        return uv;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order. A HashMap extension appears in its own
        // form, such as {key=value}, and a null one prints as null.
        return "SceneLiveInfoModel{" +
                "appId=" + appId +
        ",liveId=" + liveId +
        ",status=" + status +
        ",roomId=" + roomId +
        ",chatId=" + chatId +
        ",title=" + title +
        ",notice=" + notice +
        ",coverUrl=" + coverUrl +
        ",anchorId=" + anchorId +
        ",uv=" + uv +
        ",extension=" + extension +
        ",anchorNick=" + anchorNick +
        ",enableLinkMic=" + enableLinkMic +
        ",confId=" + confId +
        "}";
    }
}
