/*
 * Carries one plugin instance record: plugin id, instance id, creation time and a string-to-string
 * extension map. Values are set through either constructor or the public fields, and read back
 * through the getters and toString.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.HashMap;

/** 插件实例信息 */
public final class PluginInstanceInfo {
    /**
     * * 插件id
     */
    public String pluginId;
    /**
     * * 插件实例id
     */
    public String instanceId;
    /**
     * * 创建时间
     */
    public long createTime;
    /**
     * * 扩展信息
     */
    public HashMap<String,String> extension;
    public PluginInstanceInfo(
            String pluginId,
            String instanceId,
            long createTime,
            HashMap<String,String> extension) {
        this.pluginId = pluginId;
        this.instanceId = instanceId;
        this.createTime = createTime;
        // The map is stored as passed, not copied, so later changes made by the caller show
        // through getExtension and toString.
        this.extension = extension;
    }
    /**
     * Leaves extension null, so callers must check getExtension before using it; toString then
     * gives PluginInstanceInfo{pluginId=,instanceId=,createTime=0,extension=null}.
     */
    public PluginInstanceInfo() {
        this.pluginId = "";
        this.instanceId = "";
        this.createTime = 0;
    }
    public long getCreateTime() {
        return createTime;
    }

    public HashMap<String,String> getExtension() {
        return extension;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getPluginId() {
        return pluginId;
    }

    @Override
    public String toString() {
        return "PluginInstanceInfo{" +
                "pluginId=" + pluginId +
        ",instanceId=" + instanceId +
        ",createTime=" + createTime +
        ",extension=" + extension +
        "}";
    }
}
