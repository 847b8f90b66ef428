/*
 * Holds the app-config result as a single string in configMap; the no-argument constructor sets it
 * to an empty string rather than null.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class GetAppConfigRsp {
    public String configMap;

    public GetAppConfigRsp(
            String configMap) {
        this.configMap = configMap;
    }

    public GetAppConfigRsp() {
        configMap = "";
    }

    public String getConfigMap() {
        return configMap;
    }

    @Override
    public String toString() {
        return "GetAppConfigRsp{" +
                "configMap=" + configMap +
                "}";
    }
}
