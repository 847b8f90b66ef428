/*
 * Carries the one conference ID of a request to stop a live stream.
 */
package com.alibaba.dingpaas.rtc;

/**
 * Describes the StopLiveStreamReq request.
 */
public final class StopLiveStreamReq {
    /**
     * Conference ID.
     */
    public String confId;

    public StopLiveStreamReq(
            String confId)
    {
        this.confId = confId;
    }

    /**
     * Starts confId as an empty string rather than null, so toString prints confId= with no value.
     */
    public StopLiveStreamReq() {
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        return "StopLiveStreamReq{" +
                "confId=" + confId +
        "}";
    }

}
