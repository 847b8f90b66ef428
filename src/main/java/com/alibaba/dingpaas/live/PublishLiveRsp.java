/*
 * Response value holding a uuid, two URL strings (pushUrl and liveUrl) and an integer status. It
 * has getters and a toString that prints each field in declaration order.
 */
package com.alibaba.dingpaas.live;

public final class PublishLiveRsp {
    
    public String uuid;

    public String pushUrl;

    public String liveUrl;

    public int status;

    public PublishLiveRsp(
            String uuid,
            String pushUrl,
            String liveUrl,
            int status) {
        this.uuid = uuid;
        this.pushUrl = pushUrl;
        this.liveUrl = liveUrl;
        this.status = status;
    }

    /**
     * The no-argument constructor starts every string as an empty string and status at 0, so no
     * getter on a fresh default instance returns null.
     */
    public PublishLiveRsp() {
        this.uuid = "";
        this.pushUrl = "";
        this.liveUrl = "";
        this.status = 0;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "PublishLiveRsp{" +
                "uuid=" + uuid +
                ",pushUrl=" + pushUrl +
                ",liveUrl=" + liveUrl +
                ",status=" + status +
        "}";
    }

}
