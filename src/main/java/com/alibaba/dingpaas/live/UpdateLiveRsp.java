/*
 * Response value returning one uuid string, which the default constructor sets to empty rather
 * than null.
 */
package com.alibaba.dingpaas.live;

public final class UpdateLiveRsp {
    
    public String uuid;

    public UpdateLiveRsp(
            String uuid) {
        this.uuid = uuid;
    }

    public UpdateLiveRsp() {
        this.uuid = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "UpdateLiveRsp{" +
                "uuid=" + uuid +
        "}";
    }

}
