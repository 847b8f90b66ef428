/*
 * Carries a command sent within a conference: an int message type, a long version, the conference
 * ID, an int command type, String content and the ConfUserModel of the issuing user. The int codes
 * are stored as given, with no check on their range.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 命令消息
 */
public final class CommandMessage {
    /** 消息类型 */
    public int type;
    /** 版本号 */
    public long version;
    /** 会议ID */
    public String confId;
    /** 命令类型 */
    public int commandType;
    /** 命令内容 */
    public String commandContent;
    /** 命令发起用户 */
    public ConfUserModel commandUser;

    public CommandMessage(int type, long version, String confId, int commandType, String commandContent, ConfUserModel commandUser) {
        this.type = type;
        this.version = version;
        this.confId = confId;
        this.commandType = commandType;
        this.commandContent = commandContent;
        this.commandUser = commandUser;
    }

    /**
     * commandUser is not set here and stays null; the other five fields get 0 or "".
     */
    public CommandMessage() {
        //Initialize Input and Output parameters
        this.type = 0;
        this.version = 0;
        this.confId = "";
        this.commandType = 0;
        this.commandContent = "";
    }

    public String getCommandContent() {
        return commandContent;
    }

    public int getCommandType() {
        return commandType;
    }

    public ConfUserModel getCommandUser() {
        return commandUser;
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
        // commandUser is concatenated through its own toString, so the nested ConfUserModel
        // appears in full inside the braces, or as "null" when unset.
        return "CommandMessage{" +
                "type=" + type +
                "," + "version=" + version +
                "," + "confId=" + confId +
                "," + "commandType=" + commandType +
                "," + "commandContent=" + commandContent +
                "," + "commandUser=" + commandUser +
                "}";
    }
}
