/*
 * Holds what comes back after a live session is created. This covers the ids tying it to an app, a
 * group and a chat room, the echoed title, notice, cover and anchor details, the push address, the
 * RTMP, HLS and H5 playback addresses, the ARTC addresses, the plugin instances and the extension
 * data. The object is a passive carrier: it is filled by the full constructor or by assigning its
 * public fields, and read through the getters or toString. It derives nothing from one field to
 * another.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.ArrayList;
import java.util.HashMap;

/** 创建直播任务响应 */
public final class SceneCreateLiveRsp {
    /**
     * * app ID
     */
    public String appId;
    /**
     * * 直播 ID
     */
    public String liveId;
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
     * * RTMP 方式的播放地址
     */
    public String playbackUrl;
    /**
     * * 推流地址
     */
    public String pushUrl;
    /**
     * * H5 可以直接播放的链接
     */
    public String liveUrl;
    /**
     * * 插件实例列表
     */
    public ArrayList<PluginInstanceInfo> pluginInstanceInfoList;
    /**
     * * 扩展信息
     */
    public HashMap<String,String> extension;
    /**
     * * 主播昵称
     */
    public String anchorNick;
    /**
     * * HLS 方式的播放地址
     */
    public String hlsUrl;
    /**
     * * ARTC 信息
     */
    public ArtcInfo artcInfo;
    /**
     * * 主播是否开联麦
     */
    public boolean enableLinkMic;
    /**
     * Takes seventeen values in declaration order, with long runs of String parameters, so
     * swapping two of them still compiles and only shows up as wrong data. The list, the map and
     * the ArtcInfo are kept by reference, so changing them later changes this response.
     */
    public SceneCreateLiveRsp(
            String appId,
            String liveId,
            String roomId,
            String chatId,
            String title,
            String notice,
            String coverUrl,
            String anchorId,
            String playbackUrl,
            String pushUrl,
            String liveUrl,
            ArrayList<PluginInstanceInfo> pluginInstanceInfoList,
            HashMap<String,String> extension,
            String anchorNick,
            String hlsUrl,
            ArtcInfo artcInfo,
            boolean enableLinkMic) {
        this.appId = appId;
        this.liveId = liveId;
        this.roomId = roomId;
        this.chatId = chatId;
        this.title = title;
        this.notice = notice;
        this.coverUrl = coverUrl;
        this.anchorId = anchorId;
        this.playbackUrl = playbackUrl;
        this.pushUrl = pushUrl;
        this.liveUrl = liveUrl;
        this.pluginInstanceInfoList = pluginInstanceInfoList;
        this.extension = extension;
        this.anchorNick = anchorNick;
        this.hlsUrl = hlsUrl;
        this.artcInfo = artcInfo;
        this.enableLinkMic = enableLinkMic;
    }
    /**
     * Sets all thirteen string fields to empty and enableLinkMic to false. pluginInstanceInfoList,
     * extension and artcInfo stay null, so reading getArtcInfo().artcUrl on a default object
     * throws NullPointerException.
     */
    public SceneCreateLiveRsp() {
        this.appId = "";
        this.liveId = "";
        this.roomId = "";
        this.chatId = "";
        this.title = "";
        this.notice = "";
        this.coverUrl = "";
        this.anchorId = "";
        this.playbackUrl = "";
        this.pushUrl = "";
        this.liveUrl = "";
        this.anchorNick = "";
        this.hlsUrl = "";
        this.enableLinkMic = false;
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

    /**
     * Returns null on a default-constructed response, so check it before reading its addresses.
     */
    public ArtcInfo getArtcInfo() {
        return artcInfo;
    }

    public String getChatId() {
        return chatId;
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

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getNotice() {
        return notice;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it edits this
     * response.
     */
    public ArrayList<PluginInstanceInfo> getPluginInstanceInfoList() {
        return pluginInstanceInfoList;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString: the list as [PluginInstanceInfo{...},
        // ...], artcInfo as ArtcInfo{...}, and any null member as null.
        return "SceneCreateLiveRsp{" +
                "appId=" + appId +
        ",liveId=" + liveId +
        ",roomId=" + roomId +
        ",chatId=" + chatId +
        ",title=" + title +
        ",notice=" + notice +
        ",coverUrl=" + coverUrl +
        ",anchorId=" + anchorId +
        ",playbackUrl=" + playbackUrl +
        ",pushUrl=" + pushUrl +
        ",liveUrl=" + liveUrl +
        ",pluginInstanceInfoList=" + pluginInstanceInfoList +
        ",extension=" + extension +
        ",anchorNick=" + anchorNick +
        ",hlsUrl=" + hlsUrl +
        ",artcInfo=" + artcInfo +
        ",enableLinkMic=" + enableLinkMic +
        "}";
    }
}
