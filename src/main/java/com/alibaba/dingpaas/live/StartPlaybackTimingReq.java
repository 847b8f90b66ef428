/*
 * Request value pairing a uuid with a transId string, both public fields that can also be read
 * through getters.
 */
package com.alibaba.dingpaas.live;

public final class StartPlaybackTimingReq {
    
    public String uuid;

    public String transId;

    public StartPlaybackTimingReq(
            String uuid,
            String transId) {
        this.uuid = uuid;
        this.transId = transId;
    }

    /**
     * Both strings default to empty rather than null, so toString on a default instance prints
     * StartPlaybackTimingReq{uuid=,transId=}.
     */
    public StartPlaybackTimingReq() {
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
        return "StartPlaybackTimingReq{" +
                "uuid=" + uuid +
                ",transId=" + transId +
        "}";
    }

}
