/*
 * Carries the one conference ID of a stop-recording request, printed by toString as
 * StopRecordReq{confId=...}.
 */
package com.alibaba.dingpaas.rtc;

/**
 * Describes the StopRecord request.
 */
public final class StopRecordReq {
    /**
     * Conference ID.
     */
    public String confId;

    /**
     * Stores the given ID as is; null is accepted and later printed as confId=null.
     */
    public StopRecordReq(
            String confId)
    {
        this.confId = confId;
    }

    public StopRecordReq() {
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    @Override
    public String toString() {
        return "StopRecordReq{" +
                "confId=" + confId +
        "}";
    }

}
