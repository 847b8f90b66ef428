/*
 * Wraps the uuid passed to LiveRpcInterface.getLiveStatistics, and the no-arg constructor sets it
 * to an empty string.
 */
package com.alibaba.dingpaas.live;

public final class GetLiveStatisticsReq {

    public String uuid;

    /**
     * The uuid is stored without any check, so a null or empty value is kept exactly as given.
     */
    public GetLiveStatisticsReq(
            String uuid) {
        this.uuid = uuid;
    }

    public GetLiveStatisticsReq() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append("GetLiveStatisticsReq").append("{");
        builder.append("uuid=").append(uuid);
        builder.append("}");
        return builder.toString();
    }

}
