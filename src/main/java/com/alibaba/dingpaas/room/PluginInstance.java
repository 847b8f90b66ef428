/*
 * Holds one plugin instance record as public fields: plugin id, instance id, creation time and a
 * string-to-string extension map. It has getters and a toString that prints every field.
 */
package com.alibaba.dingpaas.room;

import java.util.HashMap;

/*
插件实例信息
 */
public final class PluginInstance {
    /*
    插件id
     */
    public String pluginId;
    /*
    实例id
     */
    public String instanceId;
    /*
    实例创建时间
     */
    public long createTime;
    /*
    实例扩展字段
     */
    public HashMap<String, String> extension;

    /**
     * Stores each argument as given and checks none of them. The extension map is kept by
     * reference, so later changes to the caller's map show through here.
     */
    public PluginInstance(
            String pluginId,
            String instanceId,
            long createTime,
            HashMap<String, String> extension) {
        this.pluginId = pluginId;
        this.instanceId = instanceId;
        this.createTime = createTime;
        this.extension = extension;
    }

    /**
     * Both ids start empty and createTime starts at 0, but extension is left null, so callers must
     * check it before use.
     */
    public PluginInstance() {
        this.pluginId = "";
        this.instanceId = "";
        this.createTime = 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public HashMap<String, String> getExtension() {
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
        return "PluginInstance{" +
                "pluginId=" + pluginId + "," +
                "instanceId=" + instanceId + "," +
                "createTime=" + createTime + "," +
                "extension=" + extension +
                "}";
    }
}
