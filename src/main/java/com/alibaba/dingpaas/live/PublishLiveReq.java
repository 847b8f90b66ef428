/*
 * Request value carrying a single uuid string; the no-argument constructor sets it to an empty
 * string rather than null.
 */
package com.alibaba.dingpaas.live;

public final class PublishLiveReq {
    
    public String uuid;

    public PublishLiveReq(
            String uuid) {
        this.uuid = uuid;
    }

    public PublishLiveReq() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "PublishLiveReq{" +
                "uuid=" + uuid +
        "}";
    }

}
