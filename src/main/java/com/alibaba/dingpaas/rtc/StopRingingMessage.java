/*
 * Message about stopping ringing in a conference, holding a type code, a version number and the
 * conference ID; all fields are public and the getters just return them.
 */
package com.alibaba.dingpaas.rtc;

/**
 * Describes the StopRinging message.
 */
public final class StopRingingMessage {

    public int type;


    public long version;

    /**
     * Conference ID.
     */
    public String confId;

    public StopRingingMessage(
            int type,
            long version,
            String confId)
    {
        this.type = type;
        this.version = version;
        this.confId = confId;
    }

    /**
     * Zero type and version and an empty confId, so toString gives
     * StopRingingMessage{type=0,version=0,confId=}.
     */
    public StopRingingMessage() {
        this.type = 0;
        this.version = 0;
        this.confId = "";
    }

    public String getConfId() {
        return confId;
    }

    public int getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "StopRingingMessage{" +
                "type=" + type +
                ",version=" + version +
                ",confId=" + confId +
        "}";
    }

}
