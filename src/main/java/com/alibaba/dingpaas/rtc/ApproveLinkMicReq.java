/*
 * Names a conference, the user ID the decision applies to, and an approve flag. Every field is a
 * String or boolean, so the no-argument constructor leaves nothing null and sets them to "", ""
 * and false.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 同意/拒绝连麦
 */
public final class ApproveLinkMicReq {
    /** 会议ID */
    public String confId;
    /** 被邀请用户ID */
    public String calleeUid;
    /** 是否同意 */
    public boolean approve;

    public ApproveLinkMicReq(String confId, String calleeUid, boolean approve) {
        this.confId = confId;
        this.calleeUid = calleeUid;
        this.approve = approve;
    }

    public ApproveLinkMicReq() {
        //Initialize Input and Output parameters
        this.confId = "";
        this.calleeUid = "";
        this.approve = false;
    }

    public boolean getApprove() {
        return approve;
    }

    public String getCalleeUid() {
        return calleeUid;
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, separated by commas with no spaces, e.g.
        // "ApproveLinkMicReq{confId=c1,calleeUid=u2,approve=false}".
        return "ApproveLinkMicReq{" +
                "confId=" + confId +
                "," + "calleeUid=" + calleeUid +
                "," + "approve=" + approve +
                "}";
    }
}
