/*
 * Returns a ConfInfoModel together with a long version. The default constructor sets version to 0
 * but leaves confInfo null.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 获取会议详情返回
 */
public final class GetConfDetailRsp {
    /** 会议信息 */
    public ConfInfoModel confInfo;
    /** 会议版本号 */
    public long version;

    public GetConfDetailRsp(ConfInfoModel confInfo, long version) {
        this.confInfo = confInfo;
        this.version = version;
    }

    public GetConfDetailRsp() {
        //Initialize Input and Output parameters
        this.version = 0;
    }

    public ConfInfoModel getConfInfo() {
        return confInfo;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // confInfo prints through ConfInfoModel.toString, which embeds its full field list and
        // member list, or prints "null" when unset.
        return "GetConfDetailRsp{" +
                "confInfo=" + confInfo +
                "," + "version=" + version +
                "}";
    }
}
