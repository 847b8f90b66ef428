/*
 * Holds a full description of one live session. It covers the identifiers, a status code, the
 * title and notice, the anchor details, the uv, pv and online counters, the creation and end
 * times, the push and playback addresses, the ARTC addresses, the plugin instances, the admin ids,
 * the link-mic flag, confId and an extension map. Values are stored exactly as supplied, through
 * the 25-argument constructor or the public fields. Each field has one getter, and toString prints
 * them all. Nothing here interprets status or the time values.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field of SceneLiveInfoModel also appears here. This type adds onlineCount, pv, the times,
 * push and playback addresses, plugin instances, artcInfo and adminIdList, and nothing in these
 * types converts between the two.
 */
public final class SceneGetLiveDetailRsp {
    /**
     * * App ID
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
     * * 直播在线人数
     */
    public int onlineCount;
    /**
     * * RTMP 方式的播放地址
     */
    public String playbackUrl;
    /**
     * * 直播时间
     */
    public long createTime;
    /**
     * * 直播结束时间
     */
    public long endTime;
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
     * * 管理员列表
     */
    public ArrayList<String> adminIdList;
    /**
     * * 主播是否开联麦
     */
    public boolean enableLinkMic;
    /**
     * * confId
     */
    public String confId;
    /**
     * * 直播 PV
     */
    public int pv;
    /**
     * Argument order follows field declaration order, with runs of same-typed parameters such as
     * title, notice, coverUrl and anchorId, or uv and onlineCount. A swapped pair therefore
     * compiles without error and only shows up as wrong data. References are kept as given, not
     * copied.
     */
    public SceneGetLiveDetailRsp(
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
            int onlineCount,
            String playbackUrl,
            long createTime,
            long endTime,
            String pushUrl,
            String liveUrl,
            ArrayList<PluginInstanceInfo> pluginInstanceInfoList,
            HashMap<String,String> extension,
            String anchorNick,
            String hlsUrl,
            ArtcInfo artcInfo,
            ArrayList<String> adminIdList,
            boolean enableLinkMic,
            String confId,
            int pv) {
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
        this.onlineCount = onlineCount;
        this.playbackUrl = playbackUrl;
        this.createTime = createTime;
        this.endTime = endTime;
        this.pushUrl = pushUrl;
        this.liveUrl = liveUrl;
        this.pluginInstanceInfoList = pluginInstanceInfoList;
        this.extension = extension;
        this.anchorNick = anchorNick;
        this.hlsUrl = hlsUrl;
        this.artcInfo = artcInfo;
        this.adminIdList = adminIdList;
        this.enableLinkMic = enableLinkMic;
        this.confId = confId;
        this.pv = pv;
    }
    /**
     * Zeroes the numbers, clears the flag and empties all fourteen string fields.
     * pluginInstanceInfoList, extension, artcInfo and adminIdList remain null, and toString prints
     * those four as null.
     */
    public SceneGetLiveDetailRsp() {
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
        this.onlineCount = 0;
        this.playbackUrl = "";
        this.createTime = 0;
        this.endTime = 0;
        this.pushUrl = "";
        this.liveUrl = "";
        this.anchorNick = "";
        this.hlsUrl = "";
        this.enableLinkMic = false;
        this.confId = "";
        this.pv = 0;
    }
    /**
     * Returns the stored list itself, which is null on a default object; edits made through it
     * change this object.
     */
    public ArrayList<String> getAdminIdList() {
        return adminIdList;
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

    public ArtcInfo getArtcInfo() {
        return artcInfo;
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

    /**
     * Both times are longs kept as given. After the default constructor, createTime and endTime
     * read 0, and this type cannot tell that apart from a real value of 0.
     */
    public long getCreateTime() {
        return createTime;
    }

    public boolean getEnableLinkMic() {
        return enableLinkMic;
    }

    public long getEndTime() {
        return endTime;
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

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public ArrayList<PluginInstanceInfo> getPluginInstanceInfoList() {
        return pluginInstanceInfoList;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getPv() {
        return pv;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns the raw int status; no constants or checks in this type give meaning to its values.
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
        // Prints all 25 fields in declaration order. A default object starts
        // SceneGetLiveDetailRsp{appId=,liveId=,status=0, and ends ,confId=,pv=0}.
        return "SceneGetLiveDetailRsp{" +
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
        ",onlineCount=" + onlineCount +
        ",playbackUrl=" + playbackUrl +
        ",createTime=" + createTime +
        ",endTime=" + endTime +
        ",pushUrl=" + pushUrl +
        ",liveUrl=" + liveUrl +
        ",pluginInstanceInfoList=" + pluginInstanceInfoList +
        ",extension=" + extension +
        ",anchorNick=" + anchorNick +
        ",hlsUrl=" + hlsUrl +
        ",artcInfo=" + artcInfo +
        ",adminIdList=" + adminIdList +
        ",enableLinkMic=" + enableLinkMic +
        ",confId=" + confId +
        ",pv=" + pv +
        "}";
    }
}
