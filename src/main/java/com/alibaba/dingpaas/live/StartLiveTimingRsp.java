/*
 * Response value with one success flag; the default constructor sets it to false, so an instance
 * that is never filled in reads as unsuccessful.
 */
package com.alibaba.dingpaas.live;

public final class StartLiveTimingRsp {
    
    public boolean success;

    public StartLiveTimingRsp(
            boolean success) {
        this.success = success;
    }

    public StartLiveTimingRsp() {
        this.success = false;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "StartLiveTimingRsp{" +
                "success=" + success +
        "}";
    }

}
