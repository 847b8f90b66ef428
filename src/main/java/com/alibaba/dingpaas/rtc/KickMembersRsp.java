/*
 * Holds the long version returned after removing members; the default constructor starts it at 0.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 踢人返回
 */
public final class KickMembersRsp {
    /** 会议版本号 */
    public long version;

    public KickMembersRsp(long version) {
        this.version = version;
    }

    public KickMembersRsp() {
        //Initialize Input and Output parameters
        this.version = 0;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // For version 7 this gives "KickMembersRsp{version=7}".
        return "KickMembersRsp{" +
                "version=" + version +
                "}";
    }
}
