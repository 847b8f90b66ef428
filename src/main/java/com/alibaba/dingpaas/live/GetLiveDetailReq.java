/*
 * Wraps the uuid passed to LiveRpcInterface.getLiveDetail and defaults it to an empty string. It
 * has the same shape as GetLiveStatisticsReq and EndLiveTimingReq.
 */
package com.alibaba.dingpaas.live;

public final class GetLiveDetailReq {

    public String uuid;

    public GetLiveDetailReq(
            String uuid) {
        this.uuid = uuid;
    }

    public GetLiveDetailReq() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // Produces GetLiveDetailReq{uuid=...} for logging.
        StringBuilder builder = new StringBuilder(32);
        builder.append("GetLiveDetailReq").append("{");
        builder.append("uuid=").append(uuid);
        builder.append("}");
        return builder.toString();
    }

}
