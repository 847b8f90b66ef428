/*
 * Wraps only the ID of the conference whose details are requested; the default constructor sets it
 * to "".
 */
package com.alibaba.dingpaas.rtc;

/**
 * 获取会议详情
 */
public final class GetConfDetailReq {
    /** 会议ID */
    public String confId;

    public GetConfDetailReq(String confId) {
        this.confId = confId;
    }

    public GetConfDetailReq() {
        //Initialize Input and Output parameters
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        // With confId "c9" this returns "GetConfDetailReq{confId=c9}".
        return "GetConfDetailReq{" +
                "confId=" + confId +
                "}";
    }
}
