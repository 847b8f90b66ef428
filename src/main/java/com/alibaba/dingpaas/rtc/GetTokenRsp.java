/*
 * Holds the values returned for a token request: media config, token, a gslb string, app ID, a
 * long timestamp and a nonce. Each String is stored as received. No field is parsed or checked
 * here, and mediaConfig stays an opaque string.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 获取Token返回
 */
public final class GetTokenRsp {
    /** 媒体参数 */
    public String mediaConfig;
    /** 服务Token */
    public String token;
    /** GSLB地址 */
    public String gslb;
    /** 应用ID */
    public String appId;
    /** 时间戳 */
    public long timestamp;
    /** 随机数 */
    public String nonce;

    public GetTokenRsp(String mediaConfig, String token, String gslb, String appId, long timestamp, String nonce) {
        this.mediaConfig = mediaConfig;
        this.token = token;
        this.gslb = gslb;
        this.appId = appId;
        this.timestamp = timestamp;
        this.nonce = nonce;
    }

    /**
     * Every field gets a default of "" or 0, so none of the six is null on a default instance.
     */
    public GetTokenRsp() {
        //Initialize Input and Output parameters
        this.mediaConfig = "";
        this.token = "";
        this.gslb = "";
        this.appId = "";
        this.timestamp = 0;
        this.nonce = "";
    }

    public String getAppId() {
        return appId;
    }

    public String getGslb() {
        return gslb;
    }

    public String getMediaConfig() {
        return mediaConfig;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Prints all six fields verbatim in declaration order, token and nonce included.
        return "GetTokenRsp{" +
                "mediaConfig=" + mediaConfig +
                "," + "token=" + token +
                "," + "gslb=" + gslb +
                "," + "appId=" + appId +
                "," + "timestamp=" + timestamp +
                "," + "nonce=" + nonce +
                "}";
    }
}
