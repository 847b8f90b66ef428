/*
 * Carries the inputs of a visible-config query into CloudconfigRpcInterface.getVisibleConfig: V2
 * base info covering PC, mobile and web, the app version string and the keys to look up.
 */
package com.alibaba.dingpaas.cloudconfig;

import java.util.ArrayList;

public final class GetVisibleConfigReq {
    public CloudConfigBaseInfoV2 baseInfo;
    public String appVersion;
    /**
     * 要查询的配置 key 列表
     */
    public ArrayList<String> keyList;

    public GetVisibleConfigReq(
            CloudConfigBaseInfoV2 baseInfo,
            String appVersion,
            ArrayList<String> keyList) {
        this.baseInfo = baseInfo;
        this.appVersion = appVersion;
        // The list is stored by reference, so later changes the caller makes to it show through
        // this request.
        this.keyList = keyList;
    }

    /**
     * Only appVersion gets a default, the empty string; baseInfo and keyList stay null.
     */
    public GetVisibleConfigReq() {
        appVersion = "";
    }

    public String getAppVersion() {
        return appVersion;
    }

    public CloudConfigBaseInfoV2 getBaseInfo() {
        return baseInfo;
    }

    public ArrayList<String> getKeyList() {
        return keyList;
    }

    @Override
    public String toString() {
        return "GetVisibleConfigReq{" +
                "baseInfo=" + baseInfo +
                ",appVersion=" + appVersion +
                ",keyList=" + keyList +
                "}";
    }
}
