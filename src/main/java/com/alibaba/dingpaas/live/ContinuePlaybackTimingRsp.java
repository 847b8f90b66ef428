/*
 * Result type paired with ContinuePlaybackTimingReq, holding a success flag and a transId string
 * that can be read through the public fields or the getters.
 */
package com.alibaba.dingpaas.live;

public final class ContinuePlaybackTimingRsp {

    public boolean success;

    public String transId;

    public ContinuePlaybackTimingRsp(
            boolean success,
            String transId) {
        this.success = success;
        this.transId = transId;
    }

    /**
     * Defaults to failure, with success false and transId empty, so an unfilled response never
     * reads as successful.
     */
    public ContinuePlaybackTimingRsp() {
        this.success = false;
        this.transId = "";
    }

    public boolean getSuccess() {
        return success;
    }

    public String getTransId() {
        return transId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append("ContinuePlaybackTimingRsp").append("{");
        builder.append("success=").append(success);
        builder.append(",").append("transId=").append(transId);
        builder.append("}");
        return builder.toString();
    }

}
