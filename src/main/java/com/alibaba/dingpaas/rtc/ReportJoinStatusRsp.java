/*
 * Holds the reply to reportJoinStatus: a conference info model, a version number, and the
 * heartbeat period in milliseconds.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 上报加入状态响应
 */

public final class ReportJoinStatusRsp {
    /** 
     * 会议信息
     */
    public ConfInfoModel confInfo;
    /** 
     * 版本
     */
    public long version;
    /** 
     * 心跳间隔(毫秒)
     */
    public long heartBeatPeriodMillis;

    public ReportJoinStatusRsp(
            ConfInfoModel confInfo,
            long version,
            long heartBeatPeriodMillis) {
        this.confInfo = confInfo;
        this.version = version;
        this.heartBeatPeriodMillis = heartBeatPeriodMillis;
    }

    /**
     * Only the two numbers are set to 0 here. confInfo stays null, so getConfInfo on a default
     * instance returns null.
     */
    public ReportJoinStatusRsp() {
        this.version = 0;
        this.heartBeatPeriodMillis = 0;
    }

    public ConfInfoModel getConfInfo() {
        return confInfo;
    }

    /**
     * The value is in milliseconds; for example, 15000 means one heartbeat every 15 seconds. The
     * default is 0.
     */
    public long getHeartBeatPeriodMillis() {
        return heartBeatPeriodMillis;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "ReportJoinStatusRsp{"
            + "confInfo=" + confInfo + ","
            + "version=" + version + ","
            + "heartBeatPeriodMillis=" + heartBeatPeriodMillis + ""
            + "}";
    }
}
