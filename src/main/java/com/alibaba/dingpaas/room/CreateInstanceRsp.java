/*
 * Returns an instance ID together with the plugin's extra string-to-string data from an
 * instance-creation call.
 */
package com.alibaba.dingpaas.room;

public final class CreateInstanceRsp {
    /**
     * 实例ID
     */
    public String instanceId;
    /**
     * 插件返回的扩展信息
     */
    public java.util.HashMap<String,String> extension;

    public CreateInstanceRsp(String instanceId, java.util.HashMap<String,String> extension) {
        this.instanceId = instanceId;
        this.extension = extension;
    }

    /**
     * Only instanceId gets a default here. The extension map stays null until it is assigned, and
     * toString then prints it as null.
     */
    public CreateInstanceRsp() {
        this.instanceId = "";
    }

    public java.util.HashMap<String,String> getExtension() {
        return extension;
    }

    public String getInstanceId() {
        return instanceId;
    }

    @Override
    public String toString() {
        return "CreateInstanceRsp{"
                + "instanceId=" + instanceId
                + ",extension=" + extension
                + "}";
    }
}
