/*
 * Request value holding one uuid string; the public field can also be set directly, and the
 * default constructor starts it as an empty string.
 */
package com.alibaba.dingpaas.live;

public final class StartLiveTimingReq {
    
    public String uuid;

    public StartLiveTimingReq(
            String uuid) {
        this.uuid = uuid;
    }

    public StartLiveTimingReq() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "StartLiveTimingReq{" +
                "uuid=" + uuid +
        "}";
    }

}
