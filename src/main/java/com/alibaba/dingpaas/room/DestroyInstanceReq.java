/*
 * Points at one plugin instance to remove, using the room ID, plugin ID and instance ID together.
 * All three are strings that default to empty.
 */
package com.alibaba.dingpaas.room;

public final class DestroyInstanceReq {
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 插件ID
     */
    public String pluginId;
    /**
     * 实例ID
     */
    public String instanceId;

    /**
     * All three parameters are Strings, so the compiler cannot catch a swapped order. Pass them as
     * room, then plugin, then instance.
     */
    public DestroyInstanceReq(String roomId, String pluginId, String instanceId) {
        this.roomId = roomId;
        this.pluginId = pluginId;
        this.instanceId = instanceId;
    }

    public DestroyInstanceReq() {
        this.roomId = "";
        this.pluginId = "";
        this.instanceId = "";
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "DestroyInstanceReq{"
                + "roomId=" + roomId
                + ",pluginId=" + pluginId
                + ",instanceId=" + instanceId
                + "}";
    }
}
