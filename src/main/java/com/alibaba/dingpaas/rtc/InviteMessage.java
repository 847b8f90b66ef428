/*
 * Tells a callee, named only by a String user ID, that a caller, carried as a full ConfUserModel,
 * is inviting them. The conference's ConfInfoModel, the message type and the version come with it.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 邀请连麦消息
 */
public final class InviteMessage {
    /** 消息类型 */
    public int type;
    /** 版本号 */
    public long version;
    /** 被邀请人ID */
    public String callee;
    /** 邀请人 */
    public ConfUserModel caller;
    /** 会议信息 */
    public ConfInfoModel confInfo;

    public InviteMessage(int type, long version, String callee, ConfUserModel caller, ConfInfoModel confInfo) {
        this.type = type;
        this.version = version;
        this.callee = callee;
        this.caller = caller;
        this.confInfo = confInfo;
    }

    /**
     * Sets type, version and callee but leaves caller and confInfo null, so both of their getters
     * can return null on a default instance.
     */
    public InviteMessage() {
        //Initialize Input and Output parameters
        this.type = 0;
        this.version = 0;
        this.callee = "";
    }

    public String getCallee() {
        return callee;
    }

    public ConfUserModel getCaller() {
        return caller;
    }

    public ConfInfoModel getConfInfo() {
        return confInfo;
    }

    public int getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // caller and confInfo expand through their own toString methods, or print "null" when
        // unset.
        return "InviteMessage{" +
                "type=" + type +
                "," + "version=" + version +
                "," + "callee=" + callee +
                "," + "caller=" + caller +
                "," + "confInfo=" + confInfo +
                "}";
    }
}
