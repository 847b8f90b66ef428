/*
 * Wraps only the ID of the conference for which a token is requested; the default constructor sets
 * it to "".
 */
package com.alibaba.dingpaas.rtc;

/**
 * 获取Token请求
 */
public final class GetTokenReq {
    /** 会议ID */
    public String confId;

    public GetTokenReq(String confId) {
        this.confId = confId;
    }

    public GetTokenReq() {
        //Initialize Input and Output parameters
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        // For confId "c1" this yields "GetTokenReq{confId=c1}".
        return "GetTokenReq{" +
                "confId=" + confId +
                "}";
    }
}
