/*
 * Holds a room's details: ID, title, notice, owner, cumulative UV and PV, current online count,
 * plugin instances, extension map and admin ID list. It is filled through the ten-argument
 * constructor or the public fields and read back through the getters. toString expands both lists
 * and the map.
 */
package com.alibaba.dingpaas.room;

public final class GetRoomDetailRsp {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 房间标题
     */
    public String title;
    /**
     * 房间公告
     */
    public String notice;
    /**
     * 创建者ID
     */
    public String ownerId;
    /**
     * 房间累计UV
     */
    public int uv;
    /**
     * 当前在线人数
     */
    public int onlineCount;
    /**
     * 房间插件
     */
    public java.util.ArrayList<PluginInstance> pluginInstanceModelList;
    /**
     * 房间累计PV
     */
    public int pv;
    /**
     * 房间扩展字段
     */
    public java.util.HashMap<String,String> extension;
    /**
     * 管理员IDlist
     */
    public java.util.ArrayList<String> adminIdList;

    /**
     * The argument order puts the ints between other types (uv, onlineCount, then the list, then
     * pv), so uv and pv are not adjacent. Match positions carefully.
     */
    public GetRoomDetailRsp(String roomId, String title, String notice, String ownerId, int uv, int onlineCount, java.util.ArrayList<PluginInstance> pluginInstanceModelList, int pv, java.util.HashMap<String,String> extension, java.util.ArrayList<String> adminIdList) {
        this.roomId = roomId;
        this.title = title;
        this.notice = notice;
        this.ownerId = ownerId;
        this.uv = uv;
        this.onlineCount = onlineCount;
        this.pluginInstanceModelList = pluginInstanceModelList;
        this.pv = pv;
        this.extension = extension;
        this.adminIdList = adminIdList;
    }

    /**
     * Gives the strings empty values and the counters 0, but leaves pluginInstanceModelList,
     * extension and adminIdList null. Callers must check those three before iterating them.
     */
    public GetRoomDetailRsp() {
        this.roomId = "";
        this.title = "";
        this.notice = "";
        this.ownerId = "";
        this.uv = 0;
        this.onlineCount = 0;
        this.pv = 0;
    }

    public java.util.ArrayList<String> getAdminIdList() {
        return adminIdList;
    }

    public java.util.HashMap<String,String> getExtension() {
        return extension;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Current online count, kept separate from the cumulative uv and pv totals.
     */
    public int getOnlineCount() {
        return onlineCount;
    }

    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Returns the stored list itself, so changing it changes this response.
     */
    public java.util.ArrayList<PluginInstance> getPluginInstanceModelList() {
        return pluginInstanceModelList;
    }

    public int getPv() {
        return pv;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public int getUv() {
        return uv;
    }

    @Override
    public String toString() {
        // Relies on each PluginInstance's own toString to print the list.
        return "GetRoomDetailRsp{"
                + "roomId=" + roomId
                + ",title=" + title
                + ",notice=" + notice
                + ",ownerId=" + ownerId
                + ",uv=" + uv
                + ",onlineCount=" + onlineCount
                + ",pluginInstanceModelList=" + pluginInstanceModelList
                + ",pv=" + pv
                + ",extension=" + extension
                + ",adminIdList=" + adminIdList
                + "}";
    }
}
