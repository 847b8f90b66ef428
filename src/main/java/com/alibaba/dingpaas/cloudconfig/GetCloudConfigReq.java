/*
 * Carries the inputs of a cloud-config query into CloudconfigRpcInterface.getCloudConfig: the keys
 * to look up and the device base info.
 */
package com.alibaba.dingpaas.cloudconfig;

import java.util.ArrayList;

public final class GetCloudConfigReq {
    /**
     * 要查询的配置 key 列表
     */
    public ArrayList<String> keyList;
    public CloudConfigBaseInfo baseInfo;

    public GetCloudConfigReq(
            ArrayList<String> keyList,
            CloudConfigBaseInfo baseInfo) {
        this.keyList = keyList;
        this.baseInfo = baseInfo;
    }

    /**
     * Leaves keyList and baseInfo null, and toString prints them as null.
     */
    public GetCloudConfigReq() {}

    public CloudConfigBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public ArrayList<String> getKeyList() {
        return keyList;
    }

    @Override
    public String toString() {
        return "GetCloudConfigReq{" +
                "keyList=" + keyList +
                ",baseInfo=" + baseInfo +
                "}";
    }
}
