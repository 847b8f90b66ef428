/*
 * Request value holding one uuid, which defaults to an empty string rather than null.
 */
package com.alibaba.dingpaas.meta_ai;

public final class DownloadModelReq {
    
    public String uuid;

    public DownloadModelReq(
            String uuid) {
        this.uuid = uuid;
    }

    public DownloadModelReq() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "DownloadModelReq{" +
                "uuid=" + uuid +
        "}";
    }

}
