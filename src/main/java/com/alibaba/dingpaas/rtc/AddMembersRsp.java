/*
 * Holds a single long version value returned after adding members; the no-argument constructor
 * starts it at 0.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 添加成员返回
 */
public final class AddMembersRsp {
    /** 会议版本号 */
    public long version;

    public AddMembersRsp(long version) {
        this.version = version;
    }

    public AddMembersRsp() {
        //Initialize Input and Output parameters
        this.version = 0;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // For version 5 this prints "AddMembersRsp{version=5}".
        return "AddMembersRsp{" +
                "version=" + version +
                "}";
    }
}
