/*
 * Pairs a conference ID with a boolean apply flag. The full constructor stores both as given, and
 * the empty one sets them to "" and false.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 申请/取消上麦
 */
public final class ApplyLinkMicReq {
    /** 会议ID */
    public String confId;
    /** 是否申请 */
    public boolean apply;

    public ApplyLinkMicReq(String confId, boolean apply) {
        this.confId = confId;
        this.apply = apply;
    }

    public ApplyLinkMicReq() {
        //Initialize Input and Output parameters
        this.confId = "";
        this.apply = false;
    }

    public boolean getApply() {
        return apply;
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        // For confId "c1" and apply true this yields "ApplyLinkMicReq{confId=c1,apply=true}".
        return "ApplyLinkMicReq{" +
                "confId=" + confId +
                "," + "apply=" + apply +
                "}";
    }
}
