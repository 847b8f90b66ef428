/*
 * Response value reporting a success flag together with a transId string.
 */
package com.alibaba.dingpaas.live;

public final class StartPlaybackTimingRsp {
    
    public boolean success;

    public String transId;

    public StartPlaybackTimingRsp(
            boolean success,
            String transId) {
        this.success = success;
        this.transId = transId;
    }

    /**
     * Defaults are false and an empty transId, so a default instance prints as
     * StartPlaybackTimingRsp{success=false,transId=}.
     */
    public StartPlaybackTimingRsp() {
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
        return "StartPlaybackTimingRsp{" +
                "success=" + success +
                ",transId=" + transId +
        "}";
    }

}
