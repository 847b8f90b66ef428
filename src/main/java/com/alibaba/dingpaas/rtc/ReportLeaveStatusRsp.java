/*
 * Wraps the single version number returned by reportLeaveStatus.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 上报离开状态响应
 */

public final class ReportLeaveStatusRsp {
    /** 
     * 版本
     */
    public long version;

    public ReportLeaveStatusRsp(
            long version) {
        this.version = version;
    }

    /**
     * A default instance reports version 0.
     */
    public ReportLeaveStatusRsp() {
        this.version = 0;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "ReportLeaveStatusRsp{"
            + "version=" + version + ""
            + "}";
    }
}
