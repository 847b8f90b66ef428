/*
 * Holds only the success flag paired with EndLiveTimingReq, and the no-arg constructor sets that
 * flag to false.
 */
package com.alibaba.dingpaas.live;

public final class EndLiveTimingRsp {

    public boolean success;

    public EndLiveTimingRsp(
            boolean success) {
        this.success = success;
    }

    public EndLiveTimingRsp() {
        this.success = false;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        // For a default instance this builds EndLiveTimingRsp{success=false}.
        StringBuilder builder = new StringBuilder(32);
        builder.append("EndLiveTimingRsp").append("{");
        builder.append("success=").append(success);
        builder.append("}");
        return builder.toString();
    }

}
