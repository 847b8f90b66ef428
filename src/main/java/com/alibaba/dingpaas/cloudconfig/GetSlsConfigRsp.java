/*
 * Holds the result of an SLS configuration query: where to send logs, the temporary credentials to
 * use, a heartbeat interval and a report mode.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class GetSlsConfigRsp {
    /**
     * SLS配置
     */
    public SlsConfig slsConfig;
    /**
     * SLS临时密钥
     */
    public StsToken stsToken;
    /**
     * 心跳间隔
     */
    public int heartbeatInterval;
    /**
     * 上报模式
     */
    public String reportMode;

    public GetSlsConfigRsp(
            SlsConfig slsConfig,
            StsToken stsToken,
            int heartbeatInterval,
            String reportMode) {
        this.slsConfig = slsConfig;
        this.stsToken = stsToken;
        // Stored unchecked, so zero and negative values are accepted as they are.
        this.heartbeatInterval = heartbeatInterval;
        this.reportMode = reportMode;
    }

    /**
     * Only the primitive and string fields get defaults, 0 and empty; slsConfig and stsToken stay
     * null until they are set.
     */
    public GetSlsConfigRsp() {
        heartbeatInterval = 0;
        reportMode = "";
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public String getReportMode() {
        return reportMode;
    }

    public SlsConfig getSlsConfig() {
        return slsConfig;
    }

    public StsToken getStsToken() {
        return stsToken;
    }

    @Override
    public String toString() {
        return "GetSlsConfigRsp{" +
                "slsConfig=" + slsConfig +
                ",stsToken=" + stsToken +
                ",heartbeatInterval=" + heartbeatInterval +
                ",reportMode=" + reportMode +
                "}";
    }
}
