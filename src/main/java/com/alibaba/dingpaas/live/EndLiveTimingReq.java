/*
 * Wraps the single uuid string passed to LiveRpcInterface.endLiveTiming, and defaults it to an
 * empty string when built with no arguments.
 */
package com.alibaba.dingpaas.live;

public final class EndLiveTimingReq {

    public String uuid;

    public EndLiveTimingReq(
            String uuid) {
        this.uuid = uuid;
    }

    public EndLiveTimingReq() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // Prints as EndLiveTimingReq{uuid=...}, with a null uuid shown as null.
        StringBuilder builder = new StringBuilder(32);
        builder.append("EndLiveTimingReq").append("{");
        builder.append("uuid=").append(uuid);
        builder.append("}");
        return builder.toString();
    }

}
