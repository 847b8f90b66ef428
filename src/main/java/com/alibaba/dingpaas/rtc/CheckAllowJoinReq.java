/*
 * Wraps only a conference ID for asking whether joining is allowed; the empty constructor sets it
 * to "" rather than leaving it null.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 检查是否允许入会
 */
public final class CheckAllowJoinReq {
    /** 会议ID */
    public String confId;

    public CheckAllowJoinReq(String confId) {
        this.confId = confId;
    }

    public CheckAllowJoinReq() {
        //Initialize Input and Output parameters
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        // With confId "c1" this returns "CheckAllowJoinReq{confId=c1}".
        return "CheckAllowJoinReq{" +
                "confId=" + confId +
                "}";
    }
}
