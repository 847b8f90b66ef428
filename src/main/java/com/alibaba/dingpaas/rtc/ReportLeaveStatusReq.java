/*
 * Carries the conference ID and the ending error code as the request for
 * RtcRpcInterface.reportLeaveStatus. Both are plain strings stored without checks.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 上报离开状态请求
 */

public final class ReportLeaveStatusReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 结束错误码
     */
    public String errorCode;

    public ReportLeaveStatusReq(
            String confId,
            String errorCode) {
        this.confId = confId;
        this.errorCode = errorCode;
    }

    /**
     * Both strings default to empty rather than null.
     */
    public ReportLeaveStatusReq() {
        this.confId = "";
        this.errorCode = "";
    }

    public String getConfId() {
        return confId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ReportLeaveStatusReq{"
            + "confId=" + confId + ","
            + "errorCode=" + errorCode + ""
            + "}";
    }
}
