/*
 * Bundles a room ID, a plugin ID and a string-to-string parameter map for a request to create a
 * plugin instance. Each value is exposed through a public field and a getter.
 */
package com.alibaba.dingpaas.room;

public final class CreateInstanceReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 插件ID
     */
    public String pluginId;
    /**
     * 创建参数
     */
    public java.util.HashMap<String,String> extension;

    public CreateInstanceReq(String roomId, String pluginId, java.util.HashMap<String,String> extension) {
        this.roomId = roomId;
        this.pluginId = pluginId;
        // Stores the caller's map reference as given, so later changes to that map show up in this
        // request.
        this.extension = extension;
    }

    /**
     * Leaves extension null, unlike the two string fields, so callers of getExtension must handle
     * null before iterating.
     */
    public CreateInstanceReq() {
        this.roomId = "";
        this.pluginId = "";
    }

    public java.util.HashMap<String,String> getExtension() {
        return extension;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "CreateInstanceReq{"
                + "roomId=" + roomId
                + ",pluginId=" + pluginId
                + ",extension=" + extension
                + "}";
    }
}
