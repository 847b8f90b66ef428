/*
 * Carries the uuid and transId passed to LiveRpcInterface.continuePlaybackTiming. Both fields are
 * public and mutable, and the no-arg constructor sets them to empty strings.
 */
package com.alibaba.dingpaas.live;

public final class ContinuePlaybackTimingReq {

    public String uuid;

    public String transId;

    /**
     * Neither argument is checked, so a null is stored as given and later printed as null by
     * toString.
     */
    public ContinuePlaybackTimingReq(
            String uuid,
            String transId) {
        this.uuid = uuid;
        this.transId = transId;
    }

    public ContinuePlaybackTimingReq() {
        this.uuid = "";
        this.transId = "";
    }

    public String getTransId() {
        return transId;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append("ContinuePlaybackTimingReq").append("{");
        builder.append("uuid=").append(uuid);
        builder.append(",").append("transId=").append(transId);
        builder.append("}");
        return builder.toString();
    }

}
